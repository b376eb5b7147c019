/*
 * Turns a playlist address into a list of stream URLs by downloading the playlist text and keeping
 * every line that contains an http address. The String overload opens the connection; if opening
 * fails, it returns a one-item list holding the input unchanged. The connection overload passes
 * each line through parseLine, skips lines that yield empty text, and then appends the
 * connection's own URL after the extracted entries.
 */
package com.bravenix.batakmp3.media;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;

public class M3UParser {
	
	public LinkedList<String> getRawUrl(String url){
		
		LinkedList<String> murls = new LinkedList<String>();
		
		try{
			return getRawUrl(getConnection(url));
		}catch (MalformedURLException e) {
			
		}catch(IOException e){
			
		}
		
		murls.add(url);
		
		return murls;
		
	}
	
	public LinkedList<String> getRawUrl(URLConnection conn) {
		
		LinkedList<String> murls = new LinkedList<String>();
		
		BufferedReader br;
		
		try {
			
			br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			
			String line;
			
			try {
				
				while((line = br.readLine()) != null){

					String murl = parseLine(line);
					
					if(murl != null && !murl.equals(""))
					murls.add(murl);
				}
				
			} catch (IOException e) {
				
			} finally {
				br.close();
			}
			
		} catch(MalformedURLException e){
			
		} catch (IOException e) {
			// If the stream cannot be opened, or closing it fails, the list still ends with the
			// connection URL as a fallback.
			murls.add(conn.getURL().toString());
			return murls;
		}
		
		
		murls.add(conn.getURL().toString());
		
		return murls;
		
	}
	
	private String parseLine(String line){
		
		if(line==null)
		return null;
		
		line = line.trim();
		
		String url;
		
		if(line.indexOf("http") >= 0){
			
			// Keeps the text from the first 'http' onward, so any prefix before the address is
			// dropped; lines without 'http' return empty text and are skipped.
			url = line.substring(line.indexOf("http"));
			
		}else
		
		url = "";
		
		return url;
		
	}
	
	private URLConnection getConnection(String url) throws MalformedURLException,IOException{
		
		return new URL(url).openConnection();
		
	}

}

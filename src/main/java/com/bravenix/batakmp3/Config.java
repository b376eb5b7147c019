/*
 * Builds the app's whole navigation menu as an ordered list of NavItem entries, created fresh on
 * each call. Entries come in three kinds: section headers made with the two-argument constructor,
 * ITEM screens that pair an icon and fragment class with a URL, and one EXTRA entry for settings.
 * Web pages load bundled asset HTML in WebviewFragment, while each song entry hands a remote MP3
 * address to MediaFragment.
 */
package com.bravenix.batakmp3;

import com.bravenix.batakmp3.media.ui.MediaFragment;
import com.bravenix.batakmp3.web.WebviewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; its one static method defines the entire menu in code.
 */
public class Config {
     /**
      * Returns a new mutable list on every call, so one caller's changes do not reach later calls;
      * list order is the order of the add calls below.
      */
     public static List<NavItem> configuration() {
         final List<NavItem> navItems = new ArrayList<>();

         // WebView screen with a local URL (file in assets)
         NavItem webview = new NavItem("Home", R.drawable.ic_action_home, NavItem.ITEM, WebviewFragment.class,"file:///android_asset/index.html");
         // Home is added first, so it sits at index 0 of the returned list.
         navItems.add(webview);
         
         // Section headers use the two-argument constructor and carry no icon, fragment class or
         // URL; this one sits at index 1.
         NavItem lirik = new NavItem("Lirik Lagu Batak", NavItem.SECTION);
         navItems.add(lirik);

         // WebView screen with a local URL (file in assets)
         NavItem lirik2 = new NavItem("Lirik", R.drawable.ic_details, NavItem.ITEM, WebviewFragment.class, "file:///android_asset/Andro/index.html");
         // The lyrics page is index 2; its asset path points into a subfolder of assets rather
         // than the root index.html.
         navItems.add(lirik2);
         
        // Second header, at index 3; every song entry below follows it, up to the Device header.
        NavItem lagu = new NavItem("Koleksi Lagu Batak", NavItem.SECTION);
        navItems.add(lagu);

        	// Songs a through t take indices 4 to 23; each passes its MP3 address as the URL
        	// argument for MediaFragment.
        	NavItem lagubatak_a = new NavItem("Boru Jawa VS Boru Batak", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-one.example/songs/1.mp3");
        	navItems.add(lagubatak_a);

		NavItem lagubatak_b = new NavItem("Di Dia Rokkapi", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-one.example/songs/2.mp3");
		navItems.add(lagubatak_b);

		NavItem lagubatak_c = new NavItem("Borngin I Ito", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-one.example/songs/3.mp3");
		navItems.add(lagubatak_c);

		NavItem lagubatak_d = new NavItem("Cinta Salelengna", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-one.example/songs/4.mp3");
		navItems.add(lagubatak_d);

		NavItem lagubatak_e = new NavItem("Beta Tu Papua", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-one.example/songs/5.mp3");
		navItems.add(lagubatak_e);

		NavItem lagubatak_f = new NavItem("Boru Medan", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-one.example/songs/6.mp3");
		navItems.add(lagubatak_f);

		NavItem lagubatak_g = new NavItem("Ho Do Cintaku", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-one.example/songs/7.mp3");
		navItems.add(lagubatak_g);

		NavItem lagubatak_h = new NavItem("Siboru Toba VS Gadis Melayu", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-one.example/songs/8.mp3");
		navItems.add(lagubatak_h);

		NavItem lagubatak_i = new NavItem("Songon Nipi", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-one.example/songs/9.mp3");
		navItems.add(lagubatak_i);

		NavItem lagubatak_j = new NavItem("Attenang", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-one.example/songs/10.mp3");
		navItems.add(lagubatak_j);

		NavItem lagubatak_k = new NavItem("Ho Do Ito Na Hupillit I", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-one.example/songs/11.mp3");
		navItems.add(lagubatak_k);

		NavItem lagubatak_l = new NavItem("Bunga Ni Holongku", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-one.example/songs/12.mp3");
		navItems.add(lagubatak_l);

		NavItem lagubatak_m = new NavItem("Alusi Au", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-one.example/songs/13.mp3");
		navItems.add(lagubatak_m);

		NavItem lagubatak_n = new NavItem("Horas Tano Batak", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-one.example/songs/14.mp3");
		navItems.add(lagubatak_n);

		NavItem lagubatak_o = new NavItem("Siantar Man", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-one.example/songs/15.mp3");
		navItems.add(lagubatak_o);

        NavItem lagubatak_p = new NavItem("Jangan Malu Jadi Orang Batak", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-one.example/songs/16.mp3");
        navItems.add(lagubatak_p);

        NavItem lagubatak_q = new NavItem("Pengusaha Muda", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-one.example/songs/17.mp3");
        navItems.add(lagubatak_q);

        NavItem lagubatak_r = new NavItem("Ini Medan Bung", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-one.example/songs/18.mp3");
        navItems.add(lagubatak_r);

        NavItem lagubatak_s = new NavItem("Anak Medan", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-one.example/songs/19.mp3");
        navItems.add(lagubatak_s);

        NavItem lagubatak_t = new NavItem("Jamila", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-one.example/songs/20.mp3");
        navItems.add(lagubatak_t);

		// The numbered songs, indices 24 to 33, come from a second host; spaces in their file
		// names are written as %20, so each string is already an encoded URL.
		NavItem lagubatak1 = new NavItem("Inang", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-two.example/music/01.inang.mp3");
		navItems.add(lagubatak1);

		NavItem lagubatak2 = new NavItem("Asing Sing So", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-two.example/music/02.Asing%20Sing%20So.mp3");
		navItems.add(lagubatak2);

		NavItem lagubatak3 = new NavItem("Pulo Samosir", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-two.example/music/03.pulo%20samosir.mp3");
		navItems.add(lagubatak3);

		NavItem lagubatak4 = new NavItem("Butet", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-two.example/music/04.Butet.mp3");
		navItems.add(lagubatak4);

		NavItem lagubatak5 = new NavItem("Lisoi", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-two.example/music/05.Lisoi.mp3");
		navItems.add(lagubatak5);

		NavItem lagubatak6 = new NavItem("O Tano Batak", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-two.example/music/06.O%20Tano%20Batak.mp3");
		navItems.add(lagubatak6);

		NavItem lagubatak7 = new NavItem("Sinanggar Tullo", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-two.example/music/07.Sinanggar%20Tullo.mp3");
		navItems.add(lagubatak7);

		NavItem lagubatak8 = new NavItem("Maragam Ragam Do Anggo Sita Sita", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-two.example/music/08.Maragam%20Ragam%20Do%20Anggo%20Sita%20Sita.mp3");
		navItems.add(lagubatak8);

		NavItem lagubatak9 = new NavItem("Denggan Ni Lagu Mi", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-two.example/music/09.Denggan%20Ni%20Lagu%20Mi.mp3");
		navItems.add(lagubatak9);

		NavItem lagubatak10 = new NavItem("Ketabo", R.drawable.ic_details, NavItem.ITEM, MediaFragment.class,"http://audio-two.example/music/10.Ketabo.mp3");
		navItems.add(lagubatak10);

         // A sub-header entry
         NavItem settings = new NavItem("Device", NavItem.SECTION);
         // After the 30 song entries, this header lands at index 34.
         navItems.add(settings);

         // A sub-entry menu
         NavItem settings_a = new NavItem("Settings", R.drawable.ic_action_settings, NavItem.EXTRA, SettingsFragment.class, null);
         // Settings is index 35, the last entry; it uses the EXTRA type and a null URL, so code
         // that reads this item's URL must allow for null.
         navItems.add(settings_a);

         // The finished list holds 36 entries: 3 headers, 2 web pages, 30 songs and 1 settings
         // item.
         return navItems;
     }
     // -- end config
}

/*
 * Shows the splash layout, then waits on a background thread for about two seconds in 100 ms
 * steps. After the wait it starts MainActivity and finishes itself, so the splash screen is not
 * left on the back stack.
 */
package com.bravenix.batakmp3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

public class SplashActivity extends ActionBarActivity {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
 
        Thread splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // Splash screen pause time
                    while (waited < 2000) {
                        sleep(100);
                        waited += 100;
                    }
                }
                catch (InterruptedException e) {
                    // do nothing
                } finally {
                    // This runs in finally, so an interrupted wait still opens the main screen,
                    // only sooner; 20 sleeps of 100 ms make the 2000 ms total.
                    Intent i = new Intent(SplashActivity.this.getApplicationContext(), 
                            MainActivity.class);
                    startActivity(i);
                    finish();
                }
            }
        };
        splashThread.start();
        
    }
}

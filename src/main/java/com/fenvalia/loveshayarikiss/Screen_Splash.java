/*
 * Shows the splash layout for two seconds, then opens either the admin panel or MainActivity,
 * depending on WebService.IS_ADMIN_APP.
 */
package com.fenvalia.loveshayarikiss;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class Screen_Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_splash);

        // The no-argument Handler posts to the current thread's looper, which is the main thread
        // here. The delay is 2 * 1000 ms, or two seconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (WebService.IS_ADMIN_APP) {
                    Intent intent = new Intent(Screen_Splash.this, Screen_Admin_Panel.class);
                    startActivity(intent);
                    // finish removes the splash from the back stack, so Back does not return to
                    // it. The other branch does the same.
                    finish();
                } else {
                    Intent intent = new Intent(Screen_Splash.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        },2*1000);
    }
}

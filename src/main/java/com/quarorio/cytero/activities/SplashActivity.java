/*
 * Posts OpenMainActivityTask with this activity to the main looper and runs it after DELAY
 * milliseconds.
 */
package com.quarorio.cytero.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.quarorio.cytero.R;

import app.cytero.handlers.OpenMainActivityTask;

// The launcher: shows the app's name, then opens MainActivity
public class SplashActivity extends AppCompatActivity {

    /**
     * StartTest advances the looper by this same value, so the wait and the test stay in step.
     */
    public static final long DELAY = 1500;                              // Milliseconds on screen

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(new OpenMainActivityTask(this), DELAY);
    }
}

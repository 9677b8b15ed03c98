package com.quarorio.cytero;

import android.app.Application;

/** The application; its instance serves code that holds no context. */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        // Null until onCreate has run, then the same instance for the whole process.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}

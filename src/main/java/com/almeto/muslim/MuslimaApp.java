package com.almeto.muslim;

import android.app.Application;

public class MuslimaApp extends Application {
    private static MuslimaApp _instance;

    /**
     * Returns null until onCreate has run. It is set once per process.
     */
    public static synchronized MuslimaApp getInstance() {
        return _instance;
    }

@Override
public void onCreate() {
    super.onCreate();
    _instance = this;
}
}

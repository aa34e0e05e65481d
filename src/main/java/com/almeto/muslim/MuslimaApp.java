package com.almeto.muslim;

import android.app.Application;
import android.content.Context;

public class MuslimaApp extends Application {
    private static MuslimaApp _instance;

    /**
     * Returns null until the base context is attached, before any receiver is created. It is set
     * once per process.
     */
    public static synchronized MuslimaApp getInstance() {
        return _instance;
    }

@Override
protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    _instance = this;
}

@Override
public void onCreate() {
    super.onCreate();
    _instance = this;
}
}

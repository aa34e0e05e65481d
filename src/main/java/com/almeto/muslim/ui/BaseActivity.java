/*
 * Base for activities that share one creation sequence: ads SDK start-up, an optional splash
 * screen for the launcher activity, the subclass layout, then two hooks. Subclasses supply
 * getLayout and may override isLauncherActivity and the hooks. The pushActivity overloads all end
 * in startActivity.
 */
package com.almeto.muslim.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.splashscreen.SplashScreen;

import com.google.android.gms.ads.MobileAds;

abstract public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        MobileAds.initialize(this, initializationStatus -> {
        });
        SplashScreen splashScreen = null;
        // The night-mode default and the splash installation both run before super.onCreate,
        // because the splash screen library needs to be installed ahead of it.
        if (isLauncherActivity()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            splashScreen = SplashScreen.installSplashScreen(this);
        }
        super.onCreate(savedInstanceState);
        // SplashScreen API
        if (isLauncherActivity()) {
            // isLauncherActivity must return the same value on both calls, since splashScreen is
            // non-null only when the first check passed. A condition that always returns true
            // keeps the splash shown, and no layout is set here.
            splashScreen.setKeepOnScreenCondition(() -> true);
        } else {
            setContentView(getLayout());
        }
        postInitialization();
        onBackCallback();
    }

    protected void pushActivity(Intent intent){
        startActivity(intent);
    }
    protected void pushActivity(Context from, Class<?> to){
        pushActivity(new Intent(from, to));
    }
    protected void pushActivity(Class<?> to){
        pushActivity(new Intent(getApplicationContext(), to));
    }
    protected Intent getPushIntent(Class<?> to){
        return new Intent(getApplicationContext(), to);
    }
    @LayoutRes
    protected abstract int getLayout();
    protected boolean isLauncherActivity(){
        return false;
    }

    /**
     * These hooks run in this order after the content view is set, and do nothing by default.
     */
    protected void postInitialization(){}
    protected void onBackCallback(){}
    protected void showBatchesDialog(){}
    protected void showMessage(String s){
        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
    }
}

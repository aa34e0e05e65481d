/*
 * Launcher entry that opens the onboarding screen at once and finishes, returning 0 as its layout.
 */
package com.almeto.muslim.ui;

public class SplashActivity extends BaseActivity {

    @Override
    protected void postInitialization() {
        pushActivity(OnBoardActivity.class);
        finish();
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected boolean isLauncherActivity() {
        return true;
    }
}

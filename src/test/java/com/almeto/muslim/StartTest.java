package com.almeto.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.almeto.muslim.ui.OnBoardActivity;
import com.almeto.muslim.ui.SignInActivity;
import com.almeto.muslim.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    @Test
    public void launcherOpensOnboardingThenSignInForANewUser() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnBoardActivity.class.getName(), next.getComponent().getClassName());

        OnBoardActivity onBoard = Robolectric.buildActivity(OnBoardActivity.class, next).setup().get();
        settle();
        for (int page = 0; page < 3; page++) {
            onBoard.findViewById(R.id.btn1).performClick();
            settle();
        }
        assertTrue(texts(onBoard).toString(), onBoard.isFinishing() || shadowOf(onBoard).peekNextStartedActivity() != null);
        assertEquals(SignInActivity.class.getName(), shadowOf(onBoard).getNextStartedActivity().getComponent().getClassName());
        assertEquals(false, context().getSharedPreferences("prefs", 0).getBoolean("first_install", true));
    }
}

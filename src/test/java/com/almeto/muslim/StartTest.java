/*
 * Robolectric tests of the launch path. The splash screen hands off to onboarding, onboarding
 * moves page by page with one button and ends in sign-in, and either a stored first_install flag
 * of false or a signed-in Firebase user makes onboarding finish at once. Each test builds its
 * activities with Robolectric and reads the next started intent from the activity's shadow to see
 * where control goes.
 */
package com.almeto.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.almeto.muslim.ui.HomeActivity;
import com.almeto.muslim.ui.OnBoardActivity;
import com.almeto.muslim.ui.SignInActivity;
import com.almeto.muslim.ui.SplashActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTest {

    @Test
    public void launcherOpensOnboardingThenSignInForANewUser() {
        // create() alone is enough here, because the test checks isFinishing and the next started
        // intent straight after onCreate has run.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnBoardActivity.class.getName(), next.getComponent().getClassName());

        // Onboarding is started with the splash's own intent, so any extras the splash adds reach
        // it.
        OnBoardActivity onBoard = start(OnBoardActivity.class, next);
        Button button = onBoard.findViewById(R.id.btn1);
        // Two clicks on btn1 reach the last page, whose button reads "Let's Begin". Each click is
        // followed by settle() before the label is read.
        button.performClick();
        settle();
        button.performClick();
        settle();
        assertEquals("Let's Begin", button.getText().toString());
        // Back moves one page back, not out of the onboarding.
        onBoard.onBackPressed();
        settle();
        assertEquals("Next", button.getText().toString());
        assertFalse(onBoard.isFinishing());
        // Back left the pager one page earlier, so two clicks are needed: one to reach the last
        // page again and one to leave it.
        button.performClick();
        settle();
        button.performClick();
        settle();
        // The screen's texts are the failure message, so a failure shows which page the onboarding
        // stopped on.
        assertTrue(texts(onBoard).toString(), onBoard.isFinishing() || shadowOf(onBoard).peekNextStartedActivity() != null);
        assertEquals(SignInActivity.class.getName(), shadowOf(onBoard).getNextStartedActivity().getComponent().getClassName());
        // Leaving onboarding stores false. Its default of true is what a fresh install reads.
        assertEquals(false, context().getSharedPreferences("prefs", 0).getBoolean("first_install", true));
    }

    @Test
    public void aRecreatedOnboardingPageKeepsItsLayout() {
        // setup() runs the full lifecycle, so recreate() below tears down and rebuilds a resumed
        // activity.
        ActivityController<OnBoardActivity> controller = Robolectric.buildActivity(OnBoardActivity.class).setup();
        controller.get().findViewById(R.id.btn1).performClick();
        settle();
        // recreate() rebuilds the activity as a configuration change would, after the pager has
        // moved one page.
        controller.recreate();
        settle();
        assertTrue(texts(controller.get()).contains("Track your Salah, Dhikr, Quran and Duas."));
    }

    @Test
    public void onboardingIsSkippedOnceDoneAndForASignedInUser() {
        context().getSharedPreferences("prefs", 0).edit().putBoolean("first_install", false).commit();
        OnBoardActivity onBoard = Robolectric.buildActivity(OnBoardActivity.class).setup().get();
        assertTrue(onBoard.isFinishing());
        assertEquals(SignInActivity.class.getName(), shadowOf(onBoard).getNextStartedActivity().getComponent().getClassName());

        // Clearing the prefs brings first_install back to its default, so only the signed-in user
        // can be what sends onboarding to Home.
        context().getSharedPreferences("prefs", 0).edit().clear().commit();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("amina@example.com", "secret1");
        settle();
        onBoard = Robolectric.buildActivity(OnBoardActivity.class).setup().get();
        assertTrue(onBoard.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(onBoard).getNextStartedActivity().getComponent().getClassName());
    }
}

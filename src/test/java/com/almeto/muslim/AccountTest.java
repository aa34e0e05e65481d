/*
 * Drives the sign-in, sign-up and forgot-password screens by typing into their fields and clicking
 * their buttons. It then checks what each screen started, the toasts and field errors, the
 * FirebaseAuth current user and the "user_id" saved in "prefs". Screens are chained as the system
 * would chain them: follow takes the intent a screen started and builds that activity from it.
 * After each click that reaches FirebaseAuth, a test calls settle so that the completion listeners
 * have run before anything is asserted.
 */
package com.almeto.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.almeto.muslim.ui.ForgetPasswordActivity;
import com.almeto.muslim.ui.HomeActivity;
import com.almeto.muslim.ui.SignInActivity;
import com.almeto.muslim.ui.SignUpActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Sign up, sign in, forgot password and the More tab's Logout. */
public class AccountTest extends AppTest {

    /**
     * Both flags together; a test masks an intent's flags with this value and expects both bits to
     * be set, whatever other flags are present.
     */
    private static final int NEW_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    /**
     * Leaves an account in FirebaseAuth with nobody signed in, which is the state a returning user
     * starts from.
     */
    private static void createAccount(String email, String password) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password);
        settle();
        FirebaseAuth.getInstance().signOut();
    }

    /** Opens the activity that the last one started, as the system does. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // checked only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static CharSequence error(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    /**
     * null until a successful sign-in or sign-up has written the id.
     */
    private static String userId() {
        return context().getSharedPreferences("prefs", 0).getString("user_id", null);
    }

    /** Home opens as a new task, with the signed-in user's id in "prefs". */
    private static void assertHomeOpened(Activity from) {
        Intent home = shadowOf(from).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(NEW_TASK, home.getFlags() & NEW_TASK);
        // The account screen called finish(), so Back cannot return to it.
        assertTrue(from.isFinishing());
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), userId());
    }

    @Test
    public void signUpCreatesTheAccountAndOpensHome() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.signup).performClick();
        SignUpActivity signUp = follow(signIn, SignUpActivity.class);
        type(signUp, R.id.inputname, "Amina");
        // A trailing space in the email and spaces around the password test how the typed text is
        // trimmed.
        type(signUp, R.id.inputemail, "amina@example.com ");
        type(signUp, R.id.inputpassword, " secret1 ");
        signUp.findViewById(R.id.btn1).performClick();
        settle();
        assertHomeOpened(signUp);
        // The stored email has no trailing space, so the email was trimmed before it was sent.
        assertEquals("amina@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());

        // Signing in with the same text, spaces included, opens Home again.
        FirebaseAuth.getInstance().signOut();
        // The first sign-in screen is reused, so its fields are filled in again.
        type(signIn, R.id.inputemail, "amina@example.com ");
        type(signIn, R.id.inputpassword, " secret1 ");
        signIn.findViewById(R.id.btn1).performClick();
        settle();
        assertHomeOpened(signIn);
    }

    @Test
    public void signInRefusesAWrongPasswordAndOpensHomeWithTheRightOne() {
        createAccount("amina@example.com", "secret1");
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(signIn, R.id.inputemail, "amina@example.com");
        type(signIn, R.id.inputpassword, "secret2");
        signIn.findViewById(R.id.btn1).performClick();
        settle();
        // A refusal shows a toast and starts no other screen.
        assertEquals("The email or the password is wrong", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(signIn).getNextStartedActivity());
        // "user_id" is written only on success, so it is still absent here.
        assertNull(userId());

        type(signIn, R.id.inputpassword, "secret1");
        signIn.findViewById(R.id.btn1).performClick();
        settle();
        assertHomeOpened(signIn);
    }

    @Test
    public void blankOrMalformedFieldsAreRefusedBeforeAnythingIsSent() {
        createAccount("amina@example.com", "secret1");
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // A single click gives both empty fields their errors.
        signIn.findViewById(R.id.btn1).performClick();
        assertEquals("Email Missing", error(signIn, R.id.inputemail));
        assertEquals("Password Missing", error(signIn, R.id.inputpassword));
        type(signIn, R.id.inputemail, "amina@example");
        // After trimming, "  12345  " has 5 characters, below the 6 that are needed, although the
        // raw text has 9.
        type(signIn, R.id.inputpassword, "  12345  ");
        signIn.findViewById(R.id.btn1).performClick();
        assertEquals("Invalid Email", error(signIn, R.id.inputemail));
        assertEquals("Password must be at least 6 characters", error(signIn, R.id.inputpassword));

        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.inputemail, "new@example.com");
        type(signUp, R.id.inputpassword, "secret1");
        signUp.findViewById(R.id.btn1).performClick();
        // A missing name blocks sign-up even when the email and password are valid.
        assertEquals("Name Missing", error(signUp, R.id.inputname));

        // settle lets any request that was sent finish, so the checks below show that none was
        // sent.
        settle();
        assertNull(ShadowToast.getLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordTellsWhetherTheResetWasSent() {
        createAccount("amina@example.com", "secret1");
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.tv_forgot).performClick();
        ForgetPasswordActivity forgot = follow(signIn, ForgetPasswordActivity.class);
        // The reset button is found by its text.
        View reset = find(forgot.findViewById(android.R.id.content), "Reset Password");

        // "amina@" fails the email check on the device, so there is only a field error and no
        // toast.
        type(forgot, R.id.inputemail, "amina@");
        reset.performClick();
        settle();
        assertEquals("Invalid Email", error(forgot, R.id.inputemail));
        assertNull(ShadowToast.getLatestToast());

        type(forgot, R.id.inputemail, "nobody@example.com");
        reset.performClick();
        settle();
        assertEquals("There is no account for nobody@example.com", ShadowToast.getTextOfLatestToast());

        // The trailing space is gone from the toast, so the email was trimmed before the reset
        // request.
        type(forgot, R.id.inputemail, "amina@example.com ");
        reset.performClick();
        settle();
        assertEquals("Password reset email sent to amina@example.com", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutRowSignsOutAndOpensSignIn() {
        createAccount("amina@example.com", "secret1");
        // Signs in directly so that Home opens with a user.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("amina@example.com", "secret1");
        settle();
        HomeActivity home = startHome();
        openTab(home, R.id.action_settings);
        // Row 14 of the More tab's list is Logout.
        row(home.findViewById(R.id.recyclerView), 14).performClick();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Intent signIn = shadowOf(home).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        // Sign-in opens as a new task, so Back does not lead back into Home.
        assertEquals(NEW_TASK, signIn.getFlags() & NEW_TASK);
    }
}

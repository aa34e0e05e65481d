package com.almeto.muslim.ui;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Base for the onboarding and account screens: signs in, creates accounts and resets passwords
 * through FirebaseAuth, and routes to home or to sign-in.
 */
abstract public class FirebaseActivity extends BaseActivity {

    FirebaseAuth mAuth = FirebaseAuth.getInstance();

    protected abstract void updateUI(FirebaseUser user);

    protected void signinAccount(String email, String password) {
        mAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                openHome(task.getResult().getUser());
            } else {
                showMessage(task.getException().getMessage());
            }
        });
    }

    protected void createAccount(String email, String password) {
        mAuth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                openHome(task.getResult().getUser());
            } else {
                showMessage(task.getException().getMessage());
            }
        });
    }

    protected void resetPassword(String email) {
        mAuth.sendPasswordResetEmail(email).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                showMessage("Password reset email sent to " + email);
            } else {
                showMessage(task.getException().getMessage());
            }
        });
    }

    /**
     * The user id is what HabitViewModel and DayPrayerViewModel read from "prefs". Home opens as a
     * new task, so Back does not return to the account screens.
     */
    private void openHome(FirebaseUser user) {
        getSharedPreferences("prefs", MODE_PRIVATE).edit().putString("user_id", user.getUid()).commit();
        updateUI(user);
        Intent intent = getPushIntent(HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        pushActivity(intent);
        finish();
    }

    protected void logintohome() {
        if (mAuth.getCurrentUser() != null) {
            pushActivity(HomeActivity.class);
        } else {
            pushActivity(SignInActivity.class);
        }
        finish();
    }

    /**
     * A signed-in user goes straight home; a user who has finished onboarding before goes to
     * sign-in; a first run stays on the onboarding.
     */
    protected void resumesession() {
        if (mAuth.getCurrentUser() != null) {
            pushActivity(HomeActivity.class);
            finish();
        } else if (!getSharedPreferences("prefs", MODE_PRIVATE).getBoolean("first_install", true)) {
            pushActivity(SignInActivity.class);
            finish();
        }
    }
}

// Stand-in for the sign-in service (Firebase Authentication): email and password accounts kept in
// memory for the process. Every call answers with a gms Task that completes on the main looper.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /**
     * The accounts of the process, keyed by email.
     */
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, FirebaseUser> users = new HashMap<>();

    private static FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Fails when the email already has an account; otherwise the new user is signed in.
     */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (users.containsKey(email)) {
                source.setException(new Exception("An account already exists for " + email));
                return;
            }
            FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString(), email);
            passwords.put(email, password);
            users.put(email, user);
            currentUser = user;
            source.setResult(new AuthResult(user));
        });
        return source.getTask();
    }

    /**
     * Succeeds only with the email and password of a created account.
     */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!users.containsKey(email) || !passwords.get(email).equals(password)) {
                source.setException(new Exception("The email or the password is wrong"));
                return;
            }
            currentUser = users.get(email);
            source.setResult(new AuthResult(currentUser));
        });
        return source.getTask();
    }

    /**
     * No mail is sent: the task fails for an email without an account and succeeds otherwise.
     */
    public Task<Void> sendPasswordResetEmail(String email) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (users.containsKey(email)) {
                source.setResult(null);
            } else {
                source.setException(new Exception("There is no account for " + email));
            }
        });
        return source.getTask();
    }

    public void signOut() {
        currentUser = null;
    }
}

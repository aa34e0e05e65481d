/*
 * Shows the sign-up screen, checks name, email and password, and passes the email and password to
 * the inherited createAccount call when all checks pass. The sign-in link finishes this screen
 * after pushing the next one, while the forgot-password link keeps it open. updateUI shows a toast
 * only when a non-null user is reported.
 */
package com.almeto.muslim.ui;

import android.util.Patterns;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.almeto.muslim.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseUser;

public class SignUpActivity extends FirebaseActivity {

    TextInputEditText textInputFullName;
    TextInputEditText textInputPassword;
    TextInputEditText textInputEmail;
    TextView textViewSignIn;
    TextView textViewForgetPassword;


    @Override
    protected void postInitialization() {

        textInputFullName = findViewById(R.id.inputname);
        textInputPassword = findViewById(R.id.inputpassword);
        textInputEmail = findViewById(R.id.inputemail);

        textViewSignIn = findViewById(R.id.signin);
        textViewSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushActivity(SignInActivity.class);
                // Finishing here keeps sign-up from staying underneath sign-in.
                finish();
            }
        });

        textViewForgetPassword = findViewById(R.id.tv_forgot);
        textViewForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushActivity(ForgetPasswordActivity.class);
            }
        });
        // Focus starts on the name field, which is the first field checked.
        textInputFullName.requestFocus();
    }

    @Override
    protected void updateUI(@Nullable FirebaseUser user) {
        if (user != null) {
            Toast.makeText(SignUpActivity.this, "Successfully Account Created/Logged", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Every check runs, so each bad field gets its own error in one pass; any failure sets flag to
     * 1 and blocks account creation.
     */
    public void btn_Clicked(View v) {


        int flag = 0;

        // The name is only checked for being empty; only the email and password go on to
        // createAccount.
        if (textInputFullName.getText().toString().trim().equals("")) {
            flag = 1;
            textInputFullName.setError("Name Missing");
        }

        if (textInputEmail.getText().toString().trim().equals("")) {
            flag = 1;
            textInputEmail.setError("Email Missing");
        }

        // The format check only runs on a non-empty email, so an empty one shows just "Email
        // Missing".
        if (!textInputEmail.getText().toString().trim().equals("")) {
            if (!Patterns.EMAIL_ADDRESS.matcher(textInputEmail.getText().toString().trim()).matches()) {
                textInputEmail.setError("Invalid Email");
                flag = 1;
            }
        }
        if (textInputPassword.getText().toString().trim().equals("")) {
            flag = 1;
            textInputPassword.setError("Password Missing");
        }

        if (!textInputPassword.getText().toString().trim().equals("")) {
            // The 6-character minimum applies to the trimmed text, so for example "12345 " counts
            // as 5 and is rejected.
            if (textInputPassword.getText().toString().trim().length() < 6) {
                flag = 1;
                textInputPassword.setError("Password must be at least 6 characters");
            }
        }

        if (flag == 0) {
            // Both are trimmed, as sign-in trims them.
            createAccount(textInputEmail.getText().toString().trim(), textInputPassword.getText().toString().trim());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sign_up;
    }
}

/*
 * Shows the sign-in screen, with links to sign-up and password recovery, and checks the email and
 * password before handing them to the inherited signinAccount call. The sign-up link finishes this
 * activity after pushing the next screen, while the forgot-password link leaves it open
 * underneath. updateUI is the inherited callback through which a signed-in user is reported, and
 * it only shows a toast when a user is present.
 */
package com.almeto.muslim.ui;

import android.util.Patterns;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.almeto.muslim.R;
import com.almeto.muslim.utils.Constants;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseUser;

import java.time.DayOfWeek;
import java.time.LocalDate;

public class SignInActivity extends FirebaseActivity {


    TextInputEditText inputemail;
    TextInputEditText inputpassword;
    TextView textViewSignUp;
    TextView textViewForgetPassword;


    @Override
    protected void postInitialization() {

        // getValue runs from 1 for Monday to 7 for Sunday, so subtracting 1 gives a zero-based
        // index 0..6 into Constants.WeekDays; for example, Wednesday gives 3, which is index 2.
        DayOfWeek day = LocalDate.now().getDayOfWeek();
        int value = day.getValue();
        String day1 = Constants.WeekDays[value - 1];

        inputemail = findViewById(R.id.inputemail);
        inputpassword = findViewById(R.id.inputpassword);


        textViewSignUp = findViewById(R.id.signup);
        textViewSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() ends this screen after the switch, so this sign-in screen is not left
                // underneath sign-up.
                pushActivity(SignUpActivity.class);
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
        inputemail.requestFocus();
    }

    /**
     * Every check runs even after an earlier one fails, so all invalid fields show their errors at
     * once; flag only ever goes from 0 to 1.
     */
    public void btn_Clicked(View v) {
        int flag = 0;
        if (inputemail.getText().toString().trim().equals("")) {
            flag = 1;
            inputemail.setError("Email Missing");
        }

        // The format check is skipped for an empty email, so an empty field shows only "Email
        // Missing".
        if (!inputemail.getText().toString().trim().equals("")) {
            if (!Patterns.EMAIL_ADDRESS.matcher(inputemail.getText().toString().trim()).matches()) {
                inputemail.setError("Invalid Email");
                flag = 1;
            }
        }

        if (inputpassword.getText().toString().trim().equals("")) {
            flag = 1;
            inputpassword.setError("Password Missing");
        }

        if (!inputpassword.getText().toString().trim().equals("")) {
            // Length is measured after trimming, so "  abcdef  " passes as 6 characters but
            // "abc12" (5) fails.
            if (inputpassword.getText().toString().trim().length() < 6) {
                inputpassword.setError("Password must be at least 6 characters");
                flag = 1;
            }
        }

        if (flag == 0) {
            // The same trimmed values that passed the checks are the ones sent to sign-in.
            signinAccount(inputemail.getText().toString().trim(), inputpassword.getText().toString().trim());
        }
    }

    @Override
    protected void updateUI(@Nullable FirebaseUser user) {
        // A null user produces no message here.
        if (user != null) {
            Toast.makeText(SignInActivity.this, "Successfully Logged In", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sign_in;
    }
}

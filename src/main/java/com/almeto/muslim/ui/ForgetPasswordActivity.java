/*
 * Password-reset screen built on FirebaseActivity. postInitialization wires the email field and a
 * sign-in link, and btn_Clicked checks the trimmed email before passing it to resetPassword. The
 * sign-in link opens SignInActivity and finishes this activity, so going back does not return
 * here.
 */
package com.almeto.muslim.ui;

import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.almeto.muslim.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseUser;

public class ForgetPasswordActivity extends FirebaseActivity {

    TextInputEditText inputemail;
    TextView textViewSignIn;

    @Override
    protected void postInitialization() {
        inputemail = findViewById(R.id.inputemail);


        textViewSignIn = findViewById(R.id.signin);
        textViewSignIn.setOnClickListener((v)->{
            pushActivity(SignInActivity.class);
            finish();
        });
        inputemail.requestFocus();
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_forget_password;
    }

    public void btn_Clicked(View view) {
        boolean abort = false;
        if(inputemail.getText().toString().trim().equals("")){
            inputemail.setError("Email Missing");
            abort = true;
        }
        if(!inputemail.getText().toString().trim().equals("")&&
                !Patterns.EMAIL_ADDRESS.matcher(inputemail.getText().toString().trim()).matches()){
            inputemail.setError("Invalid Email");
            abort = true;
        }

        if(!abort){
            String email = inputemail.getText().toString().trim();
            resetPassword(email);

        }
    }


    /**
     * Left empty: this screen does not react to the signed-in user.
     */
    @Override
    protected void updateUI(FirebaseUser account) {

    }
}

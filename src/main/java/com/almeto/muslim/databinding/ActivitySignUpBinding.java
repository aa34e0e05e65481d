/*
 * Gives typed access to every view with an id in the sign-up layout: name, email and password
 * fields with their TextInputLayout wrappers, the main button, three image buttons and the text
 * links. inflate builds the tree from R.layout.activity_sign_up and passes it to bind, which can
 * also be called on a tree inflated elsewhere. bind checks each id in a fixed order and either
 * returns an instance with all fields set or throws at the first absent view. After construction
 * nothing changes, because every field is final and set only by the private constructor.
 */
package com.almeto.muslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almeto.muslim.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Callers typically keep one instance per inflated tree; getRoot and the public fields all point
 * into that same tree.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a ConstraintLayout rather than
   * a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView already;

  @NonNull
  public final ImageButton apple;

  @NonNull
  public final LinearLayout bottomtextlayout;

  @NonNull
  public final Button btn1;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageButton facebook;

  @NonNull
  public final ImageButton google;

  @NonNull
  public final TextInputEditText inputemail;

  /**
   * Filled from R.id.inputname and looked up between inputemail and inputpassword.
   */
  @NonNull
  public final TextInputEditText inputname;

  @NonNull
  public final TextInputEditText inputpassword;

  @NonNull
  public final TextView signin;

  @NonNull
  public final LinearLayout social;

  /**
   * Filled from R.id.til, the wrapper checked just before tilemail and tilpass.
   */
  @NonNull
  public final TextInputLayout til;

  @NonNull
  public final TextInputLayout tilemail;

  @NonNull
  public final TextInputLayout tilpass;

  /**
   * Filled from R.id.tv_forgot, so the layout must be searched for the underscored id, not this
   * field name.
   */
  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final TextView tvsigninwith;

  @NonNull
  public final TextView tvsignup;

  @NonNull
  public final ConstraintLayout whitelayout;

  /**
   * Private, so instances come only from bind, and only after every argument has been checked for
   * null.
   */
  private ActivitySignUpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView already,
      @NonNull ImageButton apple, @NonNull LinearLayout bottomtextlayout, @NonNull Button btn1,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageButton facebook,
      @NonNull ImageButton google, @NonNull TextInputEditText inputemail,
      @NonNull TextInputEditText inputname, @NonNull TextInputEditText inputpassword,
      @NonNull TextView signin, @NonNull LinearLayout social, @NonNull TextInputLayout til,
      @NonNull TextInputLayout tilemail, @NonNull TextInputLayout tilpass,
      @NonNull TextView tvForgot, @NonNull TextView tvsigninwith, @NonNull TextView tvsignup,
      @NonNull ConstraintLayout whitelayout) {
    this.rootView = rootView;
    this.already = already;
    this.apple = apple;
    this.bottomtextlayout = bottomtextlayout;
    this.btn1 = btn1;
    this.constraintLayout = constraintLayout;
    this.facebook = facebook;
    this.google = google;
    this.inputemail = inputemail;
    this.inputname = inputname;
    this.inputpassword = inputpassword;
    this.signin = signin;
    this.social = social;
    this.til = til;
    this.tilemail = tilemail;
    this.tilpass = tilpass;
    this.tvForgot = tvForgot;
    this.tvsigninwith = tvsigninwith;
    this.tvsignup = tvsignup;
    this.whitelayout = whitelayout;
  }

  /**
   * Returns the object passed to bind, the outermost ConstraintLayout, which differs from the
   * constraintLayout and whitelayout fields found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent and stays detached until the
   * caller places it.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout parameters. The false flag keeps it
    // from attaching, so the addView below is the one place the view joins parent.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so a missing view makes bind throw even though the root may already be
    // inside parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast happens only in the final constructor call, so a
   * wrong root type fails with ClassCastException only once every child lookup has passed.
   */
  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every null check breaks to the shared error code after this block, and success returns from
    // within, so reaching the code after the block always means a lookup failed.
    missingId: {
      // The order of checks decides which id is reported when several are missing. Only the first
      // miss is named.
      id = R.id.already;
      TextView already = ViewBindings.findChildViewById(rootView, id);
      if (already == null) {
        break missingId;
      }

      id = R.id.apple;
      ImageButton apple = ViewBindings.findChildViewById(rootView, id);
      if (apple == null) {
        break missingId;
      }

      id = R.id.bottomtextlayout;
      LinearLayout bottomtextlayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomtextlayout == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageButton facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.google;
      ImageButton google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      id = R.id.inputemail;
      TextInputEditText inputemail = ViewBindings.findChildViewById(rootView, id);
      if (inputemail == null) {
        break missingId;
      }

      id = R.id.inputname;
      TextInputEditText inputname = ViewBindings.findChildViewById(rootView, id);
      if (inputname == null) {
        break missingId;
      }

      id = R.id.inputpassword;
      TextInputEditText inputpassword = ViewBindings.findChildViewById(rootView, id);
      if (inputpassword == null) {
        break missingId;
      }

      id = R.id.signin;
      TextView signin = ViewBindings.findChildViewById(rootView, id);
      if (signin == null) {
        break missingId;
      }

      id = R.id.social;
      LinearLayout social = ViewBindings.findChildViewById(rootView, id);
      if (social == null) {
        break missingId;
      }

      // With both til and tilemail absent, the message names til, because til is checked first and
      // the break happens there.
      id = R.id.til;
      TextInputLayout til = ViewBindings.findChildViewById(rootView, id);
      if (til == null) {
        break missingId;
      }

      id = R.id.tilemail;
      TextInputLayout tilemail = ViewBindings.findChildViewById(rootView, id);
      if (tilemail == null) {
        break missingId;
      }

      id = R.id.tilpass;
      TextInputLayout tilpass = ViewBindings.findChildViewById(rootView, id);
      if (tilpass == null) {
        break missingId;
      }

      id = R.id.tv_forgot;
      TextView tvForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
        break missingId;
      }

      id = R.id.tvsigninwith;
      TextView tvsigninwith = ViewBindings.findChildViewById(rootView, id);
      if (tvsigninwith == null) {
        break missingId;
      }

      id = R.id.tvsignup;
      TextView tvsignup = ViewBindings.findChildViewById(rootView, id);
      if (tvsignup == null) {
        break missingId;
      }

      id = R.id.whitelayout;
      ConstraintLayout whitelayout = ViewBindings.findChildViewById(rootView, id);
      if (whitelayout == null) {
        break missingId;
      }

      // rootView becomes the root field unchanged, so getRoot returns exactly what the caller
      // passed to bind.
      return new ActivitySignUpBinding((ConstraintLayout) rootView, already, apple,
          bottomtextlayout, btn1, constraintLayout, facebook, google, inputemail, inputname,
          inputpassword, signin, social, til, tilemail, tilpass, tvForgot, tvsigninwith, tvsignup,
          whitelayout);
    }
    // Gives the message a resource name such as "com.almeto.muslim:id/til" instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull promise, and id still holds the lookup that broke out of the
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

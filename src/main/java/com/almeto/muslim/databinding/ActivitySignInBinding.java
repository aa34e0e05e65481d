/*
 * Gives typed access to every view with an id in the sign-in layout, so callers reach the email
 * and password fields, the main button, the three image buttons and the text links without looking
 * them up. inflate builds the view tree from R.layout.activity_sign_in and hands it to bind. bind
 * can also be called on a tree that was inflated elsewhere. bind resolves each id in a fixed order
 * and either returns a fully filled instance or throws at the first absent view, so a returned
 * binding never holds a null reference.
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
 * Implementing ViewBinding lets code that only knows the interface still get the top-level view
 * through getRoot.
 */
public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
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

  @NonNull
  public final TextInputEditText inputpassword;

  @NonNull
  public final TextView signup;

  @NonNull
  public final LinearLayout social;

  @NonNull
  public final TextInputLayout tilemail;

  @NonNull
  public final TextInputLayout tilpass;

  /**
   * Filled from R.id.tv_forgot, so a search of the layout must use the underscored id rather than
   * this field name.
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
   * Private, so the only way to get an instance is bind, which has already rejected every null
   * lookup before calling here.
   */
  private ActivitySignInBinding(@NonNull ConstraintLayout rootView, @NonNull TextView already,
      @NonNull ImageButton apple, @NonNull LinearLayout bottomtextlayout, @NonNull Button btn1,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageButton facebook,
      @NonNull ImageButton google, @NonNull TextInputEditText inputemail,
      @NonNull TextInputEditText inputpassword, @NonNull TextView signup,
      @NonNull LinearLayout social, @NonNull TextInputLayout tilemail,
      @NonNull TextInputLayout tilpass, @NonNull TextView tvForgot,
      @NonNull TextView tvsigninwith, @NonNull TextView tvsignup,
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
    this.inputpassword = inputpassword;
    this.signup = signup;
    this.social = social;
    this.tilemail = tilemail;
    this.tilpass = tilpass;
    this.tvForgot = tvForgot;
    this.tvsigninwith = tvsigninwith;
    this.tvsignup = tvsignup;
    this.whitelayout = whitelayout;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, which is the top of the tree and
   * not one of the inner ConstraintLayout fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is built with no parent and left detached, so
   * the caller must place it.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still supplying parent lets the inflater use parent for the root's
    // layout parameters but leaves attaching to the explicit addView below, so the view is added
    // at most once.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so if a view is missing, bind throws even though the root
    // may already sit inside parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout or the cast in the final constructor call throws
   * ClassCastException; that cast runs only after every lookup has succeeded.
   */
  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives all failed lookups one exit: each null check breaks out to the error
    // code below, and success returns from inside, so falling out of the block always means a view
    // was absent.
    missingId: {
      // Lookups stop at the first miss, so only one id is ever reported. If both apple and google
      // were absent, the message would name apple, because it is checked second and google
      // seventh.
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

      id = R.id.inputpassword;
      TextInputEditText inputpassword = ViewBindings.findChildViewById(rootView, id);
      if (inputpassword == null) {
        break missingId;
      }

      id = R.id.signup;
      TextView signup = ViewBindings.findChildViewById(rootView, id);
      if (signup == null) {
        break missingId;
      }

      id = R.id.social;
      LinearLayout social = ViewBindings.findChildViewById(rootView, id);
      if (social == null) {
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

      // rootView itself becomes the root, so getRoot hands back the very view the caller passed to
      // bind.
      return new ActivitySignInBinding((ConstraintLayout) rootView, already, apple,
          bottomtextlayout, btn1, constraintLayout, facebook, google, inputemail, inputpassword,
          signup, social, tilemail, tilpass, tvForgot, tvsigninwith, tvsignup, whitelayout);
    }
    // Turns the numeric id into a name such as "com.almeto.muslim:id/apple", so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract, and id still holds the
    // lookup that broke out of the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

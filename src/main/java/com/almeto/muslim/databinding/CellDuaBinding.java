/*
 * Wraps a dua cell layout holding an image and a text view under a ConstraintLayout root. inflate
 * builds R.layout.cell_dua and passes it to bind. bind looks up image1 and then text1, and either
 * returns both or throws naming the first missing id.
 */
package com.almeto.muslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almeto.muslim.R;

public final class CellDuaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final TextView text1;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private CellDuaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.image1 = image1;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDuaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters while inflating; attachToParent set to true requires
   * a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static CellDuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_dua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, and it is cast only after both lookups have succeeded.
   */
  @NonNull
  public static CellDuaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If image1 and text1 were both absent, only image1 would be reported, since it is checked
    // first.
    missingId: {
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The root is stored without change, so getRoot returns what the caller passed in.
      return new CellDuaBinding((ConstraintLayout) rootView, image1, text1);
    }
    // Reached only from a break, with id holding whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

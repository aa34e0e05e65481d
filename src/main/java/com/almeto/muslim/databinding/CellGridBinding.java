/*
 * Wraps a grid cell layout whose root is itself the only view, an ImageView. inflate builds
 * R.layout.cell_grid and hands it to bind. bind does no id lookups, so it fails only on a null or
 * wrongly typed root.
 */
package com.almeto.muslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almeto.muslim.R;

public final class CellGridBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object that getRoot returns.
   */
  @NonNull
  public final ImageView image1;

  private CellGridBinding(@NonNull ImageView rootView, @NonNull ImageView image1) {
    this.rootView = rootView;
    this.image1 = image1;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellGridBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as image1 without an id search; a root that is not an ImageView throws
    // ClassCastException here.
    ImageView image1 = (ImageView) rootView;

    return new CellGridBinding((ImageView) rootView, image1);
  }
}

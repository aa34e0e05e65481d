/*
 * Wraps a calendar cell layout: a CustomTextView for the day and a parentView field. inflate
 * builds R.layout.cell_calendar and hands it to bind. bind finds the text by id and reuses the
 * root itself as parentView, so only one lookup can fail.
 */
package com.almeto.muslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almeto.muslim.R;
import com.almeto.muslim.utils.CustomTextView;

public final class CellCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView cellDayText;

  /**
   * The same object as the root that getRoot returns, not a separate child, so changes through
   * either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout parentView;

  private CellCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView cellDayText, @NonNull ConstraintLayout parentView) {
    this.rootView = rootView;
    this.cellDayText = cellDayText;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, or addView throws NullPointerException.
   * parent otherwise only shapes the root's layout parameters.
   */
  @NonNull
  public static CellCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, since it is cast both for parentView and for the root
   * field.
   */
  @NonNull
  public static CellCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cellDayText;
      CustomTextView cellDayText = ViewBindings.findChildViewById(rootView, id);
      if (cellDayText == null) {
        break missingId;
      }

      // parentView is not looked up by id, so a layout without an id on its root still binds; the
      // cast throws ClassCastException if the root is another type.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      // Passing rootView twice (as root and as parentView) is what makes getRoot() and parentView
      // identical.
      return new CellCalendarBinding((ConstraintLayout) rootView, cellDayText, parentView);
    }
    // Reached only when cellDayText is missing, the one id this method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_onboard_2 layout, which exposes no child views, so the binding wraps only its
 * RelativeLayout root. Both inflate methods finish in bind.
 */
package com.almeto.muslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almeto.muslim.R;

public final class FragmentOnboard2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentOnboard2Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboard_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboard2Binding bind(@NonNull View rootView) {
    // With no child ids to look up, the only checks are this null test and the cast below. A
    // non-RelativeLayout root throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentOnboard2Binding((RelativeLayout) rootView);
  }
}

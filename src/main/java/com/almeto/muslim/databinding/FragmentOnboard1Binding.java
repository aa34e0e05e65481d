/*
 * Binds the fragment_onboard_1 layout, whose RelativeLayout root holds a single required image
 * view. Both inflate methods end in bind, which throws if the image is absent.
 */
package com.almeto.muslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almeto.muslim.R;

public final class FragmentOnboard1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSource;

  private FragmentOnboard1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSource) {
    this.rootView = rootView;
    this.imgSource = imgSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboard1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root only when asked; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_onboard_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboard1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_source;
      // Looks up img_source under the root; a miss leaves id set to it for the error message
      // below.
      ImageView imgSource = ViewBindings.findChildViewById(rootView, id);
      if (imgSource == null) {
        break missingId;
      }

      return new FragmentOnboard1Binding((RelativeLayout) rootView, imgSource);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

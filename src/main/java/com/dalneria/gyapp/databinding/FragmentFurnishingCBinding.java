/*
 * Wraps the fragment_furnishing_c layout. Its binding holds only the FrameLayout root and no child
 * views, so bind performs no lookups and cannot fail on a missing child.
 */
package com.dalneria.gyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalneria.gyapp.R;

public final class FragmentFurnishingCBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentFurnishingCBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFurnishingCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFurnishingCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root instead of parent. Attaching
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_furnishing_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFurnishingCBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below, because casting null succeeds, and
    // the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentFurnishingCBinding((FrameLayout) rootView);
  }
}

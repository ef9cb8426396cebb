/*
 * Binds the fragment_community_b layout to its FrameLayout root alone, since no child view is
 * exposed. Both inflate overloads route through bind, which wraps whatever root it receives.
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

public final class FragmentCommunityBBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCommunityBBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBBinding bind(@NonNull View rootView) {
    // A null root is the only condition tested explicitly. A root of another type fails at the
    // FrameLayout cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCommunityBBinding((FrameLayout) rootView);
  }
}

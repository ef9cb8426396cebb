/*
 * Binds the fragment_community_a layout, which declares no child views for binding, so the binding
 * holds only its FrameLayout root. inflate creates the root and passes it on to bind.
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

public final class FragmentCommunityABinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCommunityABinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityABinding bind(@NonNull View rootView) {
    // No ids are checked, so the only failures are a null root, reported with the message
    // rootView, and a root that is not a FrameLayout, which the cast rejects.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCommunityABinding((FrameLayout) rootView);
  }
}

/*
 * Binds the fragment_community_c layout, keeping just its FrameLayout root because no child views
 * are bound. inflate builds that root and bind wraps it.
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

public final class FragmentCommunityCBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCommunityCBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityCBinding bind(@NonNull View rootView) {
    // bind performs no id lookups. It rejects a null root with a NullPointerException, and the
    // cast below rejects a root that is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCommunityCBinding((FrameLayout) rootView);
  }
}

/*
 * Binds the activity_yinsi layout, which exposes no child views, only its ConstraintLayout root.
 * inflate creates the tree and passes it to bind, which just checks and wraps the root.
 */
package com.dalneria.gyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalneria.gyapp.R;

public final class ActivityYinsiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityYinsiBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYinsiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYinsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yinsi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYinsiBinding bind(@NonNull View rootView) {
    // With no child ids to look up, bind can fail in only two ways. A null root is reported as a
    // NullPointerException with the message rootView, and a root that is not a ConstraintLayout is
    // rejected by the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityYinsiBinding((ConstraintLayout) rootView);
  }
}

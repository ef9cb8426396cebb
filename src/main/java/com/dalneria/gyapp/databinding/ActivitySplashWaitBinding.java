/*
 * Binds the activity_splash_wait layout: a ConstraintLayout root plus one Button found by the id
 * btnJump. inflate creates the view tree and hands it to bind, and bind is also the entry point
 * for a root that was inflated elsewhere. Whichever path is taken, a missing btnJump ends in a
 * NullPointerException carrying its resource name, so a returned binding always holds a non-null
 * button.
 */
package com.dalneria.gyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalneria.gyapp.R;

public final class ActivitySplashWaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnJump;

  private ActivitySplashWaitBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnJump) {
    this.rootView = rootView;
    this.btnJump = btnJump;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout parameters. Adding
    // it is left to the check below, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_splash_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashWaitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnJump;
      Button btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws if bind receives a root of another type.
      return new ActivitySplashWaitBinding((ConstraintLayout) rootView, btnJump);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

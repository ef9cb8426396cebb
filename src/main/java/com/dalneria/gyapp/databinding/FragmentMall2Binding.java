/*
 * Binds the fragment_mall2 layout, whose LinearLayout root holds one required FrameLayout,
 * webView1. inflate builds the tree, and bind checks for that single child before wrapping it.
 */
package com.dalneria.gyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalneria.gyapp.R;

public final class FragmentMall2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout webView1;

  private FragmentMall2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout webView1) {
    this.rootView = rootView;
    this.webView1 = webView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMall2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMall2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets layout params from parent; attachment happens
    // only through the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mall2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMall2Binding bind(@NonNull View rootView) {
    int id;
    // With one lookup, any break means webView1 was missing, and the message below names
    // R.id.webView1.
    missingId: {
      id = R.id.webView1;
      FrameLayout webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the child check
      // has passed.
      return new FragmentMall2Binding((LinearLayout) rootView, webView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_mall layout, a LinearLayout root holding a popup view and a FrameLayout
 * container, both required. bind looks them up in order and throws, naming the first one missing.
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

public final class FragmentMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so no particular widget class is required under this ID.
   */
  @NonNull
  public final View selectPopupView;

  @NonNull
  public final FrameLayout webViewContainer;

  private FragmentMallBinding(@NonNull LinearLayout rootView, @NonNull View selectPopupView,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.selectPopupView = selectPopupView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root still gets layout params from parent; addView then attaches
    // it only when requested.
    View root = inflater.inflate(R.layout.fragment_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the error lines; id then names the missing view, with
    // select_popup_view checked before webViewContainer.
    missingId: {
      id = R.id.select_popup_view;
      View selectPopupView = ViewBindings.findChildViewById(rootView, id);
      if (selectPopupView == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      return new FragmentMallBinding((LinearLayout) rootView, selectPopupView, webViewContainer);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_web_view layout, whose root is a LinearLayout, to four children: a plain
 * View, an EditText, a Button and a FrameLayout. bind resolves them in a fixed order and
 * constructs the binding only when every one is present. The first absent id aborts the rest and
 * surfaces as a NullPointerException with that id's name. inflate always routes through bind, so
 * both entry points enforce the same rule.
 */
package com.dalneria.gyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalneria.gyapp.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so whatever widget carries select_popup_view is accepted without any
   * narrower cast.
   */
  @NonNull
  public final View selectPopupView;

  @NonNull
  public final EditText urlEdit;

  @NonNull
  public final Button urlLoad;

  @NonNull
  public final FrameLayout webViewContainer;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull View selectPopupView,
      @NonNull EditText urlEdit, @NonNull Button urlLoad, @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.selectPopupView = selectPopupView;
    this.urlEdit = urlEdit;
    this.urlLoad = urlLoad;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attachment happens below on request, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go select_popup_view, urlEdit, urlLoad, webViewContainer and halt at the first
      // miss. If urlLoad is absent, for example, id stays R.id.urlLoad and webViewContainer is
      // never searched.
      id = R.id.select_popup_view;
      View selectPopupView = ViewBindings.findChildViewById(rootView, id);
      if (selectPopupView == null) {
        break missingId;
      }

      id = R.id.urlEdit;
      EditText urlEdit = ViewBindings.findChildViewById(rootView, id);
      if (urlEdit == null) {
        break missingId;
      }

      id = R.id.urlLoad;
      Button urlLoad = ViewBindings.findChildViewById(rootView, id);
      if (urlLoad == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new ActivityWebViewBinding((LinearLayout) rootView, selectPopupView, urlEdit, urlLoad,
          webViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

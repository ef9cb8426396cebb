/*
 * Binds the fragment_mall4 layout: a LinearLayout root with a popup view, a URL text field, a load
 * button and a FrameLayout container. inflate builds the tree from the layout. bind looks the four
 * children up in a fixed order before the private constructor stores them.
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

public final class FragmentMall4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so callers must cast it to use any more specific type.
   */
  @NonNull
  public final View selectPopupView;

  @NonNull
  public final EditText urlEdit;

  @NonNull
  public final Button urlLoad;

  @NonNull
  public final FrameLayout webViewContainer;

  private FragmentMall4Binding(@NonNull LinearLayout rootView, @NonNull View selectPopupView,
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
  public static FragmentMall4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMall4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does it when asked, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_mall4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMall4Binding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; after a break it is the first one not found, in the order
    // select_popup_view, urlEdit, urlLoad, webViewContainer.
    int id;
    missingId: {
      id = R.id.select_popup_view;
      View selectPopupView = ViewBindings.findChildViewById(rootView, id);
      if (selectPopupView == null) {
        break missingId;
      }

      id = R.id.urlEdit;
      // Example: if select_popup_view exists but urlEdit does not, the break after this lookup
      // leaves id at R.id.urlEdit and the later lookups never run.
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

      return new FragmentMall4Binding((LinearLayout) rootView, selectPopupView, urlEdit, urlLoad,
          webViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

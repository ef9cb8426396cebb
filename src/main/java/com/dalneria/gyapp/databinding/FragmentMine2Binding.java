/*
 * Binds the fragment_mine2 layout: a LinearLayout root with the llFunc container and three
 * TextViews, tvLogin, tvLogout and tvTuyaLogin. inflate creates the tree, and bind resolves all
 * four children in order. It throws if any is absent, so a returned object never holds a null
 * view.
 */
package com.dalneria.gyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalneria.gyapp.R;

public final class FragmentMine2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFunc;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvTuyaLogin;

  /**
   * Only bind calls this, after every argument has been found.
   */
  private FragmentMine2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFunc,
      @NonNull TextView tvLogin, @NonNull TextView tvLogout, @NonNull TextView tvTuyaLogin) {
    this.rootView = rootView;
    this.llFunc = llFunc;
    this.tvLogin = tvLogin;
    this.tvLogout = tvLogout;
    this.tvTuyaLogin = tvTuyaLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching waits for the addView
    // call.
    View root = inflater.inflate(R.layout.fragment_mine2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMine2Binding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the error below can name the exact view that broke the
    // chain.
    int id;
    missingId: {
      id = R.id.llFunc;
      LinearLayout llFunc = ViewBindings.findChildViewById(rootView, id);
      if (llFunc == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // This is the last check: passing it means all four children exist and the return runs.
      id = R.id.tvTuyaLogin;
      TextView tvTuyaLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTuyaLogin == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last; if the layout's root is another type, this throws
      // ClassCastException instead of the missing-view error.
      return new FragmentMine2Binding((LinearLayout) rootView, llFunc, tvLogin, tvLogout,
          tvTuyaLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

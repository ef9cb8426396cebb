/*
 * Inflates the fragment_home2 layout, or wraps one that is already inflated, and exposes its
 * LinearLayout root along with btnAddDevice, homeRecycler, llAddDevice, llFunc, tvLogout and
 * tvUserInfo. Both inflate overloads end in bind. bind looks up all six children by ID and returns
 * a binding only when every one is present, so holders of the binding never see a null view.
 */
package com.dalneria.gyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalneria.gyapp.R;

public final class FragmentHome2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final RecyclerView homeRecycler;

  @NonNull
  public final LinearLayout llAddDevice;

  @NonNull
  public final LinearLayout llFunc;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvUserInfo;

  private FragmentHome2Binding(@NonNull LinearLayout rootView, @NonNull Button btnAddDevice,
      @NonNull RecyclerView homeRecycler, @NonNull LinearLayout llAddDevice,
      @NonNull LinearLayout llFunc, @NonNull TextView tvLogout, @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.homeRecycler = homeRecycler;
    this.llAddDevice = llAddDevice;
    this.llFunc = llFunc;
    this.tvLogout = tvLogout;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    // The root returned here is not attached to any parent, so the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, not parent, so bind receives
    // the layout's own LinearLayout. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The six lookups run in this order and the first null ends the search. A layout lacking
      // llFunc and tvUserInfo reports only llFunc.
      id = R.id.btnAddDevice;
      Button btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.home_recycler;
      RecyclerView homeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeRecycler == null) {
        break missingId;
      }

      id = R.id.llAddDevice;
      LinearLayout llAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (llAddDevice == null) {
        break missingId;
      }

      id = R.id.llFunc;
      LinearLayout llFunc = ViewBindings.findChildViewById(rootView, id);
      if (llFunc == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // Unlike the furnishing bindings, this one casts the root to LinearLayout. A layout whose
      // top element is another type fails here with ClassCastException, not with the missing-view
      // exception.
      return new FragmentHome2Binding((LinearLayout) rootView, btnAddDevice, homeRecycler,
          llAddDevice, llFunc, tvLogout, tvUserInfo);
    }
    // id is the ID whose lookup returned null, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

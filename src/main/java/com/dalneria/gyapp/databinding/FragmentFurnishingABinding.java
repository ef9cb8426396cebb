/*
 * Inflates the fragment_furnishing_a layout, or wraps one that is already inflated, and exposes
 * its FrameLayout root and three required child views as final fields. Both inflate overloads end
 * in bind. bind looks up each child by ID and either builds the binding or throws, so a returned
 * instance never holds a null view.
 */
package com.dalneria.gyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalneria.gyapp.R;

public final class FragmentFurnishingABinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final RecyclerView homeRecycler;

  @NonNull
  public final LinearLayout llAddScene;

  private FragmentFurnishingABinding(@NonNull FrameLayout rootView,
      @NonNull Button btnAddDevice, @NonNull RecyclerView homeRecycler,
      @NonNull LinearLayout llAddScene) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.homeRecycler = homeRecycler;
    this.llAddScene = llAddScene;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFurnishingABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFurnishingABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the layout's own root rather than
    // parent, and bind needs that root for its FrameLayout cast. Here parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_furnishing_a, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFurnishingABinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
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

      id = R.id.llAddScene;
      LinearLayout llAddScene = ViewBindings.findChildViewById(rootView, id);
      if (llAddScene == null) {
        break missingId;
      }

      // This line is reached only when all three lookups found their views, and rootView must be a
      // FrameLayout for the cast.
      return new FragmentFurnishingABinding((FrameLayout) rootView, btnAddDevice, homeRecycler,
          llAddScene);
    }
    // id still holds the ID that failed. If homeRecycler is absent, for example, the message ends
    // with the resource name for home_recycler, in the form package:id/home_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the fragment_furnishing_b layout, or wraps one that is already inflated, and exposes
 * its FrameLayout root along with btnAddScene, gridView and llAddScene. Both inflate overloads
 * pass the root to bind. bind looks up each child by ID and returns a binding only when all three
 * exist, so callers can use the fields without null checks.
 */
package com.dalneria.gyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalneria.gyapp.R;

public final class FragmentFurnishingBBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddScene;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout llAddScene;

  private FragmentFurnishingBBinding(@NonNull FrameLayout rootView, @NonNull Button btnAddScene,
      @NonNull GridView gridView, @NonNull LinearLayout llAddScene) {
    this.rootView = rootView;
    this.btnAddScene = btnAddScene;
    this.gridView = gridView;
    this.llAddScene = llAddScene;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFurnishingBBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is left detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFurnishingBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, not parent, so the
    // FrameLayout cast in bind holds. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_furnishing_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFurnishingBBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so views after a missing one
      // are never checked.
      id = R.id.btnAddScene;
      Button btnAddScene = ViewBindings.findChildViewById(rootView, id);
      if (btnAddScene == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.llAddScene;
      LinearLayout llAddScene = ViewBindings.findChildViewById(rootView, id);
      if (llAddScene == null) {
        break missingId;
      }

      return new FragmentFurnishingBBinding((FrameLayout) rootView, btnAddScene, gridView,
          llAddScene);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the fragment_furnishing_d2 layout, or wraps one that is already inflated, and exposes
 * its FrameLayout root and five required TextViews: tvCurrentHome, tvFeedback, tvHome, tvMessage
 * and tvPhone. Both inflate overloads hand the root to bind. bind finds each text view by ID and
 * builds the binding only when all five exist, otherwise it throws an exception naming the missing
 * ID.
 */
package com.dalneria.gyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalneria.gyapp.R;

public final class FragmentFurnishingD2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCurrentHome;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPhone;

  private FragmentFurnishingD2Binding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCurrentHome, @NonNull TextView tvFeedback, @NonNull TextView tvHome,
      @NonNull TextView tvMessage, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.tvCurrentHome = tvCurrentHome;
    this.tvFeedback = tvFeedback;
    this.tvHome = tvHome;
    this.tvMessage = tvMessage;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFurnishingD2Binding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root is not attached anywhere, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFurnishingD2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout root rather than parent,
    // which bind's FrameLayout cast requires. parent only lends layout parameters here.
    View root = inflater.inflate(R.layout.fragment_furnishing_d2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFurnishingD2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The five lookups run in this order and stop at the first null. A layout missing both
      // tvHome and tvPhone reports only tvHome, since tvPhone is never reached.
      id = R.id.tvCurrentHome;
      TextView tvCurrentHome = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentHome == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all five text views were found, and rootView must be a FrameLayout for
      // this cast.
      return new FragmentFurnishingD2Binding((FrameLayout) rootView, tvCurrentHome, tvFeedback,
          tvHome, tvMessage, tvPhone);
    }
    // id holds the ID of the lookup that broke out, and getResourceName turns it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

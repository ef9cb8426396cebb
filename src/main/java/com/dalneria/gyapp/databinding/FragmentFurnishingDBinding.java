/*
 * Inflates the fragment_furnishing_d layout, or wraps one that is already inflated, and exposes
 * its FrameLayout root, four TableRows and five TextViews as final fields. Both inflate overloads
 * pass the root to bind. bind resolves all nine views by ID in a fixed order, returns a binding
 * only if none is missing, and otherwise throws naming the first absent ID.
 */
package com.dalneria.gyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalneria.gyapp.R;

public final class FragmentFurnishingDBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TableRow rowCurrent;

  @NonNull
  public final TableRow rowFeedback;

  @NonNull
  public final TableRow rowHome;

  @NonNull
  public final TableRow rowMessage;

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

  private FragmentFurnishingDBinding(@NonNull FrameLayout rootView, @NonNull TableRow rowCurrent,
      @NonNull TableRow rowFeedback, @NonNull TableRow rowHome, @NonNull TableRow rowMessage,
      @NonNull TextView tvCurrentHome, @NonNull TextView tvFeedback, @NonNull TextView tvHome,
      @NonNull TextView tvMessage, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.rowCurrent = rowCurrent;
    this.rowFeedback = rowFeedback;
    this.rowHome = rowHome;
    this.rowMessage = rowMessage;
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
  public static FragmentFurnishingDBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, so the caller adds getRoot() to its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFurnishingDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root instead of parent, which keeps
    // the FrameLayout cast in bind valid. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_furnishing_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFurnishingDBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The four TableRow lookups run before the five TextView lookups, so a missing row is
      // reported ahead of any missing text view.
      id = R.id.rowCurrent;
      TableRow rowCurrent = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrent == null) {
        break missingId;
      }

      id = R.id.rowFeedback;
      TableRow rowFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rowFeedback == null) {
        break missingId;
      }

      id = R.id.rowHome;
      TableRow rowHome = ViewBindings.findChildViewById(rootView, id);
      if (rowHome == null) {
        break missingId;
      }

      id = R.id.rowMessage;
      TableRow rowMessage = ViewBindings.findChildViewById(rootView, id);
      if (rowMessage == null) {
        break missingId;
      }

      // The text views are looked up from rootView, not from the rows. Each one only has to exist
      // somewhere under the root, and nothing checks which row holds it.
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

      // All nine views were found. The rows and text views are stored as independent fields, and
      // rootView must be a FrameLayout for the cast.
      return new FragmentFurnishingDBinding((FrameLayout) rootView, rowCurrent, rowFeedback, rowHome,
          rowMessage, tvCurrentHome, tvFeedback, tvHome, tvMessage, tvPhone);
    }
    // If rowHome and tvPhone are both absent, the search breaks at rowHome, so id names rowHome
    // and tvPhone is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

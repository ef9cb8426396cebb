/*
 * Holds direct references to the views of the activity_about layout so an activity can use them
 * without repeated lookups. inflate builds the view tree and then calls bind. bind finds each
 * required child by ID and passes them all to the private constructor, so a binding exists only
 * when every view was found. getRoot returns the outermost CoordinatorLayout.
 */
package com.dalneria.gyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.dalneria.gyapp.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llVersionCheck;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llVersionCheck,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvNewVersion,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llVersionCheck = llVersionCheck;
    this.topAppBar = topAppBar;
    this.tvNewVersion = tvNewVersion;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added afterwards, so it still gets layout
    // params from a non-null parent. Passing attachToParent as true requires a non-null parent,
    // because parent.addView is called on it.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so when a view is missing the labeled
    // break leaves id naming exactly that view for the error message.
    missingId: {
      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llVersionCheck;
      LinearLayout llVersionCheck = ViewBindings.findChildViewById(rootView, id);
      if (llVersionCheck == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tvNewVersion;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; a different root type throws
      // ClassCastException.
      return new ActivityAboutBinding((CoordinatorLayout) rootView, llPrivacyPolicy, llVersionCheck,
          topAppBar, tvNewVersion, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tvNewVersion is absent, the message ends with its full resource name in the
    // package:id/entry form, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the fragment_furnishing layout, or wraps one that is already inflated, and exposes its
 * FrameLayout root with four required children: ivHead, llTop, the TabLayout tabJj and the
 * ViewPager viewPagerJj. Every inflate path ends in bind. bind resolves each child by ID and
 * throws naming the first one it cannot find, so a binding always carries all four views.
 */
package com.dalneria.gyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalneria.gyapp.R;

public final class FragmentFurnishingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TabLayout tabJj;

  @NonNull
  public final ViewPager viewPagerJj;

  private FragmentFurnishingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout llTop, @NonNull TabLayout tabJj, @NonNull ViewPager viewPagerJj) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llTop = llTop;
    this.tabJj = tabJj;
    this.viewPagerJj = viewPagerJj;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFurnishingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFurnishingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root rather than parent because attachToRoot is false. This
    // keeps the root valid for the FrameLayout cast in bind, and attaching is done next only on
    // request.
    View root = inflater.inflate(R.layout.fragment_furnishing, parent, false);
    if (attachToParent) {
      // Attaching this way needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFurnishingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // tabJj and viewPagerJj are only stored side by side. The binding does not link the tabs to
      // the pager; the caller must do that.
      id = R.id.tab_jj;
      TabLayout tabJj = ViewBindings.findChildViewById(rootView, id);
      if (tabJj == null) {
        break missingId;
      }

      id = R.id.viewPager_jj;
      ViewPager viewPagerJj = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerJj == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast.
      return new FragmentFurnishingBinding((FrameLayout) rootView, ivHead, llTop, tabJj,
          viewPagerJj);
    }
    // If both ivHead and tabJj are missing, only ivHead's name is reported, because the search
    // stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_community2 layout, whose root is a RelativeLayout, to an ImageView, a
 * LinearLayout, a Material TabLayout and an androidx ViewPager. bind resolves ivHead, llTop,
 * tab_sq and viewPager_sq in that order and constructs the binding only when all four are found.
 * The first one missing raises a NullPointerException with its resource name. inflate simply
 * creates the view tree and hands it to bind, so both entry points apply the same check.
 */
package com.dalneria.gyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalneria.gyapp.R;

public final class FragmentCommunity2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llTop;

  /**
   * The tab strip and the pager are exposed as separate fields. Any coupling between them is left
   * to the caller.
   */
  @NonNull
  public final TabLayout tabSq;

  @NonNull
  public final ViewPager viewPagerSq;

  private FragmentCommunity2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout llTop, @NonNull TabLayout tabSq, @NonNull ViewPager viewPagerSq) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llTop = llTop;
    this.tabSq = tabSq;
    this.viewPagerSq = viewPagerSq;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunity2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here. Attachment happens below solely when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_community2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunity2Binding bind(@NonNull View rootView) {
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

      // The ids mix naming styles (ivHead, llTop, tab_sq, viewPager_sq), so each lookup must use
      // the layout's exact spelling. If tab_sq is missing, id stays at R.id.tab_sq and
      // viewPager_sq is never searched.
      id = R.id.tab_sq;
      TabLayout tabSq = ViewBindings.findChildViewById(rootView, id);
      if (tabSq == null) {
        break missingId;
      }

      id = R.id.viewPager_sq;
      ViewPager viewPagerSq = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSq == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new FragmentCommunity2Binding((RelativeLayout) rootView, ivHead, llTop, tabSq,
          viewPagerSq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home screen layout to typed references. The inflate methods build the view tree from
 * R.layout.fragment_home. bind then resolves twelve child views by ID and hands them, with the
 * root, to the private constructor. Callers either inflate, which attaches only if asked and then
 * binds, or call bind alone on a tree inflated elsewhere. The object only holds final references
 * to views in that tree.
 */
package com.dalneria.gyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalneria.gyapp.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout so callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final LinearLayout dotgroup;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView homeRecycler;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llAddDevice;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout lunbo;

  @NonNull
  public final LinearLayout myDevice;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance comes from bind, which passes a non-null view for each argument or
   * throws first.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddDevice,
      @NonNull LinearLayout dotgroup, @NonNull EditText etSearch,
      @NonNull RecyclerView homeRecycler, @NonNull ImageView ivHead, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llAddDevice, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout lunbo, @NonNull LinearLayout myDevice, @NonNull TextView tvMore,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.dotgroup = dotgroup;
    this.etSearch = etSearch;
    this.homeRecycler = homeRecycler;
    this.ivHead = ivHead;
    this.ivSetting = ivSetting;
    this.llAddDevice = llAddDevice;
    this.llTop = llTop;
    this.lunbo = lunbo;
    this.myDevice = myDevice;
    this.tvMore = tvMore;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always done by hand below, never by the inflater.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it still holds the ID of the first
    // view that was not found.
    int id;
    // A break leaves this labeled block, skipping the return and falling through to the error
    // below; the return is reached only when all twelve views were found.
    missingId: {
      id = R.id.btnAddDevice;
      // findChildViewById searches beneath rootView and returns null when no view has the ID.
      Button btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.dotgroup;
      LinearLayout dotgroup = ViewBindings.findChildViewById(rootView, id);
      if (dotgroup == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Layout IDs in snake case, such as home_recycler and view_pager, map to camel-case fields.
      id = R.id.home_recycler;
      RecyclerView homeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeRecycler == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.llAddDevice;
      LinearLayout llAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (llAddDevice == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.lunbo;
      RelativeLayout lunbo = ViewBindings.findChildViewById(rootView, id);
      if (lunbo == null) {
        break missingId;
      }

      id = R.id.myDevice;
      LinearLayout myDevice = ViewBindings.findChildViewById(rootView, id);
      if (myDevice == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child was found; a root of another
      // type throws ClassCastException here.
      return new FragmentHomeBinding((RelativeLayout) rootView, btnAddDevice, dotgroup, etSearch,
          homeRecycler, ivHead, ivSetting, llAddDevice, llTop, lunbo, myDevice, tvMore, viewPager);
    }
    // Worked case: if btnAddDevice and dotgroup are found but etSearch is not, id is R.id.etSearch
    // and the message ends with its full resource name, of the form package:id/etSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

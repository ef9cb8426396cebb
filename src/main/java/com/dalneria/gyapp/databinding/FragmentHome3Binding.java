/*
 * Inflates the fragment_home3 layout, or wraps one that is already inflated, and exposes its
 * RelativeLayout root and eight required children, including the RecyclerView homeRecycler, the
 * ViewPager viewPager and the RelativeLayout lunbo. Both inflate overloads end in bind. bind
 * resolves every child by ID in a fixed order and returns a binding only when none is missing,
 * otherwise it throws naming the first absent ID.
 */
package com.dalneria.gyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalneria.gyapp.R;

public final class FragmentHome3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final LinearLayout dotgroup;

  @NonNull
  public final RecyclerView homeRecycler;

  @NonNull
  public final LinearLayout llAddDevice;

  @NonNull
  public final LinearLayout llCat;

  @NonNull
  public final RelativeLayout lunbo;

  @NonNull
  public final LinearLayout myDevice;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHome3Binding(@NonNull RelativeLayout rootView, @NonNull Button btnAddDevice,
      @NonNull LinearLayout dotgroup, @NonNull RecyclerView homeRecycler,
      @NonNull LinearLayout llAddDevice, @NonNull LinearLayout llCat, @NonNull RelativeLayout lunbo,
      @NonNull LinearLayout myDevice, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.dotgroup = dotgroup;
    this.homeRecycler = homeRecycler;
    this.llAddDevice = llAddDevice;
    this.llCat = llCat;
    this.lunbo = lunbo;
    this.myDevice = myDevice;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome3Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, so the caller adds getRoot() to its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than parent, which keeps
    // the RelativeLayout cast in bind valid. Attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome3Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first null among these eight. If dotgroup and viewPager are both
      // missing, only dotgroup is reported.
      id = R.id.btnAddDevice;
      Button btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.dotgroup;
      LinearLayout dotgroup = ViewBindings.findChildViewById(rootView, id);
      if (dotgroup == null) {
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

      id = R.id.llCat;
      LinearLayout llCat = ViewBindings.findChildViewById(rootView, id);
      if (llCat == null) {
        break missingId;
      }

      // lunbo has the same type as the root but is a separate view, passed to the constructor as
      // its own argument next to rootView.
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

      // The resource ID is view_pager while the field is viewPager, so renaming either side must
      // keep the layout's ID in step.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All eight children were found, and rootView must be a RelativeLayout for this cast.
      return new FragmentHome3Binding((RelativeLayout) rootView, btnAddDevice, dotgroup,
          homeRecycler, llAddDevice, llCat, lunbo, myDevice, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_main layout: a ConstraintLayout root, a FrameLayout called frame, and five
 * numbered tab groups that each hold one LinearLayout, one ImageView and one TextView. inflate
 * always delegates to bind. bind looks every view up by id in a fixed order and builds the binding
 * only when all sixteen are found. The first missing view stops the remaining lookups and raises a
 * NullPointerException whose message carries that id's resource name. Every field is final and the
 * constructor is private, so an instance cannot be half-filled or changed after bind returns it.
 */
package com.dalneria.gyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalneria.gyapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  /**
   * Tab fields follow the pattern tabNContain, tabNImg, tabNTxt for N from 1 to 5. The ids they
   * match are spelled differently: tabN_contain for the container, but tab_N_img and tab_N_txt for
   * the other two. An id renamed in the layout must keep exactly the form used in bind.
   */
  @NonNull
  public final LinearLayout tab1Contain;

  @NonNull
  public final ImageView tab1Img;

  @NonNull
  public final TextView tab1Txt;

  @NonNull
  public final LinearLayout tab2Contain;

  @NonNull
  public final ImageView tab2Img;

  @NonNull
  public final TextView tab2Txt;

  @NonNull
  public final LinearLayout tab3Contain;

  @NonNull
  public final ImageView tab3Img;

  @NonNull
  public final TextView tab3Txt;

  @NonNull
  public final LinearLayout tab4Contain;

  @NonNull
  public final ImageView tab4Img;

  @NonNull
  public final TextView tab4Txt;

  @NonNull
  public final LinearLayout tab5Contain;

  @NonNull
  public final ImageView tab5Img;

  @NonNull
  public final TextView tab5Txt;

  /**
   * Argument order must match the field order used by bind; the three views of each tab sit next
   * to each other, so swapping two same-typed arguments would still compile but bind the wrong
   * views.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull LinearLayout tab1Contain, @NonNull ImageView tab1Img, @NonNull TextView tab1Txt,
      @NonNull LinearLayout tab2Contain, @NonNull ImageView tab2Img, @NonNull TextView tab2Txt,
      @NonNull LinearLayout tab3Contain, @NonNull ImageView tab3Img, @NonNull TextView tab3Txt,
      @NonNull LinearLayout tab4Contain, @NonNull ImageView tab4Img, @NonNull TextView tab4Txt,
      @NonNull LinearLayout tab5Contain, @NonNull ImageView tab5Img, @NonNull TextView tab5Txt) {
    this.rootView = rootView;
    this.frame = frame;
    this.tab1Contain = tab1Contain;
    this.tab1Img = tab1Img;
    this.tab1Txt = tab1Txt;
    this.tab2Contain = tab2Contain;
    this.tab2Img = tab2Img;
    this.tab2Txt = tab2Txt;
    this.tab3Contain = tab3Contain;
    this.tab3Img = tab3Img;
    this.tab3Txt = tab3Txt;
    this.tab4Contain = tab4Contain;
    this.tab4Img = tab4Img;
    this.tab4Txt = tab4Txt;
    this.tab5Contain = tab5Contain;
    this.tab5Img = tab5Img;
    this.tab5Txt = tab5Txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters to the inflated root here. The root is added to parent
    // only when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after any break it still holds the id whose
    // lookup returned null, and the error message can name it.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. For example, suppose frame,
      // tab 1 and tab 2 resolve but tab_3_img is absent. The break then skips tab_3_txt through
      // tab_5_txt, id is left at R.id.tab_3_img, and the message names that resource.
      id = R.id.frame;
      // findChildViewById returns null when no view below rootView carries the id. That null is
      // the only signal bind acts on.
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.tab1_contain;
      LinearLayout tab1Contain = ViewBindings.findChildViewById(rootView, id);
      if (tab1Contain == null) {
        break missingId;
      }

      id = R.id.tab_1_img;
      ImageView tab1Img = ViewBindings.findChildViewById(rootView, id);
      if (tab1Img == null) {
        break missingId;
      }

      id = R.id.tab_1_txt;
      TextView tab1Txt = ViewBindings.findChildViewById(rootView, id);
      if (tab1Txt == null) {
        break missingId;
      }

      id = R.id.tab2_contain;
      LinearLayout tab2Contain = ViewBindings.findChildViewById(rootView, id);
      if (tab2Contain == null) {
        break missingId;
      }

      id = R.id.tab_2_img;
      ImageView tab2Img = ViewBindings.findChildViewById(rootView, id);
      if (tab2Img == null) {
        break missingId;
      }

      id = R.id.tab_2_txt;
      TextView tab2Txt = ViewBindings.findChildViewById(rootView, id);
      if (tab2Txt == null) {
        break missingId;
      }

      id = R.id.tab3_contain;
      LinearLayout tab3Contain = ViewBindings.findChildViewById(rootView, id);
      if (tab3Contain == null) {
        break missingId;
      }

      id = R.id.tab_3_img;
      ImageView tab3Img = ViewBindings.findChildViewById(rootView, id);
      if (tab3Img == null) {
        break missingId;
      }

      id = R.id.tab_3_txt;
      TextView tab3Txt = ViewBindings.findChildViewById(rootView, id);
      if (tab3Txt == null) {
        break missingId;
      }

      id = R.id.tab4_contain;
      LinearLayout tab4Contain = ViewBindings.findChildViewById(rootView, id);
      if (tab4Contain == null) {
        break missingId;
      }

      id = R.id.tab_4_img;
      ImageView tab4Img = ViewBindings.findChildViewById(rootView, id);
      if (tab4Img == null) {
        break missingId;
      }

      id = R.id.tab_4_txt;
      TextView tab4Txt = ViewBindings.findChildViewById(rootView, id);
      if (tab4Txt == null) {
        break missingId;
      }

      id = R.id.tab5_contain;
      LinearLayout tab5Contain = ViewBindings.findChildViewById(rootView, id);
      if (tab5Contain == null) {
        break missingId;
      }

      id = R.id.tab_5_img;
      ImageView tab5Img = ViewBindings.findChildViewById(rootView, id);
      if (tab5Img == null) {
        break missingId;
      }

      id = R.id.tab_5_txt;
      TextView tab5Txt = ViewBindings.findChildViewById(rootView, id);
      if (tab5Txt == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Binding any other kind of root
      // throws ClassCastException here, after every lookup has already succeeded.
      return new ActivityMainBinding((ConstraintLayout) rootView, frame, tab1Contain, tab1Img,
          tab1Txt, tab2Contain, tab2Img, tab2Txt, tab3Contain, tab3Img, tab3Txt, tab4Contain,
          tab4Img, tab4Txt, tab5Contain, tab5Img, tab5Txt);
    }
    // getResourceName turns the numeric id back into its readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

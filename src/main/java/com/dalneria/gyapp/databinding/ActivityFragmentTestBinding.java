/*
 * Binds the activity_fragment_test layout: a FrameLayout named frame plus five tabs, each made of
 * a LinearLayout container, an ImageView and a TextView. inflate builds the tree and calls bind.
 * bind finds all sixteen child views by ID and hands them to the private constructor, so every
 * public field is non-null once a binding exists. getRoot exposes the ConstraintLayout root. Tabs
 * are held as separate numbered fields rather than an array, so code that works on a given tab
 * must name its three fields directly.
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

public final class ActivityFragmentTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  /**
   * Tab fields come in groups of three per tab, numbered 1 to 5: container, image and label.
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
   * Arguments follow field order: frame, then the container, image and text of each tab from 1 to
   * 5. Swapping two arguments of the same type would still compile but wire the wrong view.
   */
  private ActivityFragmentTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frame, @NonNull LinearLayout tab1Contain, @NonNull ImageView tab1Img,
      @NonNull TextView tab1Txt, @NonNull LinearLayout tab2Contain, @NonNull ImageView tab2Img,
      @NonNull TextView tab2Txt, @NonNull LinearLayout tab3Contain, @NonNull ImageView tab3Img,
      @NonNull TextView tab3Txt, @NonNull LinearLayout tab4Contain, @NonNull ImageView tab4Img,
      @NonNull TextView tab4Txt, @NonNull LinearLayout tab5Contain, @NonNull ImageView tab5Img,
      @NonNull TextView tab5Txt) {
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
  public static ActivityFragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added to the parent only when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each search, so after a break it holds the ID that failed.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // Container IDs have the form tab1_contain, while image and text IDs have the form tab_1_img
      // and tab_1_txt. All of them map to camelCase field names, so renaming an ID in the layout
      // changes which R.id constant is used here.
      id = R.id.tab1_contain;
      LinearLayout tab1Contain = ViewBindings.findChildViewById(rootView, id);
      if (tab1Contain == null) {
        break missingId;
      }

      // Example: if the layout lacks tab_1_img, the search fails here, the block is left and the
      // error reports that ID; tab_1_txt and every later view are never looked up.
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

      // Argument order matches the constructor, and the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityFragmentTestBinding((ConstraintLayout) rootView, frame, tab1Contain,
          tab1Img, tab1Txt, tab2Contain, tab2Img, tab2Txt, tab3Contain, tab3Img, tab3Txt,
          tab4Contain, tab4Img, tab4Txt, tab5Contain, tab5Img, tab5Txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view ends binding with this exception; a binding with null fields is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_browser2 layout, whose LinearLayout root holds navigation buttons, a URL
 * EditText with a go button, a progress bar, a log TextView and a FrameLayout named webView1.
 * inflate creates the tree from the layout resource and then calls bind. bind finds all twelve
 * child views by ID in field order and builds the binding only if every one exists. The public
 * fields are final and set once in the private constructor, so they keep pointing at the same
 * views for the binding's lifetime.
 */
package com.dalneria.gyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalneria.gyapp.R;

public final class ActivityBrowser2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack1;

  @NonNull
  public final ImageButton btnExit1;

  @NonNull
  public final ImageButton btnForward1;

  @NonNull
  public final Button btnGo1;

  @NonNull
  public final ImageButton btnHome1;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final EditText editUrl1;

  @NonNull
  public final TextView logView1;

  @NonNull
  public final LinearLayout navigation1;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final LinearLayout toolbar1;

  /**
   * Typed as FrameLayout, so only FrameLayout methods are available on it without a cast.
   */
  @NonNull
  public final FrameLayout webView1;

  private ActivityBrowser2Binding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack1,
      @NonNull ImageButton btnExit1, @NonNull ImageButton btnForward1, @NonNull Button btnGo1,
      @NonNull ImageButton btnHome1, @NonNull ImageButton btnMore, @NonNull EditText editUrl1,
      @NonNull TextView logView1, @NonNull LinearLayout navigation1,
      @NonNull ProgressBar progressBar1, @NonNull LinearLayout toolbar1,
      @NonNull FrameLayout webView1) {
    this.rootView = rootView;
    this.btnBack1 = btnBack1;
    this.btnExit1 = btnExit1;
    this.btnForward1 = btnForward1;
    this.btnGo1 = btnGo1;
    this.btnHome1 = btnHome1;
    this.btnMore = btnMore;
    this.editUrl1 = editUrl1;
    this.logView1 = logView1;
    this.navigation1 = navigation1;
    this.progressBar1 = progressBar1;
    this.toolbar1 = toolbar1;
    this.webView1 = webView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowser2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false means the root gets no parent-derived layout params
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_browser2, parent, false);
    // addView on a null parent would throw, so passing attachToParent as true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowser2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order; the first null breaks out, so later IDs are never searched.
    missingId: {
      id = R.id.btnBack1;
      ImageButton btnBack1 = ViewBindings.findChildViewById(rootView, id);
      if (btnBack1 == null) {
        break missingId;
      }

      id = R.id.btnExit1;
      ImageButton btnExit1 = ViewBindings.findChildViewById(rootView, id);
      if (btnExit1 == null) {
        break missingId;
      }

      id = R.id.btnForward1;
      ImageButton btnForward1 = ViewBindings.findChildViewById(rootView, id);
      if (btnForward1 == null) {
        break missingId;
      }

      id = R.id.btnGo1;
      // btnGo1 is a plain Button while the other navigation controls are ImageButtons. The
      // declared type must match the layout's view, or this assignment fails with a
      // ClassCastException.
      Button btnGo1 = ViewBindings.findChildViewById(rootView, id);
      if (btnGo1 == null) {
        break missingId;
      }

      id = R.id.btnHome1;
      ImageButton btnHome1 = ViewBindings.findChildViewById(rootView, id);
      if (btnHome1 == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.editUrl1;
      EditText editUrl1 = ViewBindings.findChildViewById(rootView, id);
      if (editUrl1 == null) {
        break missingId;
      }

      id = R.id.logView1;
      TextView logView1 = ViewBindings.findChildViewById(rootView, id);
      if (logView1 == null) {
        break missingId;
      }

      id = R.id.navigation1;
      LinearLayout navigation1 = ViewBindings.findChildViewById(rootView, id);
      if (navigation1 == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      LinearLayout toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }

      id = R.id.webView1;
      FrameLayout webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      // The cast to LinearLayout must match the root type that getRoot declares.
      return new ActivityBrowser2Binding((LinearLayout) rootView, btnBack1, btnExit1, btnForward1,
          btnGo1, btnHome1, btnMore, editUrl1, logView1, navigation1, progressBar1, toolbar1,
          webView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the missing view's resource name; a partial
    // binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

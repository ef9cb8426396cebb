/*
 * Holds the views of the scene_logs_item_report layout, one scene log row: the status icon, the
 * time, the message, the result text and the divider below. bind finds each child by ID and
 * throws a NullPointerException naming the first one that is missing.
 */
package com.tuya.smart.scene.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tuya.smart.scene.record.R;
import com.tuya.smart.uispecs.component.IconView;

/**
 * getRoot returns the row's LinearLayout, and the public fields give direct access to its five
 * children.
 */
public final class SceneLogsItemReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconView ivTag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExecResult;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so instances come only from bind, which checks every view for null
   * first.
   */
  private SceneLogsItemReportBinding(@NonNull LinearLayout rootView, @NonNull IconView ivTag,
      @NonNull TextView tvContent, @NonNull TextView tvExecResult, @NonNull TextView tvTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.tvContent = tvContent;
    this.tvExecResult = tvExecResult;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneLogsItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneLogsItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout always inflates with attach false and the root is added by hand. Inflating with
    // attach true would return the parent rather than the row.
    View root = inflater.inflate(R.layout.scene_logs_item_report, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneLogsItemReportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the check, so a break leaves id naming the missing view. If
    // tvExecResult is absent, id is R.id.tvExecResult, the message names it, and tvTime and
    // viewLine are not looked up.
    missingId: {
      id = R.id.ivTag;
      IconView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvExecResult;
      TextView tvExecResult = ViewBindings.findChildViewById(rootView, id);
      if (tvExecResult == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new SceneLogsItemReportBinding((LinearLayout) rootView, ivTag, tvContent, tvExecResult,
          tvTime, viewLine);
    }
    // getResourceName gives the full "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

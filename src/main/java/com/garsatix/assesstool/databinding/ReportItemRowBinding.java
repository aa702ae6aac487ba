/*
 * Binds the report_item_row list layout: a RelativeLayout root holding a delete button, a
 * general-info container, and three text views for status, time and title. bind() looks these up
 * in a fixed order. It returns a binding only when all five are found; otherwise it throws a
 * NullPointerException naming the first missing id. Both inflate() overloads end in bind().
 */
package com.garsatix.assesstool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsatix.assesstool.R;

/**
 * List item for reports
 */
public final class ReportItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton reportDelete;

  @NonNull
  public final LinearLayout reportGeneralInfo;

  @NonNull
  public final TextView reportStatus;

  @NonNull
  public final TextView reportTime;

  @NonNull
  public final TextView reportTitle;

  private ReportItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton reportDelete, @NonNull LinearLayout reportGeneralInfo,
      @NonNull TextView reportStatus, @NonNull TextView reportTime, @NonNull TextView reportTitle) {
    this.rootView = rootView;
    this.reportDelete = reportDelete;
    this.reportGeneralInfo = reportGeneralInfo;
    this.reportStatus = reportStatus;
    this.reportTime = reportTime;
    this.reportTitle = reportTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the return value as the
    // row itself. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.report_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportItemRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a shared failure exit: each failed lookup breaks out with id still set
    // to the view it was looking for. The order is delete, general info, status, time, title. For
    // example, if both status and title are missing, the error names report_status.
    missingId: {
      id = R.id.report_delete;
      ImageButton reportDelete = ViewBindings.findChildViewById(rootView, id);
      if (reportDelete == null) {
        break missingId;
      }

      id = R.id.report_general_info;
      LinearLayout reportGeneralInfo = ViewBindings.findChildViewById(rootView, id);
      if (reportGeneralInfo == null) {
        break missingId;
      }

      id = R.id.report_status;
      TextView reportStatus = ViewBindings.findChildViewById(rootView, id);
      if (reportStatus == null) {
        break missingId;
      }

      id = R.id.report_time;
      TextView reportTime = ViewBindings.findChildViewById(rootView, id);
      if (reportTime == null) {
        break missingId;
      }

      id = R.id.report_title;
      TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new ReportItemRowBinding((RelativeLayout) rootView, reportDelete, reportGeneralInfo,
          reportStatus, reportTime, reportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

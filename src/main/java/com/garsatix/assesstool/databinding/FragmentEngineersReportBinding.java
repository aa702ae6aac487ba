/*
 * Binds the fragment_engineers_report layout, exposing an editable reportArea and a title TextView
 * under a RelativeLayout root. Either inflate overload passes the inflated root to bind. bind
 * checks report_area before title and throws, naming the first one absent.
 */
package com.garsatix.assesstool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsatix.assesstool.R;

public final class FragmentEngineersReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText reportArea;

  @NonNull
  public final TextView title;

  private FragmentEngineersReportBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText reportArea, @NonNull TextView title) {
    this.rootView = rootView;
    this.reportArea = reportArea;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEngineersReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEngineersReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root that bind needs.
    // Attaching happens next and requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_engineers_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEngineersReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if report_area is missing, id still holds R.id.report_area at the break, title is
    // never looked up, and the error names report_area.
    missingId: {
      id = R.id.report_area;
      EditText reportArea = ViewBindings.findChildViewById(rootView, id);
      if (reportArea == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentEngineersReportBinding((RelativeLayout) rootView, reportArea, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

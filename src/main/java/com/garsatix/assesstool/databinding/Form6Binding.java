/*
 * Binds the form6 layout, whose root must be a RelativeLayout, and exposes its report_area edit
 * field and its title. The inflate overloads build the tree and pass its root to bind, which fails
 * with a NullPointerException naming the first of the two ids it cannot find.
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

public final class Form6Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText reportArea;

  @NonNull
  public final TextView title;

  private Form6Binding(@NonNull RelativeLayout rootView, @NonNull EditText reportArea,
      @NonNull TextView title) {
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
  public static Form6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Form6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left false so inflate returns the layout's own root for bind; parent only lets
    // the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.form6, parent, false);
    if (attachToParent) {
      // Added by hand, so passing attachToParent as true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Form6Binding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // report_area is tried before title, so if both are absent the error names report_area.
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new Form6Binding((RelativeLayout) rootView, reportArea, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

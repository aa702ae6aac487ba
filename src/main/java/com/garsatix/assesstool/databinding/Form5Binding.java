/*
 * Binds the form5 layout, whose root must be a LinearLayout, and exposes three of its children.
 * Both inflate overloads build the tree and hand its root to bind. bind finds
 * checkboxlistcontainer, energeiestitle and form_energeies in that order and throws a
 * NullPointerException naming the first one absent.
 */
package com.garsatix.assesstool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsatix.assesstool.R;

public final class Form5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkboxlistcontainer;

  @NonNull
  public final TextView energeiestitle;

  @NonNull
  public final LinearLayout formEnergeies;

  private Form5Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkboxlistcontainer, @NonNull TextView energeiestitle,
      @NonNull LinearLayout formEnergeies) {
    this.rootView = rootView;
    this.checkboxlistcontainer = checkboxlistcontainer;
    this.energeiestitle = energeiestitle;
    this.formEnergeies = formEnergeies;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Form5Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root; the caller supplies them
    // when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Form5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept false so inflate returns the layout's own root rather than parent, which
    // bind needs; parent still lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.form5, parent, false);
    if (attachToParent) {
      // Attached by hand, so passing attachToParent as true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Form5Binding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // With both energeiestitle and form_energeies absent, the error names energeiestitle, since
      // it is tried first.
      id = R.id.checkboxlistcontainer;
      LinearLayout checkboxlistcontainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxlistcontainer == null) {
        break missingId;
      }

      id = R.id.energeiestitle;
      TextView energeiestitle = ViewBindings.findChildViewById(rootView, id);
      if (energeiestitle == null) {
        break missingId;
      }

      id = R.id.form_energeies;
      LinearLayout formEnergeies = ViewBindings.findChildViewById(rootView, id);
      if (formEnergeies == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new Form5Binding((LinearLayout) rootView, checkboxlistcontainer, energeiestitle,
          formEnergeies);
    }
    // getResourceName gives the full resource name of the last id tried, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the formlist layout: a linear-layout root that holds a single ListView. The inflate
 * overloads inflate the layout and call bind on its root. bind returns a binding that holds the
 * list view, or throws with the resource name if the list view is missing.
 */
package com.garsatix.assesstool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsatix.assesstool.R;

public final class FormlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView formsListview;

  /**
   * Private; only bind creates instances, after it has found the list view.
   */
  private FormlistBinding(@NonNull LinearLayout rootView, @NonNull ListView formsListview) {
    this.rootView = rootView;
    this.formsListview = formsListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the layout root comes back; attaching to parent is done by
    // hand, and needs a non-null parent.
    View root = inflater.inflate(R.layout.formlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one required view, so on failure the reported id is always forms_listview.
      id = R.id.forms_listview;
      ListView formsListview = ViewBindings.findChildViewById(rootView, id);
      if (formsListview == null) {
        break missingId;
      }

      // Casts the given root to LinearLayout, so binding a root of another type fails here.
      return new FormlistBinding((LinearLayout) rootView, formsListview);
    }
    // Gives the exception the resource name rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

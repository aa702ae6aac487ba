/*
 * Binds the header layout, which is inflated straight into a parent supplied by the caller rather
 * than returned as a tree of its own. inflate attaches the layout's views to that parent and then
 * binds the parent itself, so getRoot returns the parent. bind requires header and user_title
 * somewhere beneath the view it is given.
 */
package com.garsatix.assesstool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsatix.assesstool.R;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView userTitle;

  private HeaderBinding(@NonNull View rootView, @NonNull RelativeLayout header,
      @NonNull TextView userTitle) {
    this.rootView = rootView;
    this.header = header;
    this.userTitle = userTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails at once with the message "parent", before any inflation, when a caller ignores the
    // non-null annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null root, this two-argument inflate attaches the inflated views to parent. Its
    // return value is not kept, because binding searches from parent.
    inflater.inflate(R.layout.header, parent);
    return bind(parent);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.user_title;
      TextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      return new HeaderBinding(rootView, header, userTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

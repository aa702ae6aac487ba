/*
 * Gives typed access to the main_menu layout: six buttons and one TextView under a RelativeLayout
 * root. The inflate overloads build the tree and pass its root to bind. bind looks up all seven
 * children in a fixed order, throws naming the first one absent, and otherwise returns an instance
 * whose final fields never change. Click handling and the TextView's contents are left to the
 * caller.
 */
package com.garsatix.assesstool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsatix.assesstool.R;

public final class MainMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button about;

  @NonNull
  public final Button fetch;

  @NonNull
  public final Button guide;

  @NonNull
  public final Button historybutton;

  @NonNull
  public final Button logout;

  @NonNull
  public final Button newform;

  @NonNull
  public final TextView xriseis;

  /**
   * Private, so bind is the only way to build one, and it has already checked every argument for
   * null.
   */
  private MainMenuBinding(@NonNull RelativeLayout rootView, @NonNull Button about,
      @NonNull Button fetch, @NonNull Button guide, @NonNull Button historybutton,
      @NonNull Button logout, @NonNull Button newform, @NonNull TextView xriseis) {
    this.rootView = rootView;
    this.about = about;
    this.fetch = fetch;
    this.guide = guide;
    this.historybutton = historybutton;
    this.logout = logout;
    this.newform = newform;
    this.xriseis = xriseis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Passing parent only gives the root fitting layout
    // params, and attaching happens in the addView below.
    View root = inflater.inflate(R.layout.main_menu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // Only the first absent view in this order is reported; if guide and xriseis are both missing,
    // the message names guide.
    missingId: {
      id = R.id.about;
      Button about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.fetch;
      Button fetch = ViewBindings.findChildViewById(rootView, id);
      if (fetch == null) {
        break missingId;
      }

      id = R.id.guide;
      Button guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.historybutton;
      Button historybutton = ViewBindings.findChildViewById(rootView, id);
      if (historybutton == null) {
        break missingId;
      }

      id = R.id.logout;
      Button logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.newform;
      Button newform = ViewBindings.findChildViewById(rootView, id);
      if (newform == null) {
        break missingId;
      }

      id = R.id.xriseis;
      TextView xriseis = ViewBindings.findChildViewById(rootView, id);
      if (xriseis == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // after all seven children are found.
      return new MainMenuBinding((RelativeLayout) rootView, about, fetch, guide, historybutton,
          logout, newform, xriseis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_actions layout, whose linear-layout root holds three TextViews, a nested
 * LinearLayout and a RecyclerView. The inflate overloads inflate the layout and hand the root to
 * bind. bind resolves the five children in order and constructs the binding only when every one is
 * found; otherwise it throws an exception naming the first missing id. No adapter, listener or
 * content is set on any view; the binding only exposes them.
 */
package com.garsatix.assesstool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsatix.assesstool.R;

public final class FragmentActionsBinding implements ViewBinding {
  /**
   * Root view; actionsLayout has the same type but is a distinct child view, told apart from the
   * root by its id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionsActionDescription;

  @NonNull
  public final TextView actionsActionTitle;

  @NonNull
  public final LinearLayout actionsLayout;

  /**
   * Exposed as found; nothing here gives it an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView actionsRecycler;

  @NonNull
  public final TextView actionsTitle;

  /**
   * Private; bind creates instances only after all five lookups have returned non-null.
   */
  private FragmentActionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionsActionDescription, @NonNull TextView actionsActionTitle,
      @NonNull LinearLayout actionsLayout, @NonNull RecyclerView actionsRecycler,
      @NonNull TextView actionsTitle) {
    this.rootView = rootView;
    this.actionsActionDescription = actionsActionDescription;
    this.actionsActionTitle = actionsActionTitle;
    this.actionsLayout = actionsLayout;
    this.actionsRecycler = actionsRecycler;
    this.actionsTitle = actionsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent or attaching; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned; attaching is done just below, only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_actions, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so when a break reaches the code after this block, id holds the
    // view that was not found.
    missingId: {
      id = R.id.actions_action_description;
      TextView actionsActionDescription = ViewBindings.findChildViewById(rootView, id);
      if (actionsActionDescription == null) {
        break missingId;
      }

      id = R.id.actions_action_title;
      TextView actionsActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionsActionTitle == null) {
        break missingId;
      }

      id = R.id.actions_layout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      // Typed lookup: a view with this id that is not a RecyclerView causes a ClassCastException,
      // not a null.
      id = R.id.actions_recycler;
      RecyclerView actionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (actionsRecycler == null) {
        break missingId;
      }

      id = R.id.actions_title;
      TextView actionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionsTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind needs a root of that type.
      return new FragmentActionsBinding((LinearLayout) rootView, actionsActionDescription,
          actionsActionTitle, actionsLayout, actionsRecycler, actionsTitle);
    }
    // Turns the failing id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

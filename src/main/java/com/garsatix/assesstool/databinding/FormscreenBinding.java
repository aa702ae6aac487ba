/*
 * Binds the formscreen layout to its views. The relative-layout root holds a confirm Button, a
 * back Button, a page status TextView, a TabLayout, a nested footer RelativeLayout and a
 * ViewPager2. The inflate overloads inflate the layout and pass its root to bind. bind checks the
 * six ids in declaration order and returns a binding only when each one resolves; otherwise it
 * throws with the name of the first missing id. The binding only exposes the references and
 * configures none of the widgets.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garsatix.assesstool.R;

public final class FormscreenBinding implements ViewBinding {
  /**
   * Layout root; the footer below is also a RelativeLayout, but it is a separate child view found
   * by its own id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView pageStatus;

  @NonNull
  public final Button tabBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout tabfooter;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private FormscreenBinding(@NonNull RelativeLayout rootView, @NonNull Button confirm,
      @NonNull TextView pageStatus, @NonNull Button tabBack, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout tabfooter, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.pageStatus = pageStatus;
    this.tabBack = tabBack;
    this.tabLayout = tabLayout;
    this.tabfooter = tabfooter;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach; the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attach so the inflater returns the layout root rather than the parent; a
    // given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.formscreen, parent, false);
    // Attaching by hand needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormscreenBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves the labeled block with id set to the lookup that failed; a full pass
    // returns from inside it.
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.page_status;
      TextView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = R.id.tab_back;
      Button tabBack = ViewBindings.findChildViewById(rootView, id);
      if (tabBack == null) {
        break missingId;
      }

      // The lookup is typed, so a view with this id that is not a TabLayout fails with
      // ClassCastException rather than returning null.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabfooter;
      RelativeLayout tabfooter = ViewBindings.findChildViewById(rootView, id);
      if (tabfooter == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; casting the given view to RelativeLayout
      // requires the layout root to be one.
      return new FormscreenBinding((RelativeLayout) rootView, confirm, pageStatus, tabBack,
          tabLayout, tabfooter, viewPager2);
    }
    // For example, if viewPager2 is the only view missing, the five earlier lookups succeed and
    // the message names viewPager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

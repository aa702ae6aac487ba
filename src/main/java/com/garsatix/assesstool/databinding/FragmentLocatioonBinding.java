/*
 * Binds the fragment_locatioon layout, all under a RelativeLayout root: nine TextInputEditText
 * fields, one TextView, an ImageButton, a FrameLayout and a ProgressBar. Both inflate overloads
 * lead to bind, which resolves the thirteen views in field order and throws on the first one
 * absent. A returned instance therefore has every field set. Nothing here reads the inputs or
 * changes any view's state; the class only hands out references.
 */
package com.garsatix.assesstool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.garsatix.assesstool.R;

public final class FragmentLocatioonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText age;

  @NonNull
  public final TextInputEditText areaidentity;

  /**
   * A plain TextView, unlike the TextInputEditText fields around it.
   */
  @NonNull
  public final TextView areaidentitytype;

  @NonNull
  public final TextInputEditText diamerisma;

  @NonNull
  public final TextInputEditText dimos;

  /**
   * locationButton, locationFrame and locationLoadingBar are looked up by ids with underscores
   * (location_button, location_frame, location_loading_bar). The layout must define them under
   * those names, not the camel-case field names.
   */
  @NonNull
  public final ImageButton locationButton;

  @NonNull
  public final FrameLayout locationFrame;

  @NonNull
  public final ProgressBar locationLoadingBar;

  @NonNull
  public final TextInputEditText locationx;

  @NonNull
  public final TextInputEditText locationy;

  @NonNull
  public final TextInputEditText nomos;

  @NonNull
  public final TextInputEditText streetAddress;

  @NonNull
  public final TextInputEditText streetTk;

  /**
   * Private, so only bind builds instances, after its null checks. Nine parameters share the
   * TextInputEditText type, so swapping two in the call from bind would compile silently; the
   * argument order there must match this signature.
   */
  private FragmentLocatioonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText age, @NonNull TextInputEditText areaidentity,
      @NonNull TextView areaidentitytype, @NonNull TextInputEditText diamerisma,
      @NonNull TextInputEditText dimos, @NonNull ImageButton locationButton,
      @NonNull FrameLayout locationFrame, @NonNull ProgressBar locationLoadingBar,
      @NonNull TextInputEditText locationx, @NonNull TextInputEditText locationy,
      @NonNull TextInputEditText nomos, @NonNull TextInputEditText streetAddress,
      @NonNull TextInputEditText streetTk) {
    this.rootView = rootView;
    this.age = age;
    this.areaidentity = areaidentity;
    this.areaidentitytype = areaidentitytype;
    this.diamerisma = diamerisma;
    this.dimos = dimos;
    this.locationButton = locationButton;
    this.locationFrame = locationFrame;
    this.locationLoadingBar = locationLoadingBar;
    this.locationx = locationx;
    this.locationy = locationy;
    this.nomos = nomos;
    this.streetAddress = streetAddress;
    this.streetTk = streetTk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocatioonBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocatioonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so inflate returns the layout root rather than parent,
    // because bind must receive the root. parent is still passed for layout params.
    View root = inflater.inflate(R.layout.fragment_locatioon, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocatioonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break leaves it at the first missing view. Example: if
    // location_frame is absent, age through location_button resolve and the break leaves id at
    // R.id.location_frame. The later views are never checked.
    missingId: {
      id = R.id.age;
      TextInputEditText age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.areaidentity;
      TextInputEditText areaidentity = ViewBindings.findChildViewById(rootView, id);
      if (areaidentity == null) {
        break missingId;
      }

      id = R.id.areaidentitytype;
      TextView areaidentitytype = ViewBindings.findChildViewById(rootView, id);
      if (areaidentitytype == null) {
        break missingId;
      }

      id = R.id.diamerisma;
      TextInputEditText diamerisma = ViewBindings.findChildViewById(rootView, id);
      if (diamerisma == null) {
        break missingId;
      }

      id = R.id.dimos;
      TextInputEditText dimos = ViewBindings.findChildViewById(rootView, id);
      if (dimos == null) {
        break missingId;
      }

      id = R.id.location_button;
      ImageButton locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.location_frame;
      FrameLayout locationFrame = ViewBindings.findChildViewById(rootView, id);
      if (locationFrame == null) {
        break missingId;
      }

      id = R.id.location_loading_bar;
      ProgressBar locationLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (locationLoadingBar == null) {
        break missingId;
      }

      id = R.id.locationx;
      TextInputEditText locationx = ViewBindings.findChildViewById(rootView, id);
      if (locationx == null) {
        break missingId;
      }

      id = R.id.locationy;
      TextInputEditText locationy = ViewBindings.findChildViewById(rootView, id);
      if (locationy == null) {
        break missingId;
      }

      id = R.id.nomos;
      TextInputEditText nomos = ViewBindings.findChildViewById(rootView, id);
      if (nomos == null) {
        break missingId;
      }

      id = R.id.street_address;
      TextInputEditText streetAddress = ViewBindings.findChildViewById(rootView, id);
      if (streetAddress == null) {
        break missingId;
      }

      id = R.id.street_tk;
      TextInputEditText streetTk = ViewBindings.findChildViewById(rootView, id);
      if (streetTk == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentLocatioonBinding((RelativeLayout) rootView, age, areaidentity,
          areaidentitytype, diamerisma, dimos, locationButton, locationFrame, locationLoadingBar,
          locationx, locationy, nomos, streetAddress, streetTk);
    }
    // Names the missing view by its resource name, such as location_frame, not the Java field
    // locationFrame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

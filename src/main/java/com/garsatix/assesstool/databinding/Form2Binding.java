/*
 * Gives screen code typed access to the thirteen required views of the form2 layout. These are
 * nine text-input fields, a spinner, an image button, a frame layout and a progress bar. The
 * static inflate methods create the tree and hand it to bind, and bind can also wrap a tree that
 * was inflated elsewhere. Either way, all thirteen ids must be present and the root must be a
 * RelativeLayout. A failure shows up as an exception naming the first missing id, rather than as a
 * null field later.
 */
package com.garsatix.assesstool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.garsatix.assesstool.R;

/**
 * Instances are immutable holders: each field is set once in the private constructor, which is
 * reached only after every lookup in bind has succeeded.
 */
public final class Form2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText age;

  @NonNull
  public final TextInputEditText areaidentity;

  @NonNull
  public final Spinner areaidentitytype;

  @NonNull
  public final TextInputEditText diamerisma;

  @NonNull
  public final TextInputEditText dimos;

  @NonNull
  public final ImageButton getLocationButton;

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
   * The constructor takes its views by position, in field order. Nine of them share the
   * TextInputEditText type, so a swapped pair in the call would still compile while wiring fields
   * to the wrong inputs.
   */
  private Form2Binding(@NonNull RelativeLayout rootView, @NonNull TextInputEditText age,
      @NonNull TextInputEditText areaidentity, @NonNull Spinner areaidentitytype,
      @NonNull TextInputEditText diamerisma, @NonNull TextInputEditText dimos,
      @NonNull ImageButton getLocationButton, @NonNull FrameLayout locationFrame,
      @NonNull ProgressBar locationLoadingBar, @NonNull TextInputEditText locationx,
      @NonNull TextInputEditText locationy, @NonNull TextInputEditText nomos,
      @NonNull TextInputEditText streetAddress, @NonNull TextInputEditText streetTk) {
    this.rootView = rootView;
    this.age = age;
    this.areaidentity = areaidentity;
    this.areaidentitytype = areaidentitytype;
    this.diamerisma = diamerisma;
    this.dimos = dimos;
    this.getLocationButton = getLocationButton;
    this.locationFrame = locationFrame;
    this.locationLoadingBar = locationLoadingBar;
    this.locationx = locationx;
    this.locationy = locationy;
    this.nomos = nomos;
    this.streetAddress = streetAddress;
    this.streetTk = streetTk;
  }

  /**
   * The narrowed RelativeLayout return type matches the cast done in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Form2Binding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and false, which yields a root that is not attached anywhere. Its
    // root-level layout attributes take no effect until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Form2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps root as the returned view
    // even when a parent is given, and bind needs that because it must receive the form's own
    // root.
    View root = inflater.inflate(R.layout.form2, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException, so
    // callers must supply a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Form2Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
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

      // The areaidentitytype lookup is typed as Spinner. A view of another type under this id
      // fails with ClassCastException at this assignment, not with the missing-id message.
      id = R.id.areaidentitytype;
      Spinner areaidentitytype = ViewBindings.findChildViewById(rootView, id);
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

      // Here the id and the field share a name. By contrast, location_frame, location_loading_bar,
      // street_address and street_tk below use underscores while their fields use camel case, so
      // searching the layout for streetTk will not find its id.
      id = R.id.getLocationButton;
      ImageButton getLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (getLocationButton == null) {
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

      // The locationx and locationy ids are separate entries, and each one is required on its own.
      // For example, a layout that has locationx but lacks locationy is reported as missing
      // locationy.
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

      // The arguments must follow the constructor's parameter order exactly, because several
      // neighbours share the same type.
      return new Form2Binding((RelativeLayout) rootView, age, areaidentity, areaidentitytype,
          diamerisma, dimos, getLocationButton, locationFrame, locationLoadingBar, locationx,
          locationy, nomos, streetAddress, streetTk);
    }
    // This point is reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

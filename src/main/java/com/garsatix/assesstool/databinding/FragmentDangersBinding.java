/*
 * Binds the fragment_dangers layout: fifteen TextView fields and seven tooltip Buttons, all under
 * a RelativeLayout root. Both inflate overloads end in bind, which resolves the twenty-two views
 * one at a time in field order and throws on the first absent id. As a result, an instance only
 * exists with every reference filled. Nothing here sets text or listeners; the class only exposes
 * the views to the code that holds the binding.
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

public final class FragmentDangersBinding implements ViewBinding {
  /**
   * Root view, stored already cast to RelativeLayout so getRoot can return the narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agecheck;

  @NonNull
  public final TextView angle;

  @NonNull
  public final TextView areaaccess;

  @NonNull
  public final TextView builddensity;

  @NonNull
  public final TextView climate;

  @NonNull
  public final TextView dailyfireindex;

  @NonNull
  public final TextView dasikikausimi;

  @NonNull
  public final TextView electricitygas;

  @NonNull
  public final TextView orientation;

  @NonNull
  public final TextView parartima3;

  @NonNull
  public final TextView parartima4;

  @NonNull
  public final TextView primaryvegetation;

  /**
   * Each tooltip Button is looked up by an id with an underscore, for example tooltipAge by
   * R.id.tooltip_age. Searching the layout for the camel-case field name will not find the view.
   */
  @NonNull
  public final Button tooltipAge;

  @NonNull
  public final Button tooltipAngle;

  @NonNull
  public final Button tooltipClimate;

  @NonNull
  public final Button tooltipNetworks;

  @NonNull
  public final Button tooltipParartima;

  @NonNull
  public final Button tooltipTopography;

  @NonNull
  public final Button tooltipVegetation;

  @NonNull
  public final TextView topography;

  @NonNull
  public final TextView vegetationzone;

  @NonNull
  public final TextView wateraccess;

  /**
   * Private, so instances come only from bind. Fifteen parameters share the TextView type and
   * seven share Button, so the compiler will not catch two of them passed in swapped order. The
   * call in bind has to follow this signature position by position.
   */
  private FragmentDangersBinding(@NonNull RelativeLayout rootView, @NonNull TextView agecheck,
      @NonNull TextView angle, @NonNull TextView areaaccess, @NonNull TextView builddensity,
      @NonNull TextView climate, @NonNull TextView dailyfireindex,
      @NonNull TextView dasikikausimi, @NonNull TextView electricitygas,
      @NonNull TextView orientation, @NonNull TextView parartima3, @NonNull TextView parartima4,
      @NonNull TextView primaryvegetation, @NonNull Button tooltipAge, @NonNull Button tooltipAngle,
      @NonNull Button tooltipClimate, @NonNull Button tooltipNetworks,
      @NonNull Button tooltipParartima, @NonNull Button tooltipTopography,
      @NonNull Button tooltipVegetation, @NonNull TextView topography,
      @NonNull TextView vegetationzone, @NonNull TextView wateraccess) {
    this.rootView = rootView;
    this.agecheck = agecheck;
    this.angle = angle;
    this.areaaccess = areaaccess;
    this.builddensity = builddensity;
    this.climate = climate;
    this.dailyfireindex = dailyfireindex;
    this.dasikikausimi = dasikikausimi;
    this.electricitygas = electricitygas;
    this.orientation = orientation;
    this.parartima3 = parartima3;
    this.parartima4 = parartima4;
    this.primaryvegetation = primaryvegetation;
    this.tooltipAge = tooltipAge;
    this.tooltipAngle = tooltipAngle;
    this.tooltipClimate = tooltipClimate;
    this.tooltipNetworks = tooltipNetworks;
    this.tooltipParartima = tooltipParartima;
    this.tooltipTopography = tooltipTopography;
    this.tooltipVegetation = tooltipVegetation;
    this.topography = topography;
    this.vegetationzone = vegetationzone;
    this.wateraccess = wateraccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, so attaching or detaching it moves every
    // field's view along with it.
    return rootView;
  }

  @NonNull
  public static FragmentDangersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDangersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the call returns the layout root itself rather than
    // parent, which is the view bind must get. parent is still passed so layout params can come
    // from it.
    View root = inflater.inflate(R.layout.fragment_dangers, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDangersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so at a break it holds the first missing id. Example: if
    // the layout lacks both tooltip_climate and wateraccess, the block breaks at tooltip_climate
    // and wateraccess is never checked. The exception then names tooltip_climate.
    missingId: {
      id = R.id.agecheck;
      TextView agecheck = ViewBindings.findChildViewById(rootView, id);
      if (agecheck == null) {
        break missingId;
      }

      id = R.id.angle;
      TextView angle = ViewBindings.findChildViewById(rootView, id);
      if (angle == null) {
        break missingId;
      }

      id = R.id.areaaccess;
      TextView areaaccess = ViewBindings.findChildViewById(rootView, id);
      if (areaaccess == null) {
        break missingId;
      }

      id = R.id.builddensity;
      TextView builddensity = ViewBindings.findChildViewById(rootView, id);
      if (builddensity == null) {
        break missingId;
      }

      id = R.id.climate;
      TextView climate = ViewBindings.findChildViewById(rootView, id);
      if (climate == null) {
        break missingId;
      }

      id = R.id.dailyfireindex;
      TextView dailyfireindex = ViewBindings.findChildViewById(rootView, id);
      if (dailyfireindex == null) {
        break missingId;
      }

      id = R.id.dasikikausimi;
      TextView dasikikausimi = ViewBindings.findChildViewById(rootView, id);
      if (dasikikausimi == null) {
        break missingId;
      }

      id = R.id.electricitygas;
      TextView electricitygas = ViewBindings.findChildViewById(rootView, id);
      if (electricitygas == null) {
        break missingId;
      }

      id = R.id.orientation;
      TextView orientation = ViewBindings.findChildViewById(rootView, id);
      if (orientation == null) {
        break missingId;
      }

      id = R.id.parartima3;
      TextView parartima3 = ViewBindings.findChildViewById(rootView, id);
      if (parartima3 == null) {
        break missingId;
      }

      id = R.id.parartima4;
      TextView parartima4 = ViewBindings.findChildViewById(rootView, id);
      if (parartima4 == null) {
        break missingId;
      }

      id = R.id.primaryvegetation;
      TextView primaryvegetation = ViewBindings.findChildViewById(rootView, id);
      if (primaryvegetation == null) {
        break missingId;
      }

      // From here the lookups switch from TextView to Button. The found view is cast to the
      // local's declared type on assignment, so a view of an unrelated type under this id fails
      // with ClassCastException instead of reaching the break.
      id = R.id.tooltip_age;
      Button tooltipAge = ViewBindings.findChildViewById(rootView, id);
      if (tooltipAge == null) {
        break missingId;
      }

      id = R.id.tooltip_angle;
      Button tooltipAngle = ViewBindings.findChildViewById(rootView, id);
      if (tooltipAngle == null) {
        break missingId;
      }

      id = R.id.tooltip_climate;
      Button tooltipClimate = ViewBindings.findChildViewById(rootView, id);
      if (tooltipClimate == null) {
        break missingId;
      }

      id = R.id.tooltip_networks;
      Button tooltipNetworks = ViewBindings.findChildViewById(rootView, id);
      if (tooltipNetworks == null) {
        break missingId;
      }

      id = R.id.tooltip_parartima;
      Button tooltipParartima = ViewBindings.findChildViewById(rootView, id);
      if (tooltipParartima == null) {
        break missingId;
      }

      id = R.id.tooltip_topography;
      Button tooltipTopography = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTopography == null) {
        break missingId;
      }

      id = R.id.tooltip_vegetation;
      Button tooltipVegetation = ViewBindings.findChildViewById(rootView, id);
      if (tooltipVegetation == null) {
        break missingId;
      }

      id = R.id.topography;
      TextView topography = ViewBindings.findChildViewById(rootView, id);
      if (topography == null) {
        break missingId;
      }

      id = R.id.vegetationzone;
      TextView vegetationzone = ViewBindings.findChildViewById(rootView, id);
      if (vegetationzone == null) {
        break missingId;
      }

      id = R.id.wateraccess;
      TextView wateraccess = ViewBindings.findChildViewById(rootView, id);
      if (wateraccess == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null. The cast requires rootView to
      // be a RelativeLayout.
      return new FragmentDangersBinding((RelativeLayout) rootView, agecheck, angle, areaaccess,
          builddensity, climate, dailyfireindex, dasikikausimi, electricitygas, orientation,
          parartima3, parartima4, primaryvegetation, tooltipAge, tooltipAngle, tooltipClimate,
          tooltipNetworks, tooltipParartima, tooltipTopography, tooltipVegetation, topography,
          vegetationzone, wateraccess);
    }
    // The message uses the layout's resource name for the id, such as tooltip_age, not the Java
    // field name tooltipAge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

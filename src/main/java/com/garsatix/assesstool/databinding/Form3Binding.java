/*
 * Binds the form3 layout to twenty-one required views: fifteen spinners and six buttons whose ids
 * begin with tooltip. Creation follows a fixed path. Inflate builds the tree and optionally adds
 * it to a parent. Bind then looks up each id in a fixed order and constructs the binding only if
 * none is missing. The root is cast to RelativeLayout, so any view passed to bind must be one.
 */
package com.garsatix.assesstool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsatix.assesstool.R;

/**
 * Each public field is final and was checked non-null before construction, so holders of a binding
 * can read any field without null checks.
 */
public final class Form3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner agecheck;

  @NonNull
  public final Spinner angle;

  @NonNull
  public final Spinner areaaccess;

  @NonNull
  public final Spinner builddensity;

  @NonNull
  public final Spinner climate;

  @NonNull
  public final Spinner dailyfireindex;

  @NonNull
  public final Spinner dasikikausimi;

  @NonNull
  public final Spinner electricitygas;

  @NonNull
  public final Spinner orientation;

  @NonNull
  public final Spinner parartima3;

  @NonNull
  public final Spinner parartima4;

  @NonNull
  public final Spinner primaryvegetation;

  /**
   * The six Button fields below are found through ids with underscores, such as tooltip_angle for
   * tooltipAngle, while every Spinner field's id matches its field name exactly.
   */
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
  public final Spinner topography;

  @NonNull
  public final Spinner vegetationzone;

  @NonNull
  public final Spinner wateraccess;

  /**
   * The constructor takes twenty-one views after the root, in the same order as the fields.
   * Fifteen of them share the Spinner type, so an order mistake in a call compiles silently and
   * binds the wrong spinner to a field.
   */
  private Form3Binding(@NonNull RelativeLayout rootView, @NonNull Spinner agecheck,
      @NonNull Spinner angle, @NonNull Spinner areaaccess, @NonNull Spinner builddensity,
      @NonNull Spinner climate, @NonNull Spinner dailyfireindex, @NonNull Spinner dasikikausimi,
      @NonNull Spinner electricitygas, @NonNull Spinner orientation, @NonNull Spinner parartima3,
      @NonNull Spinner parartima4, @NonNull Spinner primaryvegetation, @NonNull Button tooltipAngle,
      @NonNull Button tooltipClimate, @NonNull Button tooltipNetworks,
      @NonNull Button tooltipParartima, @NonNull Button tooltipTopography,
      @NonNull Button tooltipVegetation, @NonNull Spinner topography,
      @NonNull Spinner vegetationzone, @NonNull Spinner wateraccess) {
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

  /**
   * getRoot is narrowed to RelativeLayout, which is safe because bind has already cast the root to
   * that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Form3Binding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, with no parent. It must be added to a container by the caller, or
    // inflated through the three-argument form with attachToParent true.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Form3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root. Attaching happens in the
    // next step, so the returned value is always the form's own root.
    View root = inflater.inflate(R.layout.form3, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Form3Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // This is the first of twenty-one lookups. When several views are missing, only the first
      // one in this order is reported, and the rest stay unreported until that one is present.
      id = R.id.agecheck;
      Spinner agecheck = ViewBindings.findChildViewById(rootView, id);
      if (agecheck == null) {
        break missingId;
      }

      id = R.id.angle;
      Spinner angle = ViewBindings.findChildViewById(rootView, id);
      if (angle == null) {
        break missingId;
      }

      id = R.id.areaaccess;
      Spinner areaaccess = ViewBindings.findChildViewById(rootView, id);
      if (areaaccess == null) {
        break missingId;
      }

      id = R.id.builddensity;
      Spinner builddensity = ViewBindings.findChildViewById(rootView, id);
      if (builddensity == null) {
        break missingId;
      }

      id = R.id.climate;
      Spinner climate = ViewBindings.findChildViewById(rootView, id);
      if (climate == null) {
        break missingId;
      }

      id = R.id.dailyfireindex;
      Spinner dailyfireindex = ViewBindings.findChildViewById(rootView, id);
      if (dailyfireindex == null) {
        break missingId;
      }

      id = R.id.dasikikausimi;
      Spinner dasikikausimi = ViewBindings.findChildViewById(rootView, id);
      if (dasikikausimi == null) {
        break missingId;
      }

      id = R.id.electricitygas;
      Spinner electricitygas = ViewBindings.findChildViewById(rootView, id);
      if (electricitygas == null) {
        break missingId;
      }

      id = R.id.orientation;
      Spinner orientation = ViewBindings.findChildViewById(rootView, id);
      if (orientation == null) {
        break missingId;
      }

      // The lookup order follows the field names alphabetically across both view types. So when
      // parartima3 is present and parartima4 is absent, the report names parartima4, and the later
      // lookups such as primaryvegetation are never reached.
      id = R.id.parartima3;
      Spinner parartima3 = ViewBindings.findChildViewById(rootView, id);
      if (parartima3 == null) {
        break missingId;
      }

      id = R.id.parartima4;
      Spinner parartima4 = ViewBindings.findChildViewById(rootView, id);
      if (parartima4 == null) {
        break missingId;
      }

      id = R.id.primaryvegetation;
      Spinner primaryvegetation = ViewBindings.findChildViewById(rootView, id);
      if (primaryvegetation == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the assignment expects. If the view under
      // tooltip_angle exists but is not a Button, this line throws ClassCastException instead of
      // the missing-id exception.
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

      // The remaining spinners come after the tooltip buttons only because tooltipAngle through
      // tooltipVegetation sort before topography. A layout missing both tooltip_vegetation and
      // topography reports tooltip_vegetation.
      id = R.id.topography;
      Spinner topography = ViewBindings.findChildViewById(rootView, id);
      if (topography == null) {
        break missingId;
      }

      id = R.id.vegetationzone;
      Spinner vegetationzone = ViewBindings.findChildViewById(rootView, id);
      if (vegetationzone == null) {
        break missingId;
      }

      id = R.id.wateraccess;
      Spinner wateraccess = ViewBindings.findChildViewById(rootView, id);
      if (wateraccess == null) {
        break missingId;
      }

      // Reaching this call means all twenty-one lookups returned views. The cast here is the last
      // check and fails only if the root is not a RelativeLayout.
      return new Form3Binding((RelativeLayout) rootView, agecheck, angle, areaaccess,
          builddensity, climate, dailyfireindex, dasikikausimi, electricitygas, orientation,
          parartima3, parartima4, primaryvegetation, tooltipAngle, tooltipClimate, tooltipNetworks,
          tooltipParartima, tooltipTopography, tooltipVegetation, topography, vegetationzone,
          wateraccess);
    }
    // The id is converted to its resource name for the message. For example, if wateraccess is the
    // only absent view, the text ends with the wateraccess id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

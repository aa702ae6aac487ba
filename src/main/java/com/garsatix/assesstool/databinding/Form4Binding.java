/*
 * Holds typed references to the views of the form4 layout, whose root must be a RelativeLayout.
 * Both inflate overloads build the view tree and hand its root to bind. bind looks up nine
 * required children by id and fails on the first one absent; otherwise it passes them all to the
 * private constructor. The references are final, so a binding stays tied to the one tree it was
 * built from, and a freshly inflated tree needs a new call to inflate or bind.
 */
package com.garsatix.assesstool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsatix.assesstool.R;

public final class Form4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView egkatastasiKataionismou;

  @NonNull
  public final TextView epektasiKataionismou;

  @NonNull
  public final TextView foritiAntlia;

  @NonNull
  public final TextView formTitle;

  @NonNull
  public final LinearLayout measuresForm;

  @NonNull
  public final LinearLayout newBuildingForm;

  @NonNull
  public final LinearLayout oldBuildingForm;

  @NonNull
  public final Button tooltipProliptika;

  @NonNull
  public final TextView vathmos;

  private Form4Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView egkatastasiKataionismou, @NonNull TextView epektasiKataionismou,
      @NonNull TextView foritiAntlia, @NonNull TextView formTitle,
      @NonNull LinearLayout measuresForm, @NonNull LinearLayout newBuildingForm,
      @NonNull LinearLayout oldBuildingForm, @NonNull Button tooltipProliptika,
      @NonNull TextView vathmos) {
    this.rootView = rootView;
    this.egkatastasiKataionismou = egkatastasiKataionismou;
    this.epektasiKataionismou = epektasiKataionismou;
    this.foritiAntlia = foritiAntlia;
    this.formTitle = formTitle;
    this.measuresForm = measuresForm;
    this.newBuildingForm = newBuildingForm;
    this.oldBuildingForm = oldBuildingForm;
    this.tooltipProliptika = tooltipProliptika;
    this.vathmos = vathmos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Form4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the inflater builds no layout params for the
    // root until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Form4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching stays false here because inflate would then return the parent instead of the
    // layout's root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.form4, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating, so passing attachToParent as true requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Form4Binding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order and id always holds the one being tried. With both
      // foriti_antlia and vathmos absent, the message names foriti_antlia, the earlier of the two.
      id = R.id.egkatastasi_kataionismou;
      TextView egkatastasiKataionismou = ViewBindings.findChildViewById(rootView, id);
      if (egkatastasiKataionismou == null) {
        break missingId;
      }

      id = R.id.epektasi_kataionismou;
      TextView epektasiKataionismou = ViewBindings.findChildViewById(rootView, id);
      if (epektasiKataionismou == null) {
        break missingId;
      }

      id = R.id.foriti_antlia;
      TextView foritiAntlia = ViewBindings.findChildViewById(rootView, id);
      if (foritiAntlia == null) {
        break missingId;
      }

      id = R.id.form_title;
      TextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      id = R.id.measures_form;
      LinearLayout measuresForm = ViewBindings.findChildViewById(rootView, id);
      if (measuresForm == null) {
        break missingId;
      }

      id = R.id.new_building_form;
      LinearLayout newBuildingForm = ViewBindings.findChildViewById(rootView, id);
      if (newBuildingForm == null) {
        break missingId;
      }

      id = R.id.old_building_form;
      LinearLayout oldBuildingForm = ViewBindings.findChildViewById(rootView, id);
      if (oldBuildingForm == null) {
        break missingId;
      }

      id = R.id.tooltip_proliptika;
      Button tooltipProliptika = ViewBindings.findChildViewById(rootView, id);
      if (tooltipProliptika == null) {
        break missingId;
      }

      id = R.id.vathmos;
      TextView vathmos = ViewBindings.findChildViewById(rootView, id);
      if (vathmos == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new Form4Binding((RelativeLayout) rootView, egkatastasiKataionismou,
          epektasiKataionismou, foritiAntlia, formTitle, measuresForm, newBuildingForm,
          oldBuildingForm, tooltipProliptika, vathmos);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so the message
    // says which view is missing rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

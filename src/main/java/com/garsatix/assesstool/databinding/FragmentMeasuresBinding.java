/*
 * Holds typed references to the views of the fragment_measures layout so callers avoid repeated id
 * lookups. Either inflate overload builds the view tree from that layout and hands its root to
 * bind. bind finds all nine required children by id, stops at the first one absent, and otherwise
 * passes them to the private constructor, which stores them in final fields. The instance never
 * changes after construction, and getRoot gives back the tree's root.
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

public final class FragmentMeasuresBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete RelativeLayout type, so callers can add
   * this tree to a parent.
   */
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

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentMeasuresBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentMeasuresBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not resolved against any container, and
    // the caller must add the returned root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root gets layout
    // params suited to it. Attaching is done by the addView below, so the returned root is always
    // this layout's own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_measures, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasuresBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // Lookups run in this order, so when several views are absent only the first is reported; if
    // foriti_antlia and vathmos are both missing, the message names foriti_antlia.
    missingId: {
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

      // The cast assumes the layout root is a RelativeLayout; binding any other root type throws
      // ClassCastException here, after every child has been found.
      return new FragmentMeasuresBinding((RelativeLayout) rootView, egkatastasiKataionismou,
          epektasiKataionismou, foritiAntlia, formTitle, measuresForm, newBuildingForm,
          oldBuildingForm, tooltipProliptika, vathmos);
    }
    // getResourceName turns the int id into its package:id/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

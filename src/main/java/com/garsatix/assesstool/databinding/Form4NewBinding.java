/*
 * Binds the views of the form4_new layout by inflating it straight into a container the caller
 * supplies, so that container, not a new view, becomes the binding's root. inflate attaches the
 * layout's views to parent and then runs bind on parent. bind looks up twelve required descendants
 * by id and stops at the first one absent with a NullPointerException; otherwise it passes them
 * all to the private constructor. getRoot therefore returns whatever container the caller passed
 * in.
 */
package com.garsatix.assesstool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.garsatix.assesstool.R;

public final class Form4NewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView antidrasiFwtia;

  @NonNull
  public final TextView apostaseisDentrwn;

  @NonNull
  public final TextInputEditText apothikeusiUlikwn;

  @NonNull
  public final TextView dimiourgiaLoridas;

  @NonNull
  public final TextView perifraksi;

  @NonNull
  public final TextView platos1;

  @NonNull
  public final TextView platos2;

  @NonNull
  public final TextView platos3;

  @NonNull
  public final TextView stegi;

  @NonNull
  public final TextInputEditText taktikosKatharismos;

  @NonNull
  public final Button tooltipKatharismos;

  @NonNull
  public final Button tooltipUlika;

  private Form4NewBinding(@NonNull View rootView, @NonNull TextView antidrasiFwtia,
      @NonNull TextView apostaseisDentrwn, @NonNull TextInputEditText apothikeusiUlikwn,
      @NonNull TextView dimiourgiaLoridas, @NonNull TextView perifraksi, @NonNull TextView platos1,
      @NonNull TextView platos2, @NonNull TextView platos3, @NonNull TextView stegi,
      @NonNull TextInputEditText taktikosKatharismos, @NonNull Button tooltipKatharismos,
      @NonNull Button tooltipUlika) {
    this.rootView = rootView;
    this.antidrasiFwtia = antidrasiFwtia;
    this.apostaseisDentrwn = apostaseisDentrwn;
    this.apothikeusiUlikwn = apothikeusiUlikwn;
    this.dimiourgiaLoridas = dimiourgiaLoridas;
    this.perifraksi = perifraksi;
    this.platos1 = platos1;
    this.platos2 = platos2;
    this.platos3 = platos3;
    this.stegi = stegi;
    this.taktikosKatharismos = taktikosKatharismos;
    this.tooltipKatharismos = tooltipKatharismos;
    this.tooltipUlika = tooltipUlika;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Form4NewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here with a
    // NullPointerException named after the parameter before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent and returns the parent, so its return
    // value adds nothing and is ignored.
    inflater.inflate(R.layout.form4_new, parent);
    // Binding against parent rather than a separate root means the lookups search everything under
    // that container, including any children it already held.
    return bind(parent);
  }

  @NonNull
  public static Form4NewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Ids are tried in this fixed order, so when several views are absent the error names the
      // first of them. For example, with platos2 and stegi both absent, it names platos2.
      id = R.id.antidrasi_fwtia;
      TextView antidrasiFwtia = ViewBindings.findChildViewById(rootView, id);
      if (antidrasiFwtia == null) {
        break missingId;
      }

      id = R.id.apostaseis_dentrwn;
      TextView apostaseisDentrwn = ViewBindings.findChildViewById(rootView, id);
      if (apostaseisDentrwn == null) {
        break missingId;
      }

      id = R.id.apothikeusi_ulikwn;
      // findChildViewById returns whatever type the variable asks for, so a view with this id that
      // is not a TextInputEditText fails with ClassCastException at this assignment rather than
      // returning null.
      TextInputEditText apothikeusiUlikwn = ViewBindings.findChildViewById(rootView, id);
      if (apothikeusiUlikwn == null) {
        break missingId;
      }

      id = R.id.dimiourgia_loridas;
      TextView dimiourgiaLoridas = ViewBindings.findChildViewById(rootView, id);
      if (dimiourgiaLoridas == null) {
        break missingId;
      }

      id = R.id.perifraksi;
      TextView perifraksi = ViewBindings.findChildViewById(rootView, id);
      if (perifraksi == null) {
        break missingId;
      }

      id = R.id.platos1;
      TextView platos1 = ViewBindings.findChildViewById(rootView, id);
      if (platos1 == null) {
        break missingId;
      }

      id = R.id.platos2;
      TextView platos2 = ViewBindings.findChildViewById(rootView, id);
      if (platos2 == null) {
        break missingId;
      }

      id = R.id.platos3;
      TextView platos3 = ViewBindings.findChildViewById(rootView, id);
      if (platos3 == null) {
        break missingId;
      }

      id = R.id.stegi;
      TextView stegi = ViewBindings.findChildViewById(rootView, id);
      if (stegi == null) {
        break missingId;
      }

      id = R.id.taktikos_katharismos;
      TextInputEditText taktikosKatharismos = ViewBindings.findChildViewById(rootView, id);
      if (taktikosKatharismos == null) {
        break missingId;
      }

      id = R.id.tooltip_katharismos;
      Button tooltipKatharismos = ViewBindings.findChildViewById(rootView, id);
      if (tooltipKatharismos == null) {
        break missingId;
      }

      id = R.id.tooltip_ulika;
      Button tooltipUlika = ViewBindings.findChildViewById(rootView, id);
      if (tooltipUlika == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; no cast is needed because the root is
      // kept as a plain View.
      return new Form4NewBinding(rootView, antidrasiFwtia, apostaseisDentrwn, apothikeusiUlikwn,
          dimiourgiaLoridas, perifraksi, platos1, platos2, platos3, stegi, taktikosKatharismos,
          tooltipKatharismos, tooltipUlika);
    }
    // Converts the last id tried into its full resource name, so a failure names the missing entry
    // rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

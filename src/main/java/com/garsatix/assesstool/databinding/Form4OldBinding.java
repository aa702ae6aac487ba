/*
 * Binds the views of the form4_old layout by inflating it directly into a container the caller
 * supplies, which then serves as the binding's root. inflate attaches the layout to parent and
 * calls bind on that parent. bind resolves fourteen required descendants, all with ids ending in
 * _old, in a fixed order. It throws a NullPointerException naming the first one absent; otherwise
 * it stores them in public final fields through the private constructor. Nothing is attached or
 * searched again after construction, so the fields keep pointing at the views found at bind time.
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

public final class Form4OldBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind accepts any view; after inflate it is the parent the caller
   * passed, so getRoot returns that container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView apostaseisDentrwnOld;

  /**
   * Typed TextInputEditText, so the lookup in bind casts to that class: a view with this id of
   * another class fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final TextInputEditText apothikeusiUlikwnOld;

  @NonNull
  public final TextView diodosOld;

  @NonNull
  public final TextView egkivotismosOld;

  @NonNull
  public final TextView kalipsiKoufomatwnOld;

  @NonNull
  public final TextView koufomataOld;

  @NonNull
  public final TextView perifraksiOld;

  @NonNull
  public final TextView pirantoxaOld;

  @NonNull
  public final TextView stegiOld;

  @NonNull
  public final TextView stomiaOld;

  @NonNull
  public final TextInputEditText taktikosKatharismosOld;

  /**
   * This field and tooltipUlikaOld are looked up as Button, so their ids must name button views in
   * the layout for bind to succeed.
   */
  @NonNull
  public final Button tooltipKatharismosOld;

  @NonNull
  public final Button tooltipUlikaOld;

  @NonNull
  public final TextView vafiOld;

  private Form4OldBinding(@NonNull View rootView, @NonNull TextView apostaseisDentrwnOld,
      @NonNull TextInputEditText apothikeusiUlikwnOld, @NonNull TextView diodosOld,
      @NonNull TextView egkivotismosOld, @NonNull TextView kalipsiKoufomatwnOld,
      @NonNull TextView koufomataOld, @NonNull TextView perifraksiOld,
      @NonNull TextView pirantoxaOld, @NonNull TextView stegiOld, @NonNull TextView stomiaOld,
      @NonNull TextInputEditText taktikosKatharismosOld, @NonNull Button tooltipKatharismosOld,
      @NonNull Button tooltipUlikaOld, @NonNull TextView vafiOld) {
    this.rootView = rootView;
    this.apostaseisDentrwnOld = apostaseisDentrwnOld;
    this.apothikeusiUlikwnOld = apothikeusiUlikwnOld;
    this.diodosOld = diodosOld;
    this.egkivotismosOld = egkivotismosOld;
    this.kalipsiKoufomatwnOld = kalipsiKoufomatwnOld;
    this.koufomataOld = koufomataOld;
    this.perifraksiOld = perifraksiOld;
    this.pirantoxaOld = pirantoxaOld;
    this.stegiOld = stegiOld;
    this.stomiaOld = stomiaOld;
    this.taktikosKatharismosOld = taktikosKatharismosOld;
    this.tooltipKatharismosOld = tooltipKatharismosOld;
    this.tooltipUlikaOld = tooltipUlikaOld;
    this.vafiOld = vafiOld;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Form4OldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this explicit check makes a null parent fail
    // at once with a NullPointerException that names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the layout and returns the parent,
    // which is why the result is not kept.
    inflater.inflate(R.layout.form4_old, parent);
    // bind runs on parent rather than on a new root, so every lookup searches the whole container,
    // including children it held before this call.
    return bind(parent);
  }

  @NonNull
  public static Form4OldBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The lookups follow this order and id always holds the current one. If both stegi_old and
      // vafi_old are absent, the error names stegi_old because it is tried first.
      id = R.id.apostaseis_dentrwn_old;
      TextView apostaseisDentrwnOld = ViewBindings.findChildViewById(rootView, id);
      if (apostaseisDentrwnOld == null) {
        break missingId;
      }

      id = R.id.apothikeusi_ulikwn_old;
      TextInputEditText apothikeusiUlikwnOld = ViewBindings.findChildViewById(rootView, id);
      if (apothikeusiUlikwnOld == null) {
        break missingId;
      }

      id = R.id.diodos_old;
      TextView diodosOld = ViewBindings.findChildViewById(rootView, id);
      if (diodosOld == null) {
        break missingId;
      }

      id = R.id.egkivotismos_old;
      TextView egkivotismosOld = ViewBindings.findChildViewById(rootView, id);
      if (egkivotismosOld == null) {
        break missingId;
      }

      id = R.id.kalipsi_koufomatwn_old;
      TextView kalipsiKoufomatwnOld = ViewBindings.findChildViewById(rootView, id);
      if (kalipsiKoufomatwnOld == null) {
        break missingId;
      }

      id = R.id.koufomata_old;
      TextView koufomataOld = ViewBindings.findChildViewById(rootView, id);
      if (koufomataOld == null) {
        break missingId;
      }

      id = R.id.perifraksi_old;
      TextView perifraksiOld = ViewBindings.findChildViewById(rootView, id);
      if (perifraksiOld == null) {
        break missingId;
      }

      id = R.id.pirantoxa_old;
      TextView pirantoxaOld = ViewBindings.findChildViewById(rootView, id);
      if (pirantoxaOld == null) {
        break missingId;
      }

      id = R.id.stegi_old;
      TextView stegiOld = ViewBindings.findChildViewById(rootView, id);
      if (stegiOld == null) {
        break missingId;
      }

      id = R.id.stomia_old;
      TextView stomiaOld = ViewBindings.findChildViewById(rootView, id);
      if (stomiaOld == null) {
        break missingId;
      }

      id = R.id.taktikos_katharismos_old;
      TextInputEditText taktikosKatharismosOld = ViewBindings.findChildViewById(rootView, id);
      if (taktikosKatharismosOld == null) {
        break missingId;
      }

      id = R.id.tooltip_katharismos_old;
      Button tooltipKatharismosOld = ViewBindings.findChildViewById(rootView, id);
      if (tooltipKatharismosOld == null) {
        break missingId;
      }

      id = R.id.tooltip_ulika_old;
      Button tooltipUlikaOld = ViewBindings.findChildViewById(rootView, id);
      if (tooltipUlikaOld == null) {
        break missingId;
      }

      id = R.id.vafi_old;
      TextView vafiOld = ViewBindings.findChildViewById(rootView, id);
      if (vafiOld == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; the root is stored uncast as a
      // plain View.
      return new Form4OldBinding(rootView, apostaseisDentrwnOld, apothikeusiUlikwnOld, diodosOld,
          egkivotismosOld, kalipsiKoufomatwnOld, koufomataOld, perifraksiOld, pirantoxaOld,
          stegiOld, stomiaOld, taktikosKatharismosOld, tooltipKatharismosOld, tooltipUlikaOld,
          vafiOld);
    }
    // getResourceName maps the last id tried to its full resource name for the message, so the
    // failure names the missing entry rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

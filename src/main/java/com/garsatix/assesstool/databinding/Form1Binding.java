/*
 * Binds the form1 layout, a RelativeLayout holding one checkbox and nine text-input fields, to
 * typed fields so screen code can read and fill the form without id lookups. Callers either
 * inflate a fresh copy, optionally adding it to a parent, or bind a view tree that already exists.
 * Both paths end in bind, which checks each of the ten required views and builds the binding only
 * when all are present. The root must be a RelativeLayout, because bind casts it.
 */
package com.garsatix.assesstool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.garsatix.assesstool.R;

/**
 * Fields are final and set once, and the constructor is private, so instances come only from bind
 * after every lookup has passed.
 */
public final class Form1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox enimerosi;

  @NonNull
  public final TextInputEditText xAFM;

  @NonNull
  public final TextInputEditText xAddress;

  @NonNull
  public final TextInputEditText xArtaf;

  @NonNull
  public final TextInputEditText xDoy;

  @NonNull
  public final TextInputEditText xEmail;

  @NonNull
  public final TextInputEditText xFathersname;

  @NonNull
  public final TextInputEditText xLastname;

  @NonNull
  public final TextInputEditText xName;

  @NonNull
  public final TextInputEditText xPhone;

  private Form1Binding(@NonNull RelativeLayout rootView, @NonNull CheckBox enimerosi,
      @NonNull TextInputEditText xAFM, @NonNull TextInputEditText xAddress,
      @NonNull TextInputEditText xArtaf, @NonNull TextInputEditText xDoy,
      @NonNull TextInputEditText xEmail, @NonNull TextInputEditText xFathersname,
      @NonNull TextInputEditText xLastname, @NonNull TextInputEditText xName,
      @NonNull TextInputEditText xPhone) {
    this.rootView = rootView;
    this.enimerosi = enimerosi;
    this.xAFM = xAFM;
    this.xAddress = xAddress;
    this.xArtaf = xArtaf;
    this.xDoy = xDoy;
    this.xEmail = xEmail;
    this.xFathersname = xFathersname;
    this.xLastname = xLastname;
    this.xName = xName;
    this.xPhone = xPhone;
  }

  /**
   * getRoot returns RelativeLayout rather than View, so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Form1Binding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for a detached copy: with no parent, nothing is attached and the root's
    // layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Form1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attaching
    // is left false so the inflated root, not the parent, is what comes back and reaches bind.
    View root = inflater.inflate(R.layout.form1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Form1Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Ids are checked in this order, so if both xEmail and xPhone are absent the exception names
      // xEmail, the earlier one.
      id = R.id.enimerosi;
      CheckBox enimerosi = ViewBindings.findChildViewById(rootView, id);
      if (enimerosi == null) {
        break missingId;
      }

      id = R.id.xAFM;
      TextInputEditText xAFM = ViewBindings.findChildViewById(rootView, id);
      if (xAFM == null) {
        break missingId;
      }

      id = R.id.xAddress;
      TextInputEditText xAddress = ViewBindings.findChildViewById(rootView, id);
      if (xAddress == null) {
        break missingId;
      }

      id = R.id.xArtaf;
      TextInputEditText xArtaf = ViewBindings.findChildViewById(rootView, id);
      if (xArtaf == null) {
        break missingId;
      }

      id = R.id.xDoy;
      TextInputEditText xDoy = ViewBindings.findChildViewById(rootView, id);
      if (xDoy == null) {
        break missingId;
      }

      id = R.id.xEmail;
      TextInputEditText xEmail = ViewBindings.findChildViewById(rootView, id);
      if (xEmail == null) {
        break missingId;
      }

      id = R.id.xFathersname;
      TextInputEditText xFathersname = ViewBindings.findChildViewById(rootView, id);
      if (xFathersname == null) {
        break missingId;
      }

      id = R.id.xLastname;
      TextInputEditText xLastname = ViewBindings.findChildViewById(rootView, id);
      if (xLastname == null) {
        break missingId;
      }

      id = R.id.xName;
      TextInputEditText xName = ViewBindings.findChildViewById(rootView, id);
      if (xName == null) {
        break missingId;
      }

      id = R.id.xPhone;
      TextInputEditText xPhone = ViewBindings.findChildViewById(rootView, id);
      if (xPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a RelativeLayout, even when
      // every id above was found beneath it.
      return new Form1Binding((RelativeLayout) rootView, enimerosi, xAFM, xAddress, xArtaf, xDoy,
          xEmail, xFathersname, xLastname, xName, xPhone);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_customer layout to typed references: one CheckBox and nine TextInputEditText
 * fields, kept beside the RelativeLayout root. Both inflate overloads lead into bind. bind looks
 * up each view by id and then either returns a fully populated instance or throws if any view is
 * absent, so every public field is non-null once an instance exists. Fields are final, so a
 * binding always points at the same views of the one hierarchy it was built from.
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

public final class FragmentCustomerBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, already cast to RelativeLayout in bind; getRoot hands it back
   * unchanged.
   */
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

  /**
   * Private, so bind is the only way to get an instance, and it calls this constructor only after
   * checking every argument for null.
   */
  private FragmentCustomerBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox enimerosi,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: inflating with true would return parent instead of the
    // layout's own root, and bind needs that root. Passing parent here still lets the layout take
    // its layout params from it.
    View root = inflater.inflate(R.layout.fragment_customer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup, so a break leaves id naming the first missing
    // view in this order. Example: if both xAFM and xDoy are absent, the break happens at xAFM,
    // xDoy is never checked, and the message names xAFM.
    missingId: {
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

      // Reached only when all ten lookups returned non-null. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentCustomerBinding((RelativeLayout) rootView, enimerosi, xAFM, xAddress,
          xArtaf, xDoy, xEmail, xFathersname, xLastname, xName, xPhone);
    }
    // Converts the numeric id left by the break into its resource name, so the error names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

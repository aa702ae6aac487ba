/*
 * Gives typed access to the six required views of the loginscreen layout, under a LinearLayout
 * root. The inflate overloads build the tree and pass its root to bind. bind looks each view up by
 * id in a fixed order and throws naming the first one absent. Otherwise it builds an instance
 * whose final fields never change. The email and password text stays in the TextInputEditText
 * views themselves and is not copied here.
 */
package com.garsatix.assesstool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.garsatix.assesstool.R;

public final class LoginscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText emailfield;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextInputEditText passwordfield;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final CheckBox remembermeCheckbox;

  /**
   * Private, so instances come only from bind after every view has been found non-null.
   */
  private LoginscreenBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText emailfield,
      @NonNull Button loginButton, @NonNull ImageView logoImage,
      @NonNull TextInputEditText passwordfield, @NonNull Button registerButton,
      @NonNull CheckBox remembermeCheckbox) {
    this.rootView = rootView;
    this.emailfield = emailfield;
    this.loginButton = loginButton;
    this.logoImage = logoImage;
    this.passwordfield = passwordfield;
    this.registerButton = registerButton;
    this.remembermeCheckbox = remembermeCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add the returned LinearLayout to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; parent only provides layout params for the root, and the addView
    // below attaches when requested.
    View root = inflater.inflate(R.layout.loginscreen, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginscreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // Because lookups follow this order, only the first missing view is reported; if login_button
    // and rememberme_checkbox are both absent, the message names login_button.
    missingId: {
      id = R.id.emailfield;
      // Assigning the result casts the found view to the declared type, so a view with this id but
      // a different class throws ClassCastException here rather than the missing-id error.
      TextInputEditText emailfield = ViewBindings.findChildViewById(rootView, id);
      if (emailfield == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.passwordfield;
      TextInputEditText passwordfield = ViewBindings.findChildViewById(rootView, id);
      if (passwordfield == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.rememberme_checkbox;
      CheckBox remembermeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (remembermeCheckbox == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LoginscreenBinding((LinearLayout) rootView, emailfield, loginButton, logoImage,
          passwordfield, registerButton, remembermeCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the camera and gallery buttons of the photodialog layout, which sit under a LinearLayout
 * root. inflate() builds the layout and passes it to bind(). bind() looks up each button by id and
 * fails at once, naming the missing id, if either one is absent.
 */
package com.garsatix.assesstool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsatix.assesstool.R;

/**
 * Dialog containing options for adding a photo, either from gallery or camera.
 */
public final class PhotodialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addFromCamera;

  @NonNull
  public final Button addFromGallery;

  private PhotodialogBinding(@NonNull LinearLayout rootView, @NonNull Button addFromCamera,
      @NonNull Button addFromGallery) {
    this.rootView = rootView;
    this.addFromCamera = addFromCamera;
    this.addFromGallery = addFromGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotodialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotodialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the layout the parent's layout parameters. Keeping attach false means
    // the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.photodialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotodialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this block it holds the id of the
    // first missing view. The camera button is checked before the gallery button.
    missingId: {
      id = R.id.addFromCamera;
      Button addFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (addFromCamera == null) {
        break missingId;
      }

      id = R.id.addFromGallery;
      Button addFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (addFromGallery == null) {
        break missingId;
      }

      return new PhotodialogBinding((LinearLayout) rootView, addFromCamera, addFromGallery);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the save_dialog layout, which holds one EditText for the saved name under a LinearLayout
 * root. inflate() creates the view and passes it to bind(), which looks up the field and throws if
 * it is absent.
 */
package com.garsatix.assesstool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsatix.assesstool.R;

/**
 * Dialog for setting the name an assessment is saved with.
 */
public final class SaveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText saveName;

  private SaveDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText saveName) {
    this.rootView = rootView;
    this.saveName = saveName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout parameters. The view is attached by addView below, so
    // the returned root is the dialog layout.
    View root = inflater.inflate(R.layout.save_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveDialogBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break from this block always means save_name was missing, and
    // the error names it by its resource name.
    missingId: {
      id = R.id.save_name;
      EditText saveName = ViewBindings.findChildViewById(rootView, id);
      if (saveName == null) {
        break missingId;
      }

      return new SaveDialogBinding((LinearLayout) rootView, saveName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the form8 layout, whose linear-layout root holds seven Buttons and a finish title
 * TextView. Five of the buttons are export buttons; the other two delete the form and exit to the
 * menu. The inflate overloads inflate the layout and hand its root to bind. bind resolves the
 * eight child views in the order they are declared and builds the binding only when all are
 * present; otherwise it throws, naming the first id it could not find.
 */
package com.garsatix.assesstool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsatix.assesstool.R;

public final class Form8Binding implements ViewBinding {
  /**
   * Layout root; bind casts the given view to LinearLayout, so a root of any other type fails when
   * the binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteForm;

  @NonNull
  public final Button exitToMenu;

  @NonNull
  public final Button exportClient;

  @NonNull
  public final Button exportDangers;

  @NonNull
  public final Button exportEngineer;

  @NonNull
  public final Button exportPhotos;

  @NonNull
  public final Button exportReport;

  @NonNull
  public final TextView finishTitle;

  /**
   * Private; instances come only from bind, after each of the eight lookups has returned non-null.
   */
  private Form8Binding(@NonNull LinearLayout rootView, @NonNull Button deleteForm,
      @NonNull Button exitToMenu, @NonNull Button exportClient, @NonNull Button exportDangers,
      @NonNull Button exportEngineer, @NonNull Button exportPhotos, @NonNull Button exportReport,
      @NonNull TextView finishTitle) {
    this.rootView = rootView;
    this.deleteForm = deleteForm;
    this.exitToMenu = exitToMenu;
    this.exportClient = exportClient;
    this.exportDangers = exportDangers;
    this.exportEngineer = exportEngineer;
    this.exportPhotos = exportPhotos;
    this.exportReport = exportReport;
    this.finishTitle = finishTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Form8Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Form8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root; parent, if given,
    // only supplies layout parameters here.
    View root = inflater.inflate(R.layout.form8, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Form8Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first button or text view that
    // was not found.
    missingId: {
      // Looked up first, so if several views are missing, a missing delete_form is the one
      // reported.
      id = R.id.delete_form;
      Button deleteForm = ViewBindings.findChildViewById(rootView, id);
      if (deleteForm == null) {
        break missingId;
      }

      id = R.id.exit_to_menu;
      Button exitToMenu = ViewBindings.findChildViewById(rootView, id);
      if (exitToMenu == null) {
        break missingId;
      }

      id = R.id.export_client;
      Button exportClient = ViewBindings.findChildViewById(rootView, id);
      if (exportClient == null) {
        break missingId;
      }

      id = R.id.export_dangers;
      Button exportDangers = ViewBindings.findChildViewById(rootView, id);
      if (exportDangers == null) {
        break missingId;
      }

      id = R.id.export_engineer;
      Button exportEngineer = ViewBindings.findChildViewById(rootView, id);
      if (exportEngineer == null) {
        break missingId;
      }

      id = R.id.export_photos;
      Button exportPhotos = ViewBindings.findChildViewById(rootView, id);
      if (exportPhotos == null) {
        break missingId;
      }

      id = R.id.export_report;
      Button exportReport = ViewBindings.findChildViewById(rootView, id);
      if (exportReport == null) {
        break missingId;
      }

      // The same id name appears in the completion fragment's binding, but each binding searches
      // only the root it is given.
      id = R.id.finish_title;
      TextView finishTitle = ViewBindings.findChildViewById(rootView, id);
      if (finishTitle == null) {
        break missingId;
      }

      // Reached only when all eight views were found; this cast is what ties bind to a
      // LinearLayout root.
      return new Form8Binding((LinearLayout) rootView, deleteForm, exitToMenu, exportClient,
          exportDangers, exportEngineer, exportPhotos, exportReport, finishTitle);
    }
    // Converts the failing id into its resource name, and the exception carries that name in its
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

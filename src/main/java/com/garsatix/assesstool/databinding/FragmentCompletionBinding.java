/*
 * Binds the fragment_completion layout, whose linear-layout root holds six CardButtonHorizontal
 * components and a finish title TextView. One of these components deletes the report and five
 * export it. The inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * seven children in declaration order and returns a binding only if all of them exist; the first
 * one missing ends the search with an exception carrying its resource name. Each field refers to
 * the app's own card component, so the layout must use that class for each of those ids.
 */
package com.garsatix.assesstool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsatix.assesstool.R;
import com.garsatix.assesstool.components.CardButtonHorizontal;

public final class FragmentCompletionBinding implements ViewBinding {
  /**
   * Layout root; bind obtains it by casting the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardButtonHorizontal deleteReportButton;

  @NonNull
  public final CardButtonHorizontal exportClientButton;

  @NonNull
  public final CardButtonHorizontal exportDangersButton;

  @NonNull
  public final CardButtonHorizontal exportEngineerButton;

  @NonNull
  public final CardButtonHorizontal exportPhotosButton;

  @NonNull
  public final CardButtonHorizontal exportReportButton;

  @NonNull
  public final TextView finishTitle;

  /**
   * Private; only bind calls it, and only after every lookup has returned non-null.
   */
  private FragmentCompletionBinding(@NonNull LinearLayout rootView,
      @NonNull CardButtonHorizontal deleteReportButton,
      @NonNull CardButtonHorizontal exportClientButton,
      @NonNull CardButtonHorizontal exportDangersButton,
      @NonNull CardButtonHorizontal exportEngineerButton,
      @NonNull CardButtonHorizontal exportPhotosButton,
      @NonNull CardButtonHorizontal exportReportButton, @NonNull TextView finishTitle) {
    this.rootView = rootView;
    this.deleteReportButton = deleteReportButton;
    this.exportClientButton = exportClientButton;
    this.exportDangersButton = exportDangersButton;
    this.exportEngineerButton = exportEngineerButton;
    this.exportPhotosButton = exportPhotosButton;
    this.exportReportButton = exportReportButton;
    this.finishTitle = finishTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller is responsible for adding
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root; a non-null parent still provides
    // its layout parameters.
    View root = inflater.inflate(R.layout.fragment_completion, parent, false);
    // Calls addView on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a full set of views returns from inside it, and any break falls through to
    // the exception with id naming the first view that was not found.
    missingId: {
      id = R.id.delete_report_button;
      // Typed lookup: a view with this id that is not a CardButtonHorizontal causes a
      // ClassCastException rather than a null.
      CardButtonHorizontal deleteReportButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteReportButton == null) {
        break missingId;
      }

      id = R.id.export_client_button;
      CardButtonHorizontal exportClientButton = ViewBindings.findChildViewById(rootView, id);
      if (exportClientButton == null) {
        break missingId;
      }

      id = R.id.export_dangers_button;
      CardButtonHorizontal exportDangersButton = ViewBindings.findChildViewById(rootView, id);
      if (exportDangersButton == null) {
        break missingId;
      }

      id = R.id.export_engineer_button;
      CardButtonHorizontal exportEngineerButton = ViewBindings.findChildViewById(rootView, id);
      if (exportEngineerButton == null) {
        break missingId;
      }

      id = R.id.export_photos_button;
      CardButtonHorizontal exportPhotosButton = ViewBindings.findChildViewById(rootView, id);
      if (exportPhotosButton == null) {
        break missingId;
      }

      id = R.id.export_report_button;
      CardButtonHorizontal exportReportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportReportButton == null) {
        break missingId;
      }

      // The same id name is used in form8's binding; each bind searches only the root passed to
      // it, so the two do not collide.
      id = R.id.finish_title;
      TextView finishTitle = ViewBindings.findChildViewById(rootView, id);
      if (finishTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded, so every field of the new binding is
      // non-null.
      return new FragmentCompletionBinding((LinearLayout) rootView, deleteReportButton,
          exportClientButton, exportDangersButton, exportEngineerButton, exportPhotosButton,
          exportReportButton, finishTitle);
    }
    // For example, if export_photos_button is absent, the four earlier lookups succeed, id stays
    // at that value, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown at bind time, so a layout without a required view is caught
    // when the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

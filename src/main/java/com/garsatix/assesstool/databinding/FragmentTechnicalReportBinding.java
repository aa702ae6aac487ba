/*
 * Gives typed access to the views of the fragment_technical_report layout, whose root is a
 * ScrollView. The inflate overloads build that tree and pass its root to bind. bind looks up all
 * thirteen required children in a fixed order and throws on the first one absent. Otherwise it
 * passes them to the private constructor, which stores them in final fields that never change. The
 * text typed into the notes fields lives in those EditText views, not in this object.
 */
package com.garsatix.assesstool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsatix.assesstool.R;

public final class FragmentTechnicalReportBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as ScrollView, so callers can add the scrolling
   * container directly.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each ...Notes EditText has a ...Title TextView of the same prefix, but this class links the
   * two in no way; each is found and stored separately.
   */
  @NonNull
  public final EditText dangerSpecsNotes;

  @NonNull
  public final TextView dangerSpecsTitle;

  @NonNull
  public final EditText materialSpecsNotes;

  @NonNull
  public final TextView materialSpecsTitle;

  @NonNull
  public final EditText neighboringBuildingsNotes;

  @NonNull
  public final TextView neighboringBuildingsTitle;

  @NonNull
  public final EditText otherCommentsNotes;

  @NonNull
  public final TextView otherCommentsTitle;

  @NonNull
  public final EditText otherImportantNotes;

  @NonNull
  public final TextView otherImportantTitle;

  @NonNull
  public final EditText surroundingAreaNotes;

  @NonNull
  public final TextView surroundingAreaTitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build one, and it has already checked every argument for
   * null.
   */
  private FragmentTechnicalReportBinding(@NonNull ScrollView rootView,
      @NonNull EditText dangerSpecsNotes, @NonNull TextView dangerSpecsTitle,
      @NonNull EditText materialSpecsNotes, @NonNull TextView materialSpecsTitle,
      @NonNull EditText neighboringBuildingsNotes, @NonNull TextView neighboringBuildingsTitle,
      @NonNull EditText otherCommentsNotes, @NonNull TextView otherCommentsTitle,
      @NonNull EditText otherImportantNotes, @NonNull TextView otherImportantTitle,
      @NonNull EditText surroundingAreaNotes, @NonNull TextView surroundingAreaTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.dangerSpecsNotes = dangerSpecsNotes;
    this.dangerSpecsTitle = dangerSpecsTitle;
    this.materialSpecsNotes = materialSpecsNotes;
    this.materialSpecsTitle = materialSpecsTitle;
    this.neighboringBuildingsNotes = neighboringBuildingsNotes;
    this.neighboringBuildingsTitle = neighboringBuildingsTitle;
    this.otherCommentsNotes = otherCommentsNotes;
    this.otherCommentsTitle = otherCommentsTitle;
    this.otherImportantNotes = otherImportantNotes;
    this.otherImportantTitle = otherImportantTitle;
    this.surroundingAreaNotes = surroundingAreaNotes;
    this.surroundingAreaTitle = surroundingAreaTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTechnicalReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes are not resolved against any container,
    // and the caller attaches the returned ScrollView itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTechnicalReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only supplies layout params, and the
    // addView below attaches when requested. The value passed to bind is therefore always the
    // layout's ScrollView root, not the parent.
    View root = inflater.inflate(R.layout.fragment_technical_report, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTechnicalReportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // Lookups follow this order, so only the first missing view is reported; if
    // material_specs_title and title are both absent, the message names material_specs_title.
    missingId: {
      id = R.id.danger_specs_notes;
      EditText dangerSpecsNotes = ViewBindings.findChildViewById(rootView, id);
      if (dangerSpecsNotes == null) {
        break missingId;
      }

      id = R.id.danger_specs_title;
      TextView dangerSpecsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dangerSpecsTitle == null) {
        break missingId;
      }

      id = R.id.material_specs_notes;
      EditText materialSpecsNotes = ViewBindings.findChildViewById(rootView, id);
      if (materialSpecsNotes == null) {
        break missingId;
      }

      id = R.id.material_specs_title;
      TextView materialSpecsTitle = ViewBindings.findChildViewById(rootView, id);
      if (materialSpecsTitle == null) {
        break missingId;
      }

      id = R.id.neighboring_buildings_notes;
      EditText neighboringBuildingsNotes = ViewBindings.findChildViewById(rootView, id);
      if (neighboringBuildingsNotes == null) {
        break missingId;
      }

      id = R.id.neighboring_buildings_title;
      TextView neighboringBuildingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (neighboringBuildingsTitle == null) {
        break missingId;
      }

      id = R.id.other_comments_notes;
      EditText otherCommentsNotes = ViewBindings.findChildViewById(rootView, id);
      if (otherCommentsNotes == null) {
        break missingId;
      }

      id = R.id.other_comments_title;
      TextView otherCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherCommentsTitle == null) {
        break missingId;
      }

      id = R.id.other_important_notes;
      EditText otherImportantNotes = ViewBindings.findChildViewById(rootView, id);
      if (otherImportantNotes == null) {
        break missingId;
      }

      id = R.id.other_important_title;
      TextView otherImportantTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherImportantTitle == null) {
        break missingId;
      }

      id = R.id.surrounding_area_notes;
      EditText surroundingAreaNotes = ViewBindings.findChildViewById(rootView, id);
      if (surroundingAreaNotes == null) {
        break missingId;
      }

      id = R.id.surrounding_area_title;
      TextView surroundingAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (surroundingAreaTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ScrollView; any other root type throws
      // ClassCastException once every child has been found.
      return new FragmentTechnicalReportBinding((ScrollView) rootView, dangerSpecsNotes,
          dangerSpecsTitle, materialSpecsNotes, materialSpecsTitle, neighboringBuildingsNotes,
          neighboringBuildingsTitle, otherCommentsNotes, otherCommentsTitle, otherImportantNotes,
          otherImportantTitle, surroundingAreaNotes, surroundingAreaTitle, title);
    }
    // Converts the numeric id of the failed lookup into its package:id/name resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

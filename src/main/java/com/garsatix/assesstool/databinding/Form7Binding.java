/*
 * Binds the form7 layout to typed fields so callers can read and edit its views without their own
 * lookups. The layout is a scroll view that holds six pairs of a title TextView and a notes
 * EditText, plus one overall title. Both inflate overloads inflate the layout and pass its root to
 * bind, and a caller that already has the inflated view can call bind directly. bind looks up all
 * thirteen child views in a fixed order and constructs the binding only when every one is found.
 * Otherwise it throws an exception naming the first id it could not resolve.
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

public final class Form7Binding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind obtains it by casting the view it was given, so a root
   * that is not a ScrollView fails there.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every view field is set once, by the private constructor, and bind calls that constructor only
   * after each lookup returned non-null.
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
   * Private, so the only way to get an instance is bind, which has already checked every argument.
   */
  private Form7Binding(@NonNull ScrollView rootView, @NonNull EditText dangerSpecsNotes,
      @NonNull TextView dangerSpecsTitle, @NonNull EditText materialSpecsNotes,
      @NonNull TextView materialSpecsTitle, @NonNull EditText neighboringBuildingsNotes,
      @NonNull TextView neighboringBuildingsTitle, @NonNull EditText otherCommentsNotes,
      @NonNull TextView otherCommentsTitle, @NonNull EditText otherImportantNotes,
      @NonNull TextView otherImportantTitle, @NonNull EditText surroundingAreaNotes,
      @NonNull TextView surroundingAreaTitle, @NonNull TextView title) {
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
  public static Form7Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place getRoot() into a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Form7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout's own root rather than
    // the parent; a non-null parent still supplies layout parameters to that root.
    View root = inflater.inflate(R.layout.form7, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Form7Binding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up; each assignment comes before its lookup,
    // so after a break it names the view that was missing.
    int id;
    // Labeled block: a search that finds every view returns from inside it, and any break jumps to
    // the error code after it.
    missingId: {
      id = R.id.danger_specs_notes;
      // Result is null when no view has this id; a view that has the id but is of another class
      // makes the generic assignment fail with ClassCastException.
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

      // Last lookup; for example, if only title is absent, the twelve earlier lookups succeed, id
      // still holds R.id.title at the break, and the exception names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeeded, so every argument passed to the
      // constructor is non-null.
      return new Form7Binding((ScrollView) rootView, dangerSpecsNotes, dangerSpecsTitle,
          materialSpecsNotes, materialSpecsTitle, neighboringBuildingsNotes,
          neighboringBuildingsTitle, otherCommentsNotes, otherCommentsTitle, otherImportantNotes,
          otherImportantTitle, surroundingAreaNotes, surroundingAreaTitle, title);
    }
    // Turns the numeric id into its full resource name so the message identifies the view; for
    // example, a missing danger_specs_title gives a message that ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing inside bind means a layout without a required view is caught when the binding is
    // created, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the vertical card-button layout to the same two fields, cardImage and cardTitle, that the
 * horizontal card binding exposes, so code can fill either card the same way. Inflation goes
 * directly into a required parent, and binding then runs over that parent, so getRoot returns the
 * caller's container. Binding fails with an exception naming the first id that was not found.
 */
package com.garsatix.assesstool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsatix.assesstool.R;

public final class CardButtonVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardTitle;

  private CardButtonVerticalBinding(@NonNull View rootView, @NonNull ImageView cardImage,
      @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardButtonVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This is a run-time guard for the NonNull contract: a null parent fails here with a clear
    // argument name instead of deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the card's views to the non-null parent, and bind then
    // finds them by searching that parent.
    inflater.inflate(R.layout.card_button_vertical, parent);
    return bind(parent);
  }

  @NonNull
  public static CardButtonVerticalBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // The lookup order decides the report: when both views are absent, card_image is named and
    // card_title is never checked.
    missingId: {
      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      return new CardButtonVerticalBinding(rootView, cardImage, cardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Resolving the numeric id to its resource name makes the message show a readable id instead
    // of a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

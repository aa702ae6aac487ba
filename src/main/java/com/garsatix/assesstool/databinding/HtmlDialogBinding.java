/*
 * Gives typed access to the html_dialog layout, a LinearLayout wrapping one WebView. The inflate
 * overloads build the tree and pass its root to bind. bind requires the WebView, throws naming it
 * when it is absent, and otherwise returns an instance holding both views.
 */
package com.garsatix.assesstool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsatix.assesstool.R;

public final class HtmlDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView simpleWebView;

  private HtmlDialogBinding(@NonNull LinearLayout rootView, @NonNull WebView simpleWebView) {
    this.rootView = rootView;
    this.simpleWebView = simpleWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes stay unresolved until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtmlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the optional addView below attaches, so bind receives the
    // LinearLayout root.
    View root = inflater.inflate(R.layout.html_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtmlDialogBinding bind(@NonNull View rootView) {
    // id is set before the single lookup, so when the WebView is absent the message names
    // simpleWebView.
    int id;
    missingId: {
      id = R.id.simpleWebView;
      WebView simpleWebView = ViewBindings.findChildViewById(rootView, id);
      if (simpleWebView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, and any other root type throws ClassCastException
      // here.
      return new HtmlDialogBinding((LinearLayout) rootView, simpleWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * bind looks up the toolbar and the WebView by id under a given root and wraps them. Both inflate
 * overloads inflate the layout and hand its root to bind, so every instance holds non-null views.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

/**
 * Holds the child views of R.layout.activity_agreement: the toolbar and the page's WebView.
 */
public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView viewWeb;

  /**
   * Private: instances come only from bind, after both views were found.
   */
  private ActivityAgreementBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull WebView viewWeb) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewWeb = viewWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that inflate returns the layout's own root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is toolbar then viewWeb; if both are missing, only toolbar is reported.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewWeb;
      WebView viewWeb = ViewBindings.findChildViewById(rootView, id);
      if (viewWeb == null) {
        break missingId;
      }

      return new ActivityAgreementBinding((LinearLayout) rootView, toolbar, viewWeb);
    }
    // getResourceName gives package:type/entry, so a missing WebView is reported as the app
    // package followed by ":id/viewWeb".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the activity_video_on_line layout onto four typed child views plus its LinearLayout root.
 * Both inflate overloads end in bind, which checks each child under the root in a set order. It
 * builds the binding only when every lookup succeeds; otherwise it throws with the resource name
 * of the first id that came back empty. Fields are final, so a binding never outlives or switches
 * its view tree.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

/**
 * Holds R.layout.activity_video_on_line: the link input with its clear control and the submit
 * button.
 */
public final class ActivityVideoOnLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The clear control named in the class comment is this TextView; the binding types it as
   * TextView, not Button.
   */
  @NonNull
  public final TextView imDeldetText;

  @NonNull
  public final EditText viewEdLink;

  @NonNull
  public final Button viewSubmitLink;

  @NonNull
  public final Toolbar viewToolbar;

  private ActivityVideoOnLineBinding(@NonNull LinearLayout rootView, @NonNull TextView imDeldetText,
      @NonNull EditText viewEdLink, @NonNull Button viewSubmitLink, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.imDeldetText = imDeldetText;
    this.viewEdLink = viewEdLink;
    this.viewSubmitLink = viewSubmitLink;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoOnLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoOnLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching goes through addView.
    View root = inflater.inflate(R.layout.activity_video_on_line, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      // Attaching through addView after inflating unattached means bind always receives the
      // layout's own root, whichever way attachToParent is set.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView; the root itself is never matched by id.
   */
  @NonNull
  public static ActivityVideoOnLineBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id.
    int id;
    missingId: {
      // Checked first, so a layout missing both imDeldetText and viewToolbar reports imDeldetText.
      id = R.id.imDeldetText;
      TextView imDeldetText = ViewBindings.findChildViewById(rootView, id);
      if (imDeldetText == null) {
        break missingId;
      }

      id = R.id.viewEdLink;
      EditText viewEdLink = ViewBindings.findChildViewById(rootView, id);
      if (viewEdLink == null) {
        break missingId;
      }

      id = R.id.viewSubmitLink;
      Button viewSubmitLink = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitLink == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // All four lookups returned non-null views here; the cast to LinearLayout throws
      // ClassCastException if the layout root has another type.
      return new ActivityVideoOnLineBinding((LinearLayout) rootView, imDeldetText, viewEdLink,
          viewSubmitLink, viewToolbar);
    }
    // Converts the int still stored in id into its package-qualified name, so the error message
    // shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

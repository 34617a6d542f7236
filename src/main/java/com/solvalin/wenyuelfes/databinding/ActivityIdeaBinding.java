/*
 * Gives typed access to the feedback layout's toolbar, text field and submit button, either after
 * inflating the layout or by binding a tree that already exists. Both inflate overloads route
 * through bind. bind resolves each child by id below the root and builds the binding only when all
 * three are present. Otherwise it throws, naming the first missing id.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

/**
 * Holds the child views of R.layout.activity_idea: the toolbar, the feedback text and its button.
 */
public final class ActivityIdeaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText viewFeed;

  @NonNull
  public final Button viewSubmit;

  private ActivityIdeaBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull EditText viewFeed, @NonNull Button viewSubmit) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewFeed = viewFeed;
    this.viewSubmit = viewSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout params still come from parent. Attaching is done
    // separately by addView, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdeaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewFeed;
      EditText viewFeed = ViewBindings.findChildViewById(rootView, id);
      if (viewFeed == null) {
        break missingId;
      }

      id = R.id.viewSubmit;
      Button viewSubmit = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed. A root of another type
      // with all children present therefore fails with ClassCastException, not with the
      // missing-view exception.
      return new ActivityIdeaBinding((LinearLayout) rootView, toolbar, viewFeed, viewSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

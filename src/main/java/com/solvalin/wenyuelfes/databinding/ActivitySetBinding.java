/*
 * Wraps the activity_set layout, finding its toolbar, one TextView and five RelativeLayouts and
 * holding them with the CoordinatorLayout root. Both inflate overloads end in bind, which checks
 * the seven views in declaration order. It either returns a full binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout viewCX;

  @NonNull
  public final TextView viewCode;

  @NonNull
  public final RelativeLayout viewTC;

  @NonNull
  public final RelativeLayout viewYH;

  @NonNull
  public final RelativeLayout viewYS;

  @NonNull
  public final RelativeLayout viewZX;

  /**
   * Called only from bind after every lookup has succeeded, so each field is non-null.
   */
  private ActivitySetBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout viewCX, @NonNull TextView viewCode, @NonNull RelativeLayout viewTC,
      @NonNull RelativeLayout viewYH, @NonNull RelativeLayout viewYS,
      @NonNull RelativeLayout viewZX) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewCX = viewCX;
    this.viewCode = viewCode;
    this.viewTC = viewTC;
    this.viewYH = viewYH;
    this.viewYS = viewYS;
    this.viewZX = viewZX;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, while a
    // non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // A break leaves id set to the view just looked up; for instance, a layout that holds toolbar,
    // viewCX and viewCode but lacks viewTC ends with id equal to the viewTC id.
    missingId: {
      id = R.id.toolbar;
      // Matches descendants of rootView only; a view of another class under the toolbar id throws
      // ClassCastException here instead of the missing-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewCX;
      RelativeLayout viewCX = ViewBindings.findChildViewById(rootView, id);
      if (viewCX == null) {
        break missingId;
      }

      id = R.id.viewCode;
      TextView viewCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCode == null) {
        break missingId;
      }

      id = R.id.viewTC;
      RelativeLayout viewTC = ViewBindings.findChildViewById(rootView, id);
      if (viewTC == null) {
        break missingId;
      }

      id = R.id.viewYH;
      RelativeLayout viewYH = ViewBindings.findChildViewById(rootView, id);
      if (viewYH == null) {
        break missingId;
      }

      id = R.id.viewYS;
      RelativeLayout viewYS = ViewBindings.findChildViewById(rootView, id);
      if (viewYS == null) {
        break missingId;
      }

      id = R.id.viewZX;
      RelativeLayout viewZX = ViewBindings.findChildViewById(rootView, id);
      if (viewZX == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout, or this cast throws after all seven lookups have
      // passed.
      return new ActivitySetBinding((CoordinatorLayout) rootView, toolbar, viewCX, viewCode, viewTC,
          viewYH, viewYS, viewZX);
    }
    // getResourceName turns the stored numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

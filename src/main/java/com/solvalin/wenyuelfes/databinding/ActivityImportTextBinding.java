/*
 * Binds the text import layout so callers reach its tab bar, pager and toolbar as typed fields.
 * inflate creates the view tree and hands it to bind, and bind can also be called on a tree that
 * already exists. bind looks up children below the root in the order tab layout, pager, toolbar,
 * and stops at the first absent one. The constructor therefore only ever receives non-null views.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solvalin.wenyuelfes.R;

/**
 * Holds the views of R.layout.activity_import_text: toolbar, one tab per text set and the pager.
 */
public final class ActivityImportTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout viewTabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final Toolbar viewToolbar;

  private ActivityImportTextBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout viewTabLayout, @NonNull ViewPager2 viewPager2,
      @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.viewTabLayout = viewTabLayout;
    this.viewPager2 = viewPager2;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout_ attributes resolve against it. The
    // addView below does the attaching and throws when parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.activity_import_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the tab layout is missing, the pager and toolbar are never looked up, and the exception
      // names only viewTabLayout.
      id = R.id.viewTabLayout;
      TabLayout viewTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once all three children are found.
      return new ActivityImportTextBinding((LinearLayout) rootView, viewTabLayout, viewPager2,
          viewToolbar);
    }
    // Reached only by a break. getResourceName resolves id to a package:id/entry name, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

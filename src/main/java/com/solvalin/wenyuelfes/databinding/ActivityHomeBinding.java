package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.solvalin.wenyuelfes.R;

/**
 * Holds R.layout.activity_home: the page container and the bottom navigation bar below it.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationBar bottomNavigationBar;

  @NonNull
  public final ViewPager vpMainView;

  private ActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationBar bottomNavigationBar, @NonNull ViewPager vpMainView) {
    this.rootView = rootView;
    this.bottomNavigationBar = bottomNavigationBar;
    this.vpMainView = vpMainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching goes through addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView; the root itself is never matched by id.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id.
    int id;
    missingId: {
      id = R.id.bottom_navigation_bar;
      BottomNavigationBar bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.vp_main_View;
      ViewPager vpMainView = ViewBindings.findChildViewById(rootView, id);
      if (vpMainView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityHomeBinding((LinearLayout) rootView, bottomNavigationBar, vpMainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

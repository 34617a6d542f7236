/*
 * Binds the activity_audio_list layout to typed fields. inflate turns the layout into a view tree
 * and hands its root to bind. bind looks up eight required children by id and passes them, with
 * the root, to the private constructor. Since bind is the only caller of that constructor, every
 * public field is non-null once an instance exists. The first child that cannot be found stops the
 * lookup and raises a NullPointerException naming that id.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

public final class ActivityAudioListBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so the layout's top element must be a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imSearch;

  @NonNull
  public final TextView viewConfirm;

  /**
   * Bound to the id viewPager_, with a trailing underscore, not to an id named viewPager.
   */
  @NonNull
  public final LinearLayout viewPager;

  @NonNull
  public final RecyclerView viewRecyclerView;

  @NonNull
  public final RelativeLayout viewSeach;

  @NonNull
  public final ImageView viewSort;

  @NonNull
  public final Toolbar viewToolbar;

  private ActivityAudioListBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView imSearch, @NonNull TextView viewConfirm,
      @NonNull LinearLayout viewPager, @NonNull RecyclerView viewRecyclerView,
      @NonNull RelativeLayout viewSeach, @NonNull ImageView viewSort, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imSearch = imSearch;
    this.viewConfirm = viewConfirm;
    this.viewPager = viewPager;
    this.viewRecyclerView = viewRecyclerView;
    this.viewSeach = viewSeach;
    this.viewSort = viewSort;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left unattached.
   */
  @NonNull
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // always done by hand on the next lines, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioListBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, leave the block with its id.
    int id;
    // id is declared outside the block so that after a break it still holds the id whose lookup
    // failed. The order of the lookups decides which id is reported when several are missing: if
    // both im_search and viewSort are absent, the message names im_search.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.im_search;
      ImageView imSearch = ViewBindings.findChildViewById(rootView, id);
      if (imSearch == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      id = R.id.viewPager_;
      LinearLayout viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewRecyclerView;
      RecyclerView viewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewSeach;
      RelativeLayout viewSeach = ViewBindings.findChildViewById(rootView, id);
      if (viewSeach == null) {
        break missingId;
      }

      id = R.id.viewSort;
      ImageView viewSort = ViewBindings.findChildViewById(rootView, id);
      if (viewSort == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast throws a ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new ActivityAudioListBinding((CoordinatorLayout) rootView, etSearch, imSearch,
          viewConfirm, viewPager, viewRecyclerView, viewSeach, viewSort, viewToolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

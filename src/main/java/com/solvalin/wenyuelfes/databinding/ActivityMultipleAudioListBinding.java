/*
 * Binds the multi-select audio list layout, giving typed references to the toolbar, sort icon,
 * search container with its icon and input, the list and the confirm control. Views come either
 * from inflate, which builds the tree from the layout, or from bind on an existing tree. Both
 * paths end in bind. bind checks seven ids in a fixed order and constructs the binding only when
 * every child exists. Because the fields are final, every public field stays non-null for the
 * binding's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

/**
 * Holds the views of R.layout.activity_multiple_audio_list: search, sort, the audio list and confirm.
 */
public final class ActivityMultipleAudioListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar viewToolbar;

  @NonNull
  public final ImageView viewSort;

  @NonNull
  public final RelativeLayout viewSeach;

  @NonNull
  public final ImageView imSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView viewRecyclerView;

  @NonNull
  public final TextView viewConfirm;

  private ActivityMultipleAudioListBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar viewToolbar,
      @NonNull ImageView viewSort,
      @NonNull RelativeLayout viewSeach,
      @NonNull ImageView imSearch,
      @NonNull EditText etSearch,
      @NonNull RecyclerView viewRecyclerView,
      @NonNull TextView viewConfirm) {
    this.rootView = rootView;
    this.viewToolbar = viewToolbar;
    this.viewSort = viewSort;
    this.viewSeach = viewSeach;
    this.imSearch = imSearch;
    this.etSearch = etSearch;
    this.viewRecyclerView = viewRecyclerView;
    this.viewConfirm = viewConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes be resolved against it, while attaching is
    // left to addView below. addView throws when parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.activity_multiple_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleAudioListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first null lookup breaks out with id still set to that child, so later children are
      // never searched. For example, if viewSort and viewConfirm are both absent, the message
      // names only viewSort.
      id = R.id.viewToolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      id = R.id.viewSort;
      ImageView viewSort = ViewBindings.findChildViewById(rootView, id);
      if (viewSort == null) {
        break missingId;
      }

      id = R.id.viewSeach;
      RelativeLayout viewSeach = ViewBindings.findChildViewById(rootView, id);
      if (viewSeach == null) {
        break missingId;
      }

      // The ids here are im_search and et_search while the fields are imSearch and etSearch. Each
      // lookup must use the layout's id, not the field name.
      id = R.id.im_search;
      ImageView imSearch = ViewBindings.findChildViewById(rootView, id);
      if (imSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.viewRecyclerView;
      RecyclerView viewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a wrong root type surfaces as ClassCastException
      // only when all seven children were found.
      return new ActivityMultipleAudioListBinding((LinearLayout) rootView, viewToolbar, viewSort, viewSeach, imSearch, etSearch, viewRecyclerView, viewConfirm);
    }
    // Resolves the failing id to its package:id/entry name, such as one ending in id/viewSort,
    // before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the home screen layout so callers need not look each one
 * up. Callers get an instance from inflate, which builds fragment_home and hands it to bind, or
 * they call bind directly on a view tree that already exists. bind looks up nine child views by id
 * in a fixed order. It then either wraps them, with the scroll root, in a new object or throws,
 * naming the first id it could not find.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

/**
 * Instances come only from bind, through the private constructor, so every public field refers to
 * a view that was actually found.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to NestedScrollView. getRoot returns it, and it is never
   * looked up by id.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout ViewList;

  @NonNull
  public final RelativeLayout ViewText;

  @NonNull
  public final RelativeLayout viewFile;

  @NonNull
  public final RelativeLayout viewLong;

  @NonNull
  public final RelativeLayout viewOnline;

  @NonNull
  public final RelativeLayout viewVideo;

  @NonNull
  public final RelativeLayout viewVideoOnLine;

  @NonNull
  public final ImageView viewVip;

  @NonNull
  public final RelativeLayout viewVocie;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull RelativeLayout ViewList,
      @NonNull RelativeLayout ViewText, @NonNull RelativeLayout viewFile,
      @NonNull RelativeLayout viewLong, @NonNull RelativeLayout viewOnline,
      @NonNull RelativeLayout viewVideo, @NonNull RelativeLayout viewVideoOnLine,
      @NonNull ImageView viewVip, @NonNull RelativeLayout viewVocie) {
    this.rootView = rootView;
    this.ViewList = ViewList;
    this.ViewText = ViewText;
    this.viewFile = viewFile;
    this.viewLong = viewLong;
    this.viewOnline = viewOnline;
    this.viewVideo = viewVideo;
    this.viewVideoOnLine = viewVideoOnLine;
    this.viewVip = viewVip;
    this.viewVocie = viewVocie;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it give the root layout params suited to that parent,
   * while the false flag leaves the adding to this method. When attachToParent is true, parent
   * must not be null, since it receives addView.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so when a break leaves the block, id still
    // holds the resource that was not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception below.
    // Only a run in which all nine lookups succeed returns a binding.
    missingId: {
      id = R.id.ViewList;
      RelativeLayout ViewList = ViewBindings.findChildViewById(rootView, id);
      if (ViewList == null) {
        break missingId;
      }

      id = R.id.ViewText;
      RelativeLayout ViewText = ViewBindings.findChildViewById(rootView, id);
      if (ViewText == null) {
        break missingId;
      }

      id = R.id.viewFile;
      RelativeLayout viewFile = ViewBindings.findChildViewById(rootView, id);
      // For example, if ViewList and ViewText are found but viewFile is not, the break happens
      // with id equal to R.id.viewFile, and the six later lookups never run.
      if (viewFile == null) {
        break missingId;
      }

      id = R.id.viewLong;
      RelativeLayout viewLong = ViewBindings.findChildViewById(rootView, id);
      if (viewLong == null) {
        break missingId;
      }

      id = R.id.viewOnline;
      RelativeLayout viewOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewOnline == null) {
        break missingId;
      }

      id = R.id.viewVideo;
      RelativeLayout viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      id = R.id.viewVideoOnLine;
      RelativeLayout viewVideoOnLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoOnLine == null) {
        break missingId;
      }

      id = R.id.viewVip;
      ImageView viewVip = ViewBindings.findChildViewById(rootView, id);
      if (viewVip == null) {
        break missingId;
      }

      id = R.id.viewVocie;
      RelativeLayout viewVocie = ViewBindings.findChildViewById(rootView, id);
      if (viewVocie == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a NestedScrollView,
      // even if every child was found.
      return new FragmentHomeBinding((NestedScrollView) rootView, ViewList, ViewText, viewFile,
          viewLong, viewOnline, viewVideo, viewVideoOnLine, viewVip, viewVocie);
    }
    // Turns the id into a readable name such as "com.solvalin.wenyuelfes:id/ViewList" for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one item_files row: inflate creates the row view, and bind collects its four text views
 * below the LinearLayout root. bind resolves them in the order tvDuration, tvName, tvSize, tvTime,
 * stops at the first id that is not found, and throws a NullPointerException carrying that id's
 * resource name. Each binding instance holds final references to a single inflated row.
 */
package com.solvalin.wenyuelfes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

/**
 * Binding for one item_files row. tvDuration shows the file's path.
 */
public final class ItemFilesBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind casts the given root to LinearLayout, so that cast fails
   * for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  private ItemFilesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDuration,
      @NonNull TextView tvName, @NonNull TextView tvSize, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the row gets the parent's layout params but is not
   * added, leaving attaching to the caller.
   */
  @NonNull
  public static ItemFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching goes through addView.
    View root = inflater.inflate(R.layout.item_files, parent, false);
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
  public static ItemFilesBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id.
    int id;
    missingId: {
      // tvDuration is checked first, so if several row views are missing, the exception names
      // tvDuration before the others.
      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed, so every field is set.
      return new ItemFilesBinding((LinearLayout) rootView, tvDuration, tvName, tvSize, tvTime);
    }
    // id keeps the last value assigned before the break, so the message names exactly the view
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

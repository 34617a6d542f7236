/*
 * Wraps the inflated login layout so callers reach its six child views through typed final fields
 * instead of repeated lookups. Both inflate overloads funnel into bind, which looks up each child
 * by id below the root. Only a complete set of children reaches the private constructor. Callers
 * either inflate a new tree or bind one that already exists. An instance holds nothing beyond
 * these view references and the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.wenyuelfes.R;

/**
 * Holds R.layout.activity_hua_wei_login: phone and code inputs, the code request, the phone login
 * and the WeChat login entry.
 */
public final class ActivityHuaWeiLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewBack;

  @NonNull
  public final EditText viewCode;

  @NonNull
  public final TextView viewGetCode;

  @NonNull
  public final TextView viewLogin;

  @NonNull
  public final EditText viewPhone;

  @NonNull
  public final Button viewPhoneLogin;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ActivityHuaWeiLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView viewBack,
      @NonNull EditText viewCode, @NonNull TextView viewGetCode, @NonNull TextView viewLogin,
      @NonNull EditText viewPhone, @NonNull Button viewPhoneLogin) {
    this.rootView = rootView;
    this.viewBack = viewBack;
    this.viewCode = viewCode;
    this.viewGetCode = viewGetCode;
    this.viewLogin = viewLogin;
    this.viewPhone = viewPhone;
    this.viewPhoneLogin = viewPhoneLogin;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuaWeiLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a parent, and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuaWeiLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching goes through addView.
    View root = inflater.inflate(R.layout.activity_hua_wei_login, parent, false);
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
  public static ActivityHuaWeiLoginBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when several children are absent only the first is
      // reported. If viewCode and viewLogin were both missing, the message would name viewCode.
      id = R.id.viewBack;
      TextView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewCode;
      EditText viewCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCode == null) {
        break missingId;
      }

      id = R.id.viewGetCode;
      TextView viewGetCode = ViewBindings.findChildViewById(rootView, id);
      if (viewGetCode == null) {
        break missingId;
      }

      id = R.id.viewLogin;
      TextView viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }

      id = R.id.viewPhone;
      EditText viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.viewPhoneLogin;
      Button viewPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneLogin == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityHuaWeiLoginBinding((LinearLayout) rootView, viewBack, viewCode,
          viewGetCode, viewLogin, viewPhone, viewPhoneLogin);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into a name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

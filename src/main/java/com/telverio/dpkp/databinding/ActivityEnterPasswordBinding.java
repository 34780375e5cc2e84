/*
 * Holds typed references to the enter-password screen's views so callers skip repeated lookups.
 * Either inflate overload builds the layout and hands its root to bind. bind looks up the required
 * descendants in alphabetical order of their names, and either builds the binding or throws naming
 * the first one absent.
 */
package com.telverio.dpkp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telverio.dpkp.R;

/**
 * Binding for activity_enter_password: greeting, password field, login and forgot-password buttons
 * and loading indicator; the root ScrollView doubles as main.
 */
public final class ActivityEnterPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and set once in the private constructor. Only bind calls that
   * constructor, and only after every lookup has succeeded, so no field is null.
   */
  @NonNull
  public final MaterialButton btnForgotPassword;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ScrollView main;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvDescription;

  private ActivityEnterPasswordBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnForgotPassword, @NonNull MaterialButton btnLogin,
      @NonNull TextInputEditText etPassword, @NonNull ScrollView main, @NonNull SpinKitView spinKit,
      @NonNull TextInputLayout tilPassword, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.main = main;
    this.spinKit = spinKit;
    this.tilPassword = tilPassword;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached so the parent only supplies layout params; attaching with a null parent
   * throws.
   */
  @NonNull
  public static ActivityEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so addView
    // below attaches it and bind searches the right view.
    View root = inflater.inflate(R.layout.activity_enter_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterPasswordBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds its resource ID.
    int id;
    missingId: {
      id = R.id.btn_forgot_password;
      // findChildViewById searches below rootView, not rootView itself, so main has to be taken
      // from the root by a cast instead.
      MaterialButton btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        // Checks stop at the first miss, so if btn_forgot_password and btn_login are both absent,
        // the message names btn_forgot_password.
        break missingId;
      }

      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The root doubles as main; a different root type throws ClassCastException here.
      ScrollView main = (ScrollView) rootView;

      // The cast for main runs after the first three lookups. So a wrong root type together with a
      // missing btn_login yields NullPointerException, not ClassCastException.
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The same root object goes in as both rootView and main. This cast cannot fail, because the
      // identical cast for main already succeeded.
      return new ActivityEnterPasswordBinding((ScrollView) rootView, btnForgotPassword, btnLogin,
          etPassword, main, spinKit, tilPassword, tvDescription);
    }
    // Only reached by a break, so id is the resource ID of the first required view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives a package:type/entry name, so the message ends in id/tv_description
    // when that view is the one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

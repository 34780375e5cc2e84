/*
 * Holds typed references to the views of activity_create_password, found once so callers avoid
 * repeated lookups. inflate builds the view tree and hands it to bind. bind looks up each required
 * id in turn and either returns a binding or throws, naming the first id it could not find. The
 * root ScrollView is reached both through getRoot and through main.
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
 * Binding for activity_create_password: the registration form (name, email, password and its
 * confirmation), save button and loading indicator; the root ScrollView doubles as main.
 */
public final class ActivityCreatePasswordBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object as main.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFullname;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ScrollView main;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFullname;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvDescription;

  /**
   * Private, so every instance comes from bind after each view has been found non-null.
   */
  private ActivityCreatePasswordBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSave, @NonNull TextInputEditText etConfirmPassword,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etFullname,
      @NonNull TextInputEditText etPassword, @NonNull ScrollView main, @NonNull SpinKitView spinKit,
      @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilFullname, @NonNull TextInputLayout tilPassword,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etFullname = etFullname;
    this.etPassword = etPassword;
    this.main = main;
    this.spinKit = spinKit;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilEmail = tilEmail;
    this.tilFullname = tilFullname;
    this.tilPassword = tilPassword;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. With no parent, LayoutInflater ignores the
    // layout_ attributes on the XML root, since it only creates layout params when a parent is
    // given.
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached so the parent only supplies layout params; attaching with a null parent
   * throws.
   */
  @NonNull
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_password, parent, false);
    // When true, the root is added as the parent's last child before its views are bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in the same bind, so attached and detached roots get the same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePasswordBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds its resource ID.
    int id;
    missingId: {
      id = R.id.btn_save;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, so main is taken from the root by a cast rather than looked up.
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        // Checks run in field-name order, so if both btn_save and et_email are absent the error
        // names btn_save.
        break missingId;
      }

      id = R.id.et_confirm_password;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_fullname;
      TextInputEditText etFullname = ViewBindings.findChildViewById(rootView, id);
      if (etFullname == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The root doubles as main; a different root type throws ClassCastException here.
      ScrollView main = (ScrollView) rootView;

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.til_confirm_password;
      TextInputLayout tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_fullname;
      TextInputLayout tilFullname = ViewBindings.findChildViewById(rootView, id);
      if (tilFullname == null) {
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

      // rootView is cast again here, so getRoot and main return the same ScrollView.
      return new ActivityCreatePasswordBinding((ScrollView) rootView, btnSave, etConfirmPassword,
          etEmail, etFullname, etPassword, main, spinKit, tilConfirmPassword, tilEmail, tilFullname,
          tilPassword, tvDescription);
    }
    // Only reached by a break, so id is the resource ID of the first required view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message ends with, e.g.,
    // id/tv_description. The NullPointerException propagates to the caller of inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

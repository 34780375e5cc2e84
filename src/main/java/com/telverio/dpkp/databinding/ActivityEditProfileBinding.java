/*
 * Holds typed references to the views of activity_edit_profile, found once so callers need no
 * repeated lookups. inflate creates the view tree and hands it to bind. bind checks each required
 * id in field-name order and returns a binding only when all are present; otherwise it throws,
 * naming the first one missing. getRoot and main both give the root RelativeLayout.
 */
package com.telverio.dpkp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telverio.dpkp.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for activity_edit_profile: profile photo with its change button, the four profile
 * fields, update and cancel buttons and a progress bar; the root RelativeLayout doubles as main.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; main refers to the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnUpdate;

  /**
   * CircleImageView comes from the de.hdodenhof library and is looked up like any other view.
   */
  @NonNull
  public final CircleImageView civUserProfilePicture;

  @NonNull
  public final TextInputEditText etBio;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFullname;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final FloatingActionButton fabChangePhoto;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilBio;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFullname;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  /**
   * Private, so the only way to get an instance is bind, after every view has been found.
   */
  private ActivityEditProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnUpdate,
      @NonNull CircleImageView civUserProfilePicture, @NonNull TextInputEditText etBio,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etFullname,
      @NonNull TextInputEditText etPhoneNumber, @NonNull FloatingActionButton fabChangePhoto,
      @NonNull RelativeLayout main, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout tilBio, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilFullname, @NonNull TextInputLayout tilPhoneNumber) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.civUserProfilePicture = civUserProfilePicture;
    this.etBio = etBio;
    this.etEmail = etEmail;
    this.etFullname = etFullname;
    this.etPhoneNumber = etPhoneNumber;
    this.fabChangePhoto = fabChangePhoto;
    this.main = main;
    this.progressBar = progressBar;
    this.tilBio = tilBio;
    this.tilEmail = tilEmail;
    this.tilFullname = tilFullname;
    this.tilPhoneNumber = tilPhoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. LayoutInflater ignores the XML root's layout_
    // attributes when no parent is given, as it has nothing to build layout params from.
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached so the parent only supplies layout params; attaching with a null parent
   * throws.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // When true, the root becomes the parent's last child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms end here, so the same checks apply whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds its resource ID.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // ViewBindings.findChildViewById looks only below the root, never at the root itself, so
      // main is obtained by a cast instead of a lookup.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_update;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.civ_user_profile_picture;
      // The lookup is generic, so the CircleImageView type comes from the variable; a view of
      // another type under this id fails here with ClassCastException.
      CircleImageView civUserProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (civUserProfilePicture == null) {
        break missingId;
      }

      id = R.id.et_bio;
      TextInputEditText etBio = ViewBindings.findChildViewById(rootView, id);
      if (etBio == null) {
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

      id = R.id.et_phone_number;
      TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      // Order matters only for the message: if both fab_change_photo and til_bio are absent, the
      // error names fab_change_photo.
      id = R.id.fab_change_photo;
      FloatingActionButton fabChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (fabChangePhoto == null) {
        break missingId;
      }

      // The root doubles as main; a different root type throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.til_bio;
      TextInputLayout tilBio = ViewBindings.findChildViewById(rootView, id);
      if (tilBio == null) {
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

      id = R.id.til_phone_number;
      TextInputLayout tilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      // Casting rootView again gives the object already stored as main.
      return new ActivityEditProfileBinding((RelativeLayout) rootView, btnCancel, btnUpdate,
          civUserProfilePicture, etBio, etEmail, etFullname, etPhoneNumber, fabChangePhoto, main,
          progressBar, tilBio, tilEmail, tilFullname, tilPhoneNumber);
    }
    // Only reached by a break, so id is the resource ID of the first required view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry name, so the message ends with, e.g.,
    // id/til_phone_number. The exception reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

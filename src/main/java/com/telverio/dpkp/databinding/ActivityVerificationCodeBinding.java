/*
 * Binds the activity_verification_code layout: a ScrollView root holding an OtpView, a SpinKitView
 * and a TextView. inflate builds the layout and hands it to bind, which either finds all three
 * children or throws with the name of the first missing id.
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
import com.telverio.dpkp.R;
import com.mukesh.OtpView;

/**
 * Each instance holds references into the single view tree passed to bind.
 */
public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvPhoneNumberSent;

  /**
   * Called only from bind, after all three lookups succeed, so every field is non-null.
   */
  private ActivityVerificationCodeBinding(@NonNull ScrollView rootView, @NonNull OtpView otpView,
      @NonNull SpinKitView spinKit, @NonNull TextView tvPhoneNumberSent) {
    this.rootView = rootView;
    this.otpView = otpView;
    this.spinKit = spinKit;
    this.tvPhoneNumberSent = tvPhoneNumberSent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the inflater returns the ScrollView root itself, which bind then casts. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    // If attachToParent is true, parent must be non-null. The root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the exception below then names its id.
    int id;
    // Lookups run in the order otp_view, spin_kit, tv_phone_number_sent, and id always holds the
    // id being checked. If the first two are both absent, the message names otp_view.
    missingId: {
      id = R.id.otp_view;
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_sent;
      TextView tvPhoneNumberSent = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberSent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView, even when all three children
      // were found.
      return new ActivityVerificationCodeBinding((ScrollView) rootView, otpView, spinKit,
          tvPhoneNumberSent);
    }
    // getResourceName gives the failing id's full resource name, which ends up in the unchecked
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

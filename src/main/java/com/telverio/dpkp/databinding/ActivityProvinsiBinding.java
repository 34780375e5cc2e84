/*
 * Binds the activity_provinsi layout to typed view fields. inflate builds the view tree and hands
 * its root to bind. bind looks up seven child views by id and casts the root to RelativeLayout,
 * then passes them all to the private constructor. The root is held twice, as rootView returned by
 * getRoot and as the public field main. A binding is created only once every lookup succeeds;
 * otherwise bind throws a NullPointerException naming the first missing view's resource.
 */
package com.telverio.dpkp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telverio.dpkp.R;

public final class ActivityProvinsiBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it as the layout's outermost view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCurrentLocation;

  /**
   * The root view itself, not a child found by id: bind casts rootView rather than looking it up.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlCurrentLocation;

  @NonNull
  public final RecyclerView rvProvinsi;

  @NonNull
  public final TextView tvChooseState;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvCurrentLocationTitle;

  private ActivityProvinsiBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCurrentLocation, @NonNull RelativeLayout main,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlCurrentLocation,
      @NonNull RecyclerView rvProvinsi, @NonNull TextView tvChooseState,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvCurrentLocationTitle) {
    this.rootView = rootView;
    this.ivCurrentLocation = ivCurrentLocation;
    this.main = main;
    this.progressBar = progressBar;
    this.rlCurrentLocation = rlCurrentLocation;
    this.rvProvinsi = rvProvinsi;
    this.tvChooseState = tvChooseState;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvCurrentLocationTitle = tvCurrentLocationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProvinsiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProvinsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's own root rather than parent, which bind
    // needs; parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_provinsi, parent, false);
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProvinsiBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id it searched for,
    // skipping the return. Checks run in field order, so only the first missing view is reported;
    // if rv_provinsi and tv_choose_state are both absent, the message names rv_provinsi.
    missingId: {
      id = R.id.iv_current_location;
      // findChildViewById searches below the root and returns null when no view has this id or the
      // root is not a ViewGroup.
      ImageView ivCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentLocation == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout; the cast follows the
      // first lookup, so a missing iv_current_location is reported before a wrong root type.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_current_location;
      RelativeLayout rlCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentLocation == null) {
        break missingId;
      }

      id = R.id.rv_provinsi;
      RecyclerView rvProvinsi = ViewBindings.findChildViewById(rootView, id);
      if (rvProvinsi == null) {
        break missingId;
      }

      id = R.id.tv_choose_state;
      TextView tvChooseState = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseState == null) {
        break missingId;
      }

      id = R.id.tv_current_location;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tv_current_location_title;
      TextView tvCurrentLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocationTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new ActivityProvinsiBinding((RelativeLayout) rootView, ivCurrentLocation, main,
          progressBar, rlCurrentLocation, rvProvinsi, tvChooseState, tvCurrentLocation,
          tvCurrentLocationTitle);
    }
    // Converts the int id into its resource name, ending in id/rv_provinsi for example, so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

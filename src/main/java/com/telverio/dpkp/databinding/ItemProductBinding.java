/*
 * Gives typed access to the fourteen child views of the item_product layout, whose root is a
 * CardView. inflate builds the view tree and ends in bind. bind resolves every child id in turn
 * and either builds an instance through the private constructor or throws a NullPointerException
 * carrying the name of the first id it could not find. Calling bind directly on an already
 * inflated root skips inflation but performs the same checks.
 */
package com.telverio.dpkp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telverio.dpkp.R;

public final class ItemProductBinding implements ViewBinding {
  /**
   * Root card, held privately; getRoot returns it typed as CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBadgeNew;

  @NonNull
  public final ImageView ivFavTotal;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivProductLogo;

  @NonNull
  public final ImageView ivTotalView;

  /**
   * The three RelativeLayout fields are view groups within the card; bind requires them like any
   * other view, so a layout edit that drops or renames one makes binding throw.
   */
  @NonNull
  public final RelativeLayout rlBadgeNew;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvBadgeNew;

  @NonNull
  public final TextView tvFavTotal;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvTotalView;

  /**
   * Private: instances come only from bind, after every argument has been checked for null.
   */
  private ItemProductBinding(@NonNull CardView rootView, @NonNull ImageView ivBadgeNew,
      @NonNull ImageView ivFavTotal, @NonNull ImageView ivLocation,
      @NonNull ImageView ivProductLogo, @NonNull ImageView ivTotalView,
      @NonNull RelativeLayout rlBadgeNew, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlImg, @NonNull TextView tvBadgeNew, @NonNull TextView tvFavTotal,
      @NonNull TextView tvLocation, @NonNull TextView tvProductDescription,
      @NonNull TextView tvProductPrice, @NonNull TextView tvTotalView) {
    this.rootView = rootView;
    this.ivBadgeNew = ivBadgeNew;
    this.ivFavTotal = ivFavTotal;
    this.ivLocation = ivLocation;
    this.ivProductLogo = ivProductLogo;
    this.ivTotalView = ivTotalView;
    this.rlBadgeNew = rlBadgeNew;
    this.rlContent = rlContent;
    this.rlImg = rlImg;
    this.tvBadgeNew = tvBadgeNew;
    this.tvFavTotal = tvFavTotal;
    this.tvLocation = tvLocation;
    this.tvProductDescription = tvProductDescription;
    this.tvProductPrice = tvProductPrice;
    this.tvTotalView = tvTotalView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attaching is asked for, because inflate with attach true returns
    // the parent instead of the card, and bind would then search the parent. The card is added
    // with addView instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id names
    // exactly the missing view; views after it are not looked up.
    missingId: {
      id = R.id.iv_badge_new;
      ImageView ivBadgeNew = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeNew == null) {
        break missingId;
      }

      id = R.id.iv_fav_total;
      ImageView ivFavTotal = ViewBindings.findChildViewById(rootView, id);
      if (ivFavTotal == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_product_logo;
      ImageView ivProductLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivProductLogo == null) {
        break missingId;
      }

      id = R.id.iv_total_view;
      ImageView ivTotalView = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalView == null) {
        break missingId;
      }

      id = R.id.rl_badge_new;
      RelativeLayout rlBadgeNew = ViewBindings.findChildViewById(rootView, id);
      if (rlBadgeNew == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.tv_badge_new;
      TextView tvBadgeNew = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeNew == null) {
        break missingId;
      }

      id = R.id.tv_fav_total;
      TextView tvFavTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvFavTotal == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_product_description;
      TextView tvProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_view;
      TextView tvTotalView = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalView == null) {
        break missingId;
      }

      // The cast needs the searched root to be a CardView; a different root type passes the
      // lookups but fails here with ClassCastException.
      return new ItemProductBinding((CardView) rootView, ivBadgeNew, ivFavTotal, ivLocation,
          ivProductLogo, ivTotalView, rlBadgeNew, rlContent, rlImg, tvBadgeNew, tvFavTotal,
          tvLocation, tvProductDescription, tvProductPrice, tvTotalView);
    }
    // Example: if rl_img were absent, the seven lookups before it succeed, id is R.id.rl_img, and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

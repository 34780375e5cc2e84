/*
 * Gives typed access to the item_produk layout: a CardView root with the same product views as
 * ItemProductBinding plus a ProgressBar and an ImageButton, sixteen children in all. The inflate
 * overloads produce the view tree and pass it to bind. bind resolves each child by id in a fixed
 * order. It either constructs the instance through the private constructor or throws a
 * NullPointerException naming the first absent id, so instances never hold a null view.
 */
package com.telverio.dpkp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telverio.dpkp.R;

public final class ItemProdukBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView; the child fields below are found by searching beneath it.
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
   * Unlike the other fields, loadingIndicator and retryButton use camel-case ids rather than
   * underscored ones, so their ids are R.id.loadingIndicator and R.id.retryButton.
   */
  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ImageButton retryButton;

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
   * Argument order matches the field order and the lookup order in bind; since several parameters
   * share a type, swapping two of the same type would compile yet bind the wrong views.
   */
  private ItemProdukBinding(@NonNull CardView rootView, @NonNull ImageView ivBadgeNew,
      @NonNull ImageView ivFavTotal, @NonNull ImageView ivLocation,
      @NonNull ImageView ivProductLogo, @NonNull ImageView ivTotalView,
      @NonNull ProgressBar loadingIndicator, @NonNull ImageButton retryButton,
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
    this.loadingIndicator = loadingIndicator;
    this.retryButton = retryButton;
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
  public static ItemProdukBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, a case the three-argument form handles
    // without touching parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProdukBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated for the card. attach stays false so
    // the card itself is returned and bound. addView performs the attach afterwards and fails on a
    // null parent.
    View root = inflater.inflate(R.layout.item_produk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProdukBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // The labeled block gives one exit for every failed lookup; control never falls off its end,
    // since the block ends in a return.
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

      // ViewBindings.findChildViewById searches below rootView, so each of these ids must belong
      // to a descendant of the card, not to the card itself.
      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.retryButton;
      ImageButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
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

      // All sixteen lookups succeeded here; the cast throws ClassCastException if the root passed
      // to bind is not a CardView.
      return new ItemProdukBinding((CardView) rootView, ivBadgeNew, ivFavTotal, ivLocation,
          ivProductLogo, ivTotalView, loadingIndicator, retryButton, rlBadgeNew, rlContent, rlImg,
          tvBadgeNew, tvFavTotal, tvLocation, tvProductDescription, tvProductPrice, tvTotalView);
    }
    // id is the value set just before the failed lookup. For example, a missing retryButton leaves
    // id at R.id.retryButton, and getResourceName expands it into the full package:id/retryButton
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

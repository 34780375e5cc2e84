/*
 * Binds the chat screen's layout to typed fields. inflate builds the tree from
 * R.layout.activity_chat and passes the root to bind. bind looks up fifteen child views by ID: the
 * message input and send button, the chat list, a progress bar, and the product card with its
 * image, badge, title, description and price. A missing view ends the lookups and raises
 * NullPointerException with that view's resource name. Otherwise the binding holds every view, all
 * non-null, and the root RelativeLayout is exposed both through getRoot and as main.
 */
package com.telverio.dpkp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telverio.dpkp.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CardView cvProduct;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivBadgeNew;

  @NonNull
  public final ImageView ivProductLogo;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlBadgeNew;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvBadgeNew;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductTitle;

  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull CardView cvProduct, @NonNull EditText etMessage, @NonNull ImageView ivBadgeNew,
      @NonNull ImageView ivProductLogo, @NonNull LinearLayout llChat, @NonNull RelativeLayout main,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlBadgeNew,
      @NonNull RelativeLayout rlImg, @NonNull RecyclerView rvChat, @NonNull TextView tvBadgeNew,
      @NonNull TextView tvProductDescription, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductTitle) {
    // Every field is final and set once here; bind is the only caller and passes only non-null
    // views.
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.cvProduct = cvProduct;
    this.etMessage = etMessage;
    this.ivBadgeNew = ivBadgeNew;
    this.ivProductLogo = ivProductLogo;
    this.llChat = llChat;
    this.main = main;
    this.progressBar = progressBar;
    this.rlBadgeNew = rlBadgeNew;
    this.rlImg = rlImg;
    this.rvChat = rvChat;
    this.tvBadgeNew = tvBadgeNew;
    this.tvProductDescription = tvProductDescription;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller adds it itself, for example via
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when parent is given; attaching happens only in the
    // branch below.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds its resource ID.
    int id;
    // Views are checked in the same order as the fields; only the first missing one is reported,
    // even if several are absent.
    missingId: {
      // The ID is set first so the error message can name it if the lookup below returns null.
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cv_product;
      CardView cvProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvProduct == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.iv_badge_new;
      ImageView ivBadgeNew = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeNew == null) {
        break missingId;
      }

      id = R.id.iv_product_logo;
      ImageView ivProductLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivProductLogo == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      // A nested view is found as well, since the lookup searches every descendant of rootView,
      // not just its direct children.
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      // The cast runs after six lookups have already succeeded; a root that is not a
      // RelativeLayout throws ClassCastException at this point.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_badge_new;
      RelativeLayout rlBadgeNew = ViewBindings.findChildViewById(rootView, id);
      if (rlBadgeNew == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      // For example, if tv_badge_new is missing, every earlier lookup succeeds, id becomes
      // R.id.tv_badge_new, the check breaks out, and the message names tv_badge_new.
      id = R.id.tv_badge_new;
      TextView tvBadgeNew = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeNew == null) {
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

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor order; rootView is cast again, giving the same object
      // as main.
      return new ActivityChatBinding((RelativeLayout) rootView, btnSend, cvProduct, etMessage,
          ivBadgeNew, ivProductLogo, llChat, main, progressBar, rlBadgeNew, rlImg, rvChat, tvBadgeNew,
          tvProductDescription, tvProductPrice, tvProductTitle);
    }
    // The message is the fixed prefix followed by the package:type/entry name that getResourceName
    // returns for id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

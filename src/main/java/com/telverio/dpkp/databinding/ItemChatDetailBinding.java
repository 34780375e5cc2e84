/*
 * Holds typed references to the views of the item_chat_detail layout so callers need no repeated
 * id lookups. Either inflate overload inflates the layout and hands the root to bind. bind can
 * also be called directly on an already inflated root. bind finds each required child by id and
 * builds the object through the private constructor. Because bind is the only path to an instance,
 * every field is non-null once one exists; a missing child ends instead in a NullPointerException
 * naming that id.
 */
package com.telverio.dpkp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telverio.dpkp.R;

public final class ItemChatDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of these view fields has a sender and a receiver counterpart; all are set once by the
   * constructor and never reassigned.
   */
  @NonNull
  public final ImageView ivReceiver;

  @NonNull
  public final ImageView ivSender;

  @NonNull
  public final LinearLayout llReceiver;

  @NonNull
  public final LinearLayout llSender;

  @NonNull
  public final TextView tvMessageReceiver;

  @NonNull
  public final TextView tvMessageSender;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvTimeReceiver;

  @NonNull
  public final TextView tvTimeSender;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private ItemChatDetailBinding(
    @NonNull RelativeLayout rootView,
    @NonNull ImageView ivReceiver,
    @NonNull ImageView ivSender,
    @NonNull LinearLayout llReceiver,
    @NonNull LinearLayout llSender,
    @NonNull TextView tvMessageReceiver,
    @NonNull TextView tvMessageSender,
    @NonNull TextView tvReceiver,
    @NonNull TextView tvSender,
    @NonNull TextView tvTimeReceiver,
    @NonNull TextView tvTimeSender) {
    this.rootView = rootView;
    this.ivReceiver = ivReceiver;
    this.ivSender = ivSender;
    this.llReceiver = llReceiver;
    this.llSender = llSender;
    this.tvMessageReceiver = tvMessageReceiver;
    this.tvMessageSender = tvMessageSender;
    this.tvReceiver = tvReceiver;
    this.tvSender = tvSender;
    this.tvTimeReceiver = tvTimeReceiver;
    this.tvTimeSender = tvTimeSender;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attaching is requested: inflate with attach true would return the
    // parent, and bind would then search the wrong view. The parent still supplies layout params,
    // and the root is added by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so if both tv_sender and
    // tv_time_sender are missing, only tv_sender is named.
    missingId: {
      id = R.id.iv_receiver;
      ImageView ivReceiver = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiver == null) {
        break missingId;
      }

      id = R.id.iv_sender;
      ImageView ivSender = ViewBindings.findChildViewById(rootView, id);
      if (ivSender == null) {
        break missingId;
      }

      id = R.id.ll_receiver;
      LinearLayout llReceiver = ViewBindings.findChildViewById(rootView, id);
      if (llReceiver == null) {
        break missingId;
      }

      id = R.id.ll_sender;
      LinearLayout llSender = ViewBindings.findChildViewById(rootView, id);
      if (llSender == null) {
        break missingId;
      }

      id = R.id.tv_message_receiver;
      TextView tvMessageReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageReceiver == null) {
        break missingId;
      }

      id = R.id.tv_message_sender;
      TextView tvMessageSender = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSender == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_sender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tv_time_receiver;
      TextView tvTimeReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeReceiver == null) {
        break missingId;
      }

      id = R.id.tv_time_sender;
      TextView tvTimeSender = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSender == null) {
        break missingId;
      }

      // The cast assumes the top element is a RelativeLayout; any other root type throws
      // ClassCastException after all lookups succeed.
      return new ItemChatDetailBinding((RelativeLayout) rootView, ivReceiver, ivSender, llReceiver,
          llSender, tvMessageReceiver, tvMessageSender, tvReceiver, tvSender, tvTimeReceiver,
          tvTimeSender);
    }
    // Reached only through a break, so id holds the one that failed, and getResourceName turns it
    // into its readable package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

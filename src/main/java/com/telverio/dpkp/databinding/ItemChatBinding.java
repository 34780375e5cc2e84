/*
 * Binds the item_chat layout, whose root is a LinearLayout rather than the RelativeLayout used by
 * the other bindings here. The root holds two image views and six text views, among them tvUserBuy
 * and tvUserSell. Either inflate overload builds the tree and passes its root to bind, which
 * fetches all eight children by id and passes them to the private constructor. bind alone can wrap
 * a tree inflated elsewhere.
 */
package com.telverio.dpkp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telverio.dpkp.R;

public final class ItemChatBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, and getRoot returns that type, so callers get LinearLayout methods
     * without a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLastMessage;

    @NonNull
    public final ImageView ivUser;

    @NonNull
    public final TextView tvLastMessage;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUser;

    /**
     * tvUserBuy and tvUserSell are both required lookups. bind fails if either is absent from the
     * layout, whichever one the caller later shows.
     */
    @NonNull
    public final TextView tvUserBuy;

    @NonNull
    public final TextView tvUserSell;

    /**
     * Only bind calls this, once all eight views were found, so every public field is non-null.
     */
    private ItemChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLastMessage,
            @NonNull ImageView ivUser, @NonNull TextView tvLastMessage,
            @NonNull TextView tvProductName, @NonNull TextView tvTime, @NonNull TextView tvUser,
            @NonNull TextView tvUserBuy, @NonNull TextView tvUserSell) {
        this.rootView = rootView;
        this.ivLastMessage = ivLastMessage;
        this.ivUser = ivUser;
        this.tvLastMessage = tvLastMessage;
        this.tvProductName = tvProductName;
        this.tvTime = tvTime;
        this.tvUser = tvUser;
        this.tvUserBuy = tvUserBuy;
        this.tvUserSell = tvUserSell;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is not attached and gets no layout params from a parent. The
        // caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive the root's layout params from parent
        // without attaching it. attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // Lookups run in the order written. The first null leaves its id in id, so with iv_user
        // and tv_time both missing, only iv_user is named.
        missingId: {
            id = R.id.iv_last_message;
            ImageView ivLastMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivLastMessage == null) {
                break missingId;
            }

            id = R.id.iv_user;
            ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.tv_last_message;
            TextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvLastMessage == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_user;
            TextView tvUser = ViewBindings.findChildViewById(rootView, id);
            if (tvUser == null) {
                break missingId;
            }

            id = R.id.tv_user_buy;
            TextView tvUserBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvUserBuy == null) {
                break missingId;
            }

            id = R.id.tv_user_sell;
            TextView tvUserSell = ViewBindings.findChildViewById(rootView, id);
            if (tvUserSell == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The cast throws ClassCastException if
            // the top view is not a LinearLayout.
            return new ItemChatBinding((LinearLayout) rootView, ivLastMessage, ivUser,
                    tvLastMessage, tvProductName, tvTime, tvUser, tvUserBuy, tvUserSell);
        }
        // Turns the id into its resource name, so a missing tv_user_sell yields a message ending
        // in id/tv_user_sell rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

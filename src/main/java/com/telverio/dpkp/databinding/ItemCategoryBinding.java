/*
 * Binds the item_category layout: a RelativeLayout root holding a category logo, name and
 * description, a content RelativeLayout, and three badge views (a RelativeLayout, an ImageView and
 * a TextView). Either inflate overload builds the tree and passes its root to bind. bind fetches
 * the seven children by id and hands them to the private constructor, and it can also wrap a tree
 * that was inflated elsewhere.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telverio.dpkp.R;

public final class ItemCategoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBadgeNew;

    @NonNull
    public final ShapeableImageView ivCategoryLogo;

    /**
     * rlBadgeNew and rlContent are RelativeLayouts found beneath the root. Neither one is rootView
     * itself, because the lookups never match the top view.
     */
    @NonNull
    public final RelativeLayout rlBadgeNew;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView tvBadgeNew;

    @NonNull
    public final TextView tvCategoryDescription;

    @NonNull
    public final TextView tvCategoryName;

    /**
     * Called only from bind, after all seven lookups have returned non-null.
     */
    private ItemCategoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBadgeNew,
            @NonNull ShapeableImageView ivCategoryLogo, @NonNull RelativeLayout rlBadgeNew,
            @NonNull RelativeLayout rlContent, @NonNull TextView tvBadgeNew,
            @NonNull TextView tvCategoryDescription, @NonNull TextView tvCategoryName) {
        this.rootView = rootView;
        this.ivBadgeNew = ivBadgeNew;
        this.ivCategoryLogo = ivCategoryLogo;
        this.rlBadgeNew = rlBadgeNew;
        this.rlContent = rlContent;
        this.tvBadgeNew = tvBadgeNew;
        this.tvCategoryDescription = tvCategoryDescription;
        this.tvCategoryName = tvCategoryName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root stays detached and its own layout attributes get no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout params based on that parent without
        // attaching it. If attachToParent is true, addView attaches it next, and a null parent
        // there throws NullPointerException.
        View root = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // Each id is stored before its search, so a break leaves the first missing view's id in
        // id. The order is fixed as written. If iv_badge_new and tv_category_name are both absent,
        // iv_badge_new is the one reported.
        missingId: {
            id = R.id.iv_badge_new;
            ImageView ivBadgeNew = ViewBindings.findChildViewById(rootView, id);
            if (ivBadgeNew == null) {
                break missingId;
            }

            id = R.id.iv_category_logo;
            ShapeableImageView ivCategoryLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCategoryLogo == null) {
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

            id = R.id.tv_badge_new;
            TextView tvBadgeNew = ViewBindings.findChildViewById(rootView, id);
            if (tvBadgeNew == null) {
                break missingId;
            }

            id = R.id.tv_category_description;
            TextView tvCategoryDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryDescription == null) {
                break missingId;
            }

            id = R.id.tv_category_name;
            TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryName == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. A top view that is not a RelativeLayout
            // throws ClassCastException on this cast.
            return new ItemCategoryBinding((RelativeLayout) rootView, ivBadgeNew, ivCategoryLogo,
                    rlBadgeNew, rlContent, tvBadgeNew, tvCategoryDescription, tvCategoryName);
        }
        // Converts the numeric id into a package:type/entry name. A missing tv_badge_new, for
        // example, yields a name ending in id/tv_badge_new for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

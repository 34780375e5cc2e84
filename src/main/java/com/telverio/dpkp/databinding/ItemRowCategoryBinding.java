/*
 * Binds the item_row_category layout, a CardView with six required children, to final fields. Both
 * inflate overloads inflate the layout and call bind. bind looks each child up by id and builds
 * the instance through the private constructor when all six exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first one missing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telverio.dpkp.R;

public final class ItemRowCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCategoryRowLogo;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final LinearLayout llCategoryContent;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvCategoryRowDescription;

  @NonNull
  public final TextView tvCategoryRowName;

  /**
   * Reachable only from bind, which has null-checked every view it passes.
   */
  private ItemRowCategoryBinding(@NonNull CardView rootView,
      @NonNull ImageView ivCategoryRowLogo, @NonNull ImageView ivNavigation,
      @NonNull LinearLayout llCategoryContent, @NonNull RelativeLayout rlImg,
      @NonNull TextView tvCategoryRowDescription, @NonNull TextView tvCategoryRowName) {
    this.rootView = rootView;
    this.ivCategoryRowLogo = ivCategoryRowLogo;
    this.ivNavigation = ivNavigation;
    this.llCategoryContent = llCategoryContent;
    this.rlImg = rlImg;
    this.tvCategoryRowDescription = tvCategoryRowDescription;
    this.tvCategoryRowName = tvCategoryRowName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the card rather than the parent; when attachToParent
    // is true, the parent must be non-null, since it receives the card through addView.
    View root = inflater.inflate(R.layout.item_row_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Ids are checked in the order listed. Mixed-case ids such as iv_categoryRow_logo must match
    // the layout exactly, or the lookup returns null and binding fails with that name.
    missingId: {
      id = R.id.iv_categoryRow_logo;
      ImageView ivCategoryRowLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryRowLogo == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.ll_category_content;
      LinearLayout llCategoryContent = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryContent == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.tv_categoryRow_description;
      TextView tvCategoryRowDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryRowDescription == null) {
        break missingId;
      }

      id = R.id.tv_categoryRow_name;
      TextView tvCategoryRowName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryRowName == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other type throws ClassCastException after the
      // lookups pass.
      return new ItemRowCategoryBinding((CardView) rootView, ivCategoryRowLogo, ivNavigation,
          llCategoryContent, rlImg, tvCategoryRowDescription, tvCategoryRowName);
    }
    // Example: with ll_category_content missing, the first two lookups pass, id holds
    // R.id.ll_category_content, and that resource's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

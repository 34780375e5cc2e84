/*
 * Holds typed references to the views of the item_row_sub_category layout, so callers read them as
 * fields instead of looking each one up. Either inflate overload builds the layout and hands its
 * root to bind. bind finds the five child views in a fixed order and wraps them, with the root, in
 * a new instance. A missing view stops bind with a NullPointerException naming that view's
 * resource, so any instance returned has every field set.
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

public final class ItemRowSubCategoryBinding implements ViewBinding {
   @NonNull
   private final CardView rootView;

   @NonNull
   public final ImageView ivSubCategoryRowLogo;

   @NonNull
   public final LinearLayout llSubCategoryContent;

   @NonNull
   public final RelativeLayout rlImg;

   @NonNull
   public final TextView tvSubCategoryRowDescription;

   @NonNull
   public final TextView tvSubCategoryRowName;

   private ItemRowSubCategoryBinding(@NonNull CardView rootView,
       @NonNull ImageView ivSubCategoryRowLogo, @NonNull LinearLayout llSubCategoryContent,
       @NonNull RelativeLayout rlImg, @NonNull TextView tvSubCategoryRowDescription,
       @NonNull TextView tvSubCategoryRowName) {
      this.rootView = rootView;
      this.ivSubCategoryRowLogo = ivSubCategoryRowLogo;
      this.llSubCategoryContent = llSubCategoryContent;
      this.rlImg = rlImg;
      this.tvSubCategoryRowDescription = tvSubCategoryRowDescription;
      this.tvSubCategoryRowName = tvSubCategoryRowName;
   }

   @Override
   @NonNull
   public CardView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemRowSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root takes no layout parameters from one and is attached
      // to nothing.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemRowSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Giving the parent but passing false lets the parent supply layout parameters while the
      // call still returns the layout's own root. Attaching is done below by hand so that bind
      // never receives the parent instead.
      View root = inflater.inflate(R.layout.item_row_sub_category, parent, false);
      if (attachToParent) {
         // If attachToParent is true and parent is null, this throws a NullPointerException before
         // any binding happens.
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemRowSubCategoryBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      // Each lookup sets id before searching, so a break carries the absent view's id out of the
      // block. For example, if rl_img is missing, id holds R.id.rl_img and the two views already
      // found are discarded.
      missingId: {
         id = R.id.iv_sub_categoryRow_logo;
         ImageView ivSubCategoryRowLogo = ViewBindings.findChildViewById(rootView, id);
         if (ivSubCategoryRowLogo == null) {
            break missingId;
         }

         id = R.id.ll_sub_category_content;
         LinearLayout llSubCategoryContent = ViewBindings.findChildViewById(rootView, id);
         if (llSubCategoryContent == null) {
            break missingId;
         }

         id = R.id.rl_img;
         RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
         if (rlImg == null) {
            break missingId;
         }

         id = R.id.tv_sub_categoryRow_description;
         TextView tvSubCategoryRowDescription = ViewBindings.findChildViewById(rootView, id);
         if (tvSubCategoryRowDescription == null) {
            break missingId;
         }

         id = R.id.tv_sub_categoryRow_name;
         TextView tvSubCategoryRowName = ViewBindings.findChildViewById(rootView, id);
         if (tvSubCategoryRowName == null) {
            break missingId;
         }

         return new ItemRowSubCategoryBinding((CardView) rootView, ivSubCategoryRowLogo,
             llSubCategoryContent, rlImg, tvSubCategoryRowDescription, tvSubCategoryRowName);
      }
      // Turns the numeric id into its full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

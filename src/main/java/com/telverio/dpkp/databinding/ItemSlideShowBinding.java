/*
 * Binds the item_slide_show layout, whose single required child is the image view reached through
 * ivSlideShow. The inflate overloads build the layout and pass its root to bind. bind casts that
 * root to LinearLayout and fails with a NullPointerException naming iv_slide_show if the child is
 * absent.
 */
package com.telverio.dpkp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telverio.dpkp.R;

public final class ItemSlideShowBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView ivSlideShow;

   private ItemSlideShowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSlideShow) {
      this.rootView = rootView;
      this.ivSlideShow = ivSlideShow;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemSlideShowBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemSlideShowBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating against the parent without attaching keeps the parent's layout parameters while
      // returning the layout's own root for bind. An attach request then goes through addView,
      // which needs a non-null parent.
      View root = inflater.inflate(R.layout.item_slide_show, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemSlideShowBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      missingId: {
         id = R.id.iv_slide_show;
         ImageView ivSlideShow = ViewBindings.findChildViewById(rootView, id);
         if (ivSlideShow == null) {
            break missingId;
         }

         return new ItemSlideShowBinding((LinearLayout) rootView, ivSlideShow);
      }
      // Reached only when the lookup above broke out, with id still set to R.id.iv_slide_show.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

/*
 * Gives typed, non-null access to the six named child views of the item_terjual layout under a
 * CardView root. Callers get an instance from either inflate overload, which builds the layout and
 * defers to bind, or from bind alone with an existing view. bind checks the children in
 * declaration order and throws a NullPointerException for the first one it cannot find, so it
 * never returns a partly filled instance.
 */
package com.telverio.dpkp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telverio.dpkp.R;

public final class ItemTerjualBinding implements ViewBinding {
   @NonNull
   private final CardView rootView;

   @NonNull
   public final ImageButton btnEdit;

   @NonNull
   public final ConstraintLayout clFooter;

   @NonNull
   public final ConstraintLayout clHeader;

   @NonNull
   public final TextView tvHarga;

   @NonNull
   public final TextView tvQty;

   @NonNull
   public final TextView tvTime;

   /**
    * Private, so instances come only from bind after every lookup has succeeded.
    */
   private ItemTerjualBinding(@NonNull CardView rootView, @NonNull ImageButton btnEdit,
       @NonNull ConstraintLayout clFooter, @NonNull ConstraintLayout clHeader,
       @NonNull TextView tvHarga, @NonNull TextView tvQty, @NonNull TextView tvTime) {
      this.rootView = rootView;
      this.btnEdit = btnEdit;
      this.clFooter = clFooter;
      this.clHeader = clHeader;
      this.tvHarga = tvHarga;
      this.tvQty = tvQty;
      this.tvTime = tvTime;
   }

   @Override
   @NonNull
   public CardView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemTerjualBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemTerjualBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The root is always created unattached so that bind sees the card itself. When
      // attachToParent is true, the root is added to parent afterwards, and parent then must not
      // be null.
      View root = inflater.inflate(R.layout.item_terjual, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemTerjualBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      // Lookups run in the order btn_edit, cl_footer, cl_header, tv_harga, tv_qty, tv_time. If
      // btn_edit and cl_footer are found but cl_header is not, id is left at R.id.cl_header and
      // the message reports that name.
      missingId: {
         id = R.id.btn_edit;
         ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
         if (btnEdit == null) {
            break missingId;
         }

         id = R.id.cl_footer;
         ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
         if (clFooter == null) {
            break missingId;
         }

         id = R.id.cl_header;
         ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
         if (clHeader == null) {
            break missingId;
         }

         id = R.id.tv_harga;
         TextView tvHarga = ViewBindings.findChildViewById(rootView, id);
         if (tvHarga == null) {
            break missingId;
         }

         id = R.id.tv_qty;
         TextView tvQty = ViewBindings.findChildViewById(rootView, id);
         if (tvQty == null) {
            break missingId;
         }

         id = R.id.tv_time;
         TextView tvTime = ViewBindings.findChildViewById(rootView, id);
         if (tvTime == null) {
            break missingId;
         }

         // The cast assumes the layout's root is a CardView; any other root type throws a
         // ClassCastException.
         return new ItemTerjualBinding((CardView) rootView, btnEdit, clFooter, clHeader, tvHarga,
             tvQty, tvTime);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

/*
 * Holds typed references to the eight required views of the sold-products screen: header texts and
 * image, list, progress bar, empty-data text and add button. Both inflate overloads end in bind.
 * bind resolves the views one at a time in alphabetical order of their names and throws with the
 * first id not found. Only when all eight resolve does it cast the root to RelativeLayout and
 * build the binding. The binding's fields are final, so it does not change once built.
 */
package com.telverio.dpkp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telverio.dpkp.R;

/**
 * Binding for activity_product_terjual: the product header, the list of sales records with its
 * progress bar and empty text, and the add button. The root carries the id main, which the
 * activity looks up by id itself.
 */
public final class ActivityProductTerjualBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, as ViewBinding requires; its RelativeLayout type is
   * checked only by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and assigned only by the private constructor after a successful
   * lookup, so callers can use them without null checks.
   */
  @NonNull
  public final FloatingActionButton fabAddPenjualan;

  @NonNull
  public final ImageView ivProductLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductTitle;

  /**
   * Reached only from bind, and then only when all eight views were found.
   */
  private ActivityProductTerjualBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddPenjualan, @NonNull ImageView ivProductLogo,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvNoData, @NonNull TextView tvProductDescription,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductTitle) {
    this.rootView = rootView;
    this.fabAddPenjualan = fabAddPenjualan;
    this.ivProductLogo = ivProductLogo;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvNoData = tvNoData;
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
  public static ActivityProductTerjualBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so no parent-built layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached so the parent only supplies layout params; attaching with a null parent
   * throws.
   */
  @NonNull
  public static ActivityProductTerjualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; with true it would return the parent, and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_product_terjual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductTerjualBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds its resource ID.
    int id;
    missingId: {
      // Each lookup searches the root's descendants, not the root, and returns null when the id is
      // absent.
      id = R.id.fab_add_penjualan;
      FloatingActionButton fabAddPenjualan = ViewBindings.findChildViewById(rootView, id);
      if (fabAddPenjualan == null) {
        // The first null stops the checks, so if fab_add_penjualan and tv_no_data are both
        // missing, only fab_add_penjualan is named.
        break missingId;
      }

      id = R.id.iv_product_logo;
      ImageView ivProductLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivProductLogo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A layout without tv_no_data fails here even when the list and header views exist, since
      // every view is required.
      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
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

      // The RelativeLayout cast runs only after all eight lookups. A root of another type
      // therefore throws ClassCastException only when no required view is missing.
      return new ActivityProductTerjualBinding((RelativeLayout) rootView, fabAddPenjualan,
          ivProductLogo, progressBar, recyclerView, tvNoData, tvProductDescription, tvProductPrice,
          tvProductTitle);
    }
    // Only reached by a break, so id is the resource ID of the first required view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields package:type/entry, so a missing tv_product_title gives a message
    // ending in id/tv_product_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

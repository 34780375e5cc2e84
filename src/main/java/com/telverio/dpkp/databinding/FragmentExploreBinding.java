/*
 * Binds the fragment_explore view tree and exposes its eleven child views as public final fields.
 * Both inflate overloads end in bind, which checks each required ID in a fixed order and leaves
 * the labelled block at the first one missing, so the exception names that view. Only when all
 * eleven are found is the root cast to LinearLayout and the binding built through the private
 * constructor. Every binding therefore holds non-null references to the whole set of views.
 */
package com.telverio.dpkp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telverio.dpkp.R;

/**
 * Binding for fragment_explore: location row, search bar, the category strip and the product grid,
 * each list with its own progress bar.
 */
public final class FragmentExploreBinding implements ViewBinding {
  /**
   * Returned by getRoot so a caller can attach or return the whole inflated tree as one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSeeAllProduct;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final ProgressBar progressBarCategory;

  @NonNull
  public final ProgressBar progressBarProduct;

  @NonNull
  public final RelativeLayout rlLokasi;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final LinearLayout searchBarContainer;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvReloadAllProduct;

  @NonNull
  public final TextView tvSeeAllCategory;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentExploreBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSeeAllProduct, @NonNull LinearLayout llCategory,
      @NonNull ProgressBar progressBarCategory, @NonNull ProgressBar progressBarProduct,
      @NonNull RelativeLayout rlLokasi, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvProduct, @NonNull LinearLayout searchBarContainer,
      @NonNull TextView tvLocation, @NonNull TextView tvReloadAllProduct,
      @NonNull TextView tvSeeAllCategory) {
    this.rootView = rootView;
    this.btnSeeAllProduct = btnSeeAllProduct;
    this.llCategory = llCategory;
    this.progressBarCategory = progressBarCategory;
    this.progressBarProduct = progressBarProduct;
    this.rlLokasi = rlLokasi;
    this.rvCategory = rvCategory;
    this.rvProduct = rvProduct;
    this.searchBarContainer = searchBarContainer;
    this.tvLocation = tvLocation;
    this.tvReloadAllProduct = tvReloadAllProduct;
    this.tvSeeAllCategory = tvSeeAllCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached so the parent only supplies layout params; attaching with a null parent
   * throws.
   */
  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; passing true here would make inflate return the parent rather than
    // the layout root, and the LinearLayout cast in bind would then fail or bind the wrong view.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds its resource ID.
    int id;
    missingId: {
      // Eleven lookups follow in field order; if rl_lokasi and tv_location are both absent,
      // rl_lokasi is reported because it is reached first.
      id = R.id.btn_see_all_product;
      MaterialButton btnSeeAllProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllProduct == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.progress_bar_category;
      ProgressBar progressBarCategory = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCategory == null) {
        break missingId;
      }

      id = R.id.progress_bar_product;
      ProgressBar progressBarProduct = ViewBindings.findChildViewById(rootView, id);
      if (progressBarProduct == null) {
        break missingId;
      }

      id = R.id.rl_lokasi;
      RelativeLayout rlLokasi = ViewBindings.findChildViewById(rootView, id);
      if (rlLokasi == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.search_bar_container;
      LinearLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_reload_all_product;
      TextView tvReloadAllProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvReloadAllProduct == null) {
        break missingId;
      }

      id = R.id.tv_see_all_category;
      TextView tvSeeAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllCategory == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the LinearLayout cast is the last check, so a
      // missing child is always reported before a wrong root type.
      return new FragmentExploreBinding((LinearLayout) rootView, btnSeeAllProduct, llCategory,
          progressBarCategory, progressBarProduct, rlLokasi, rvCategory, rvProduct,
          searchBarContainer, tvLocation, tvReloadAllProduct, tvSeeAllCategory);
    }
    // Only reached by a break, so id is the resource ID of the first required view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.telverio.dpkp:id/rv_product".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

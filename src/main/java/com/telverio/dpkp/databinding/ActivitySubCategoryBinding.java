/*
 * Binds the activity_sub_category layout, whose root is a ScrollView. inflate creates the tree,
 * bind casts the root and finds three child views by id, and the private constructor stores them.
 * The root is kept twice, as rootView for getRoot and as main. A missing child ends bind with a
 * NullPointerException naming its resource instead of returning a binding.
 */
package com.telverio.dpkp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telverio.dpkp.R;

public final class ActivitySubCategoryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSubCategory;

  @NonNull
  public final TextView tvViewAll;

  private ActivitySubCategoryBinding(@NonNull ScrollView rootView, @NonNull ScrollView main,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvSubCategory,
      @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.main = main;
    this.progressBar = progressBar;
    this.rvSubCategory = rvSubCategory;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the ScrollView root, then attaches it
    // here when asked; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a ScrollView throws ClassCastException
      // before any child lookup.
      ScrollView main = (ScrollView) rootView;

      // Lookups are checked in this order; the first one that returns null breaks out with id left
      // at its value.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_sub_category;
      RecyclerView rvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategory == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // rootView is cast again for the constructor, giving the same object as main.
      return new ActivitySubCategoryBinding((ScrollView) rootView, main, progressBar, rvSubCategory,
          tvViewAll);
    }
    // Converts the missing view's int id into its resource name for the message; an id with no
    // resource name raises Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

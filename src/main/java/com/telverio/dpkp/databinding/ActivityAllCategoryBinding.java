/*
 * Binds the all-category screen's layout to typed fields. inflate builds the tree from
 * R.layout.activity_all_category and hands its root to bind, which looks up the progress bar and
 * the category list by ID. Instances come only from bind, so each one holds every view, all
 * non-null.
 */
package com.telverio.dpkp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telverio.dpkp.R;

public final class ActivityAllCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAllCategory;

  private ActivityAllCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvAllCategory) {
    this.rootView = rootView;
    this.main = main;
    this.progressBar = progressBar;
    this.rvAllCategory = rvAllCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added by hand only when asked, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_all_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCategoryBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds its resource ID.
    int id;
    missingId: {
      // Throws ClassCastException, not the missing-view error, if the layout's root is not a
      // RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_all_category;
      RecyclerView rvAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvAllCategory == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new ActivityAllCategoryBinding((RelativeLayout) rootView, main, progressBar,
          rvAllCategory);
    }
    // getResourceName turns the last ID tried into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

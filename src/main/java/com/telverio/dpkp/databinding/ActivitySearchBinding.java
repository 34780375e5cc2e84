/*
 * Binds the activity_search layout. inflate creates the view tree, and bind resolves six child
 * views by id in declaration order. bind also casts the root to RelativeLayout and stores it both
 * as rootView and as main. The constructor runs only after every lookup succeeds; the first absent
 * view stops bind with a NullPointerException carrying that view's resource name.
 */
package com.telverio.dpkp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telverio.dpkp.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout filterContentContainer;

  /**
   * Same object as rootView, so getRoot() and main refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout searchBarContainer;

  @NonNull
  public final TextView selectKanwil;

  @NonNull
  public final TextView selectProject;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnSearch,
      @NonNull EditText etSearch, @NonNull LinearLayout filterContentContainer,
      @NonNull RelativeLayout main, @NonNull LinearLayout searchBarContainer,
      @NonNull TextView selectKanwil, @NonNull TextView selectProject) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.filterContentContainer = filterContentContainer;
    this.main = main;
    this.searchBarContainer = searchBarContainer;
    this.selectKanwil = selectKanwil;
    this.selectProject = selectProject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the layout root, not parent, which bind requires;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // True with a null parent fails on addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view for
    // the message below.
    missingId: {
      id = R.id.btnSearch;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.filterContentContainer;
      LinearLayout filterContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContentContainer == null) {
        break missingId;
      }

      // The root is cast, not looked up. The cast throws ClassCastException if the layout root is
      // another type, but only after btnSearch, et_search and filterContentContainer have been
      // found.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.searchBarContainer;
      LinearLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.selectKanwil;
      TextView selectKanwil = ViewBindings.findChildViewById(rootView, id);
      if (selectKanwil == null) {
        break missingId;
      }

      id = R.id.selectProject;
      TextView selectProject = ViewBindings.findChildViewById(rootView, id);
      if (selectProject == null) {
        break missingId;
      }

      // Reached only when none of the six lookups returned null.
      return new ActivitySearchBinding((RelativeLayout) rootView, btnSearch, etSearch,
          filterContentContainer, main, searchBarContainer, selectKanwil, selectProject);
    }
    // Runs only after a break; a layout without selectProject, for instance, ends here with id
    // equal to R.id.selectProject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

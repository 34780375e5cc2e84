/*
 * Binds the loading_footer layout, exposing its error text, progress bar and retry button as
 * fields on a LinearLayout root. Both inflate overloads end in bind. bind looks up the three
 * children in that order and throws a NullPointerException naming the first missing one.
 */
package com.telverio.dpkp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telverio.dpkp.R;

public final class LoadingFooterBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView errorText;

   @NonNull
   public final ProgressBar loadingProgress;

   @NonNull
   public final Button retryButton;

   private LoadingFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
       @NonNull ProgressBar loadingProgress, @NonNull Button retryButton) {
      this.rootView = rootView;
      this.errorText = errorText;
      this.loadingProgress = loadingProgress;
      this.retryButton = retryButton;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static LoadingFooterBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as the three-argument form with no parent and no attaching, so the root carries no
      // layout parameters from a parent.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LoadingFooterBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToRoot false so the returned view is the footer's own root. The
      // optional attach that follows needs a non-null parent.
      View root = inflater.inflate(R.layout.loading_footer, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LoadingFooterBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      // The labeled block lets any failed lookup jump past the constructor call, with id naming
      // that view. A successful pass returns from inside the block and never reaches the throw.
      missingId: {
         id = R.id.errorText;
         TextView errorText = ViewBindings.findChildViewById(rootView, id);
         if (errorText == null) {
            break missingId;
         }

         id = R.id.loadingProgress;
         ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
         if (loadingProgress == null) {
            break missingId;
         }

         id = R.id.retryButton;
         Button retryButton = ViewBindings.findChildViewById(rootView, id);
         if (retryButton == null) {
            break missingId;
         }

         return new LoadingFooterBinding((LinearLayout) rootView, errorText, loadingProgress,
             retryButton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

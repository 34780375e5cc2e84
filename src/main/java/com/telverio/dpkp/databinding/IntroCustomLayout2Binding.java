/*
 * Binds the intro_custom_layout2 layout: a RelativeLayout root with one Lottie animation view
 * under the lottie_activity id. inflate builds the tree from the layout and passes its root to
 * bind, which looks up that child and returns a new binding holding both; bind can also take a
 * tree built elsewhere.
 */
package com.telverio.dpkp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telverio.dpkp.R;

public final class IntroCustomLayout2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView lottieActivity;

    private IntroCustomLayout2Binding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView lottieActivity) {
        this.rootView = rootView;
        this.lottieActivity = lottieActivity;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntroCustomLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root stays detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntroCustomLayout2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached. If attachToParent is true, it is added to parent next,
        // so parent must not be null.
        View root = inflater.inflate(R.layout.intro_custom_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntroCustomLayout2Binding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        missingId: {
            // This id also appears in the other intro layouts. The search only covers views
            // beneath this rootView.
            id = R.id.lottie_activity;
            LottieAnimationView lottieActivity = ViewBindings.findChildViewById(rootView, id);
            if (lottieActivity == null) {
                break missingId;
            }

            // A top view that is not a RelativeLayout makes this cast throw ClassCastException.
            return new IntroCustomLayout2Binding((RelativeLayout) rootView, lottieActivity);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

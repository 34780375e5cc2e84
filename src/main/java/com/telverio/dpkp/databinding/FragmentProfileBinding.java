/*
 * Gives callers direct references to the twelve child views of the fragment_profile layout and to
 * its RelativeLayout root, so they read fields instead of searching by id. Data flows one way:
 * either inflate overload builds the tree from R.layout.fragment_profile and hands its root to
 * bind, which looks up each child by id and passes them all to the private constructor. bind can
 * also wrap a tree that was inflated elsewhere. Instances share no state; each bind call returns a
 * new object over the tree it is given.
 */
package com.telverio.dpkp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telverio.dpkp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
    /**
     * Top view of the bound tree, which bind casts to RelativeLayout. getRoot returns it under
     * that concrete type, so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnChangePassword;

    @NonNull
    public final MaterialButton btnEdit;

    @NonNull
    public final MaterialButton btnLogOut;

    @NonNull
    public final CircleImageView civUserProfilePicture;

    /**
     * The layout holds both a NestedScrollView and a plain ScrollView. They are found by separate
     * ids (nestedSVProfile and sv_profile), and bind fails if either one is absent.
     */
    @NonNull
    public final NestedScrollView nestedSVProfile;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ScrollView svProfile;

    @NonNull
    public final TextView tvBio;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvFullName;

    @NonNull
    public final TextView tvNama;

    @NonNull
    public final TextView tvPhoneNumber;

    private FragmentProfileBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnChangePassword, @NonNull MaterialButton btnEdit,
            @NonNull MaterialButton btnLogOut, @NonNull CircleImageView civUserProfilePicture,
            @NonNull NestedScrollView nestedSVProfile, @NonNull ProgressBar progressBar,
            @NonNull ScrollView svProfile, @NonNull TextView tvBio, @NonNull TextView tvEmail,
            @NonNull TextView tvFullName, @NonNull TextView tvNama,
            @NonNull TextView tvPhoneNumber) {
        this.rootView = rootView;
        this.btnChangePassword = btnChangePassword;
        this.btnEdit = btnEdit;
        this.btnLogOut = btnLogOut;
        this.civUserProfilePicture = civUserProfilePicture;
        this.nestedSVProfile = nestedSVProfile;
        this.progressBar = progressBar;
        this.svProfile = svProfile;
        this.tvBio = tvBio;
        this.tvEmail = tvEmail;
        this.tvFullName = tvFullName;
        this.tvNama = tvNama;
        this.tvPhoneNumber = tvPhoneNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent, so the root is left detached and gets no layout params from a
        // parent. The caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent together with false lets the inflater build the root's layout params from
        // the parent without attaching it. Attaching happens separately just below. If
        // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // Each step stores the id in id before searching, so after a break, id holds the id of the
        // first view that was not found. The checks run in the order written. If btnEdit and tvBio
        // are both absent, only btnEdit is reported.
        missingId: {
            id = R.id.btnChangePassword;
            // findChildViewById searches the views beneath rootView, never rootView itself, and
            // returns null when none of them has the id.
            MaterialButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (btnChangePassword == null) {
                break missingId;
            }

            id = R.id.btnEdit;
            MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btnLogOut;
            MaterialButton btnLogOut = ViewBindings.findChildViewById(rootView, id);
            if (btnLogOut == null) {
                break missingId;
            }

            id = R.id.civUserProfilePicture;
            CircleImageView civUserProfilePicture = ViewBindings.findChildViewById(rootView, id);
            if (civUserProfilePicture == null) {
                break missingId;
            }

            id = R.id.nestedSVProfile;
            NestedScrollView nestedSVProfile = ViewBindings.findChildViewById(rootView, id);
            if (nestedSVProfile == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.sv_profile;
            ScrollView svProfile = ViewBindings.findChildViewById(rootView, id);
            if (svProfile == null) {
                break missingId;
            }

            id = R.id.tvBio;
            TextView tvBio = ViewBindings.findChildViewById(rootView, id);
            if (tvBio == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvFullName;
            TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
            if (tvFullName == null) {
                break missingId;
            }

            id = R.id.tvNama;
            TextView tvNama = ViewBindings.findChildViewById(rootView, id);
            if (tvNama == null) {
                break missingId;
            }

            id = R.id.tvPhoneNumber;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The cast throws ClassCastException
            // if the tree's top view is not a RelativeLayout.
            return new FragmentProfileBinding((RelativeLayout) rootView, btnChangePassword, btnEdit,
                    btnLogOut, civUserProfilePicture, nestedSVProfile, progressBar, svProfile,
                    tvBio, tvEmail, tvFullName, tvNama, tvPhoneNumber);
        }
        // Turns the numeric id into its package:type/entry resource name. For example, an absent
        // tvPhoneNumber gives a name ending in id/tvPhoneNumber, so the message names the view
        // instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

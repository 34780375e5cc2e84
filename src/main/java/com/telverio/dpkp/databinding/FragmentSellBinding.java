/*
 * Binds the fragment_sell layout: a RelativeLayout root holding an upload button, two instruction
 * text views, and a NestedScrollView and a ScrollView looked up by the same id names the profile
 * binding uses. Either inflate overload builds the tree and passes its root to bind. bind fetches
 * the five children by id and hands them to the private constructor, and it can also wrap a tree
 * inflated elsewhere.
 */
package com.telverio.dpkp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telverio.dpkp.R;

public final class FragmentSellBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnNewUpload;

    /**
     * Shares its id names with the profile layout. Lookups only search beneath the given root, so
     * the two trees never supply each other's views.
     */
    @NonNull
    public final NestedScrollView nestedSVProfile;

    @NonNull
    public final ScrollView svProfile;

    @NonNull
    public final TextView tvInstruction;

    @NonNull
    public final TextView tvInstructionBefore;

    private FragmentSellBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNewUpload,
            @NonNull NestedScrollView nestedSVProfile, @NonNull ScrollView svProfile,
            @NonNull TextView tvInstruction, @NonNull TextView tvInstructionBefore) {
        this.rootView = rootView;
        this.btnNewUpload = btnNewUpload;
        this.nestedSVProfile = nestedSVProfile;
        this.svProfile = svProfile;
        this.tvInstruction = tvInstruction;
        this.tvInstructionBefore = tvInstructionBefore;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSellBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation. When attachToParent is true, addView
        // appends it to the end of parent, which must then be non-null or a NullPointerException
        // follows.
        View root = inflater.inflate(R.layout.fragment_sell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSellBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // Lookups run in the order written, and the first null stops the search. With
        // btn_new_upload missing, the message names btn_new_upload even if later views are also
        // missing.
        missingId: {
            id = R.id.btn_new_upload;
            Button btnNewUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnNewUpload == null) {
                break missingId;
            }

            id = R.id.nestedSVProfile;
            NestedScrollView nestedSVProfile = ViewBindings.findChildViewById(rootView, id);
            if (nestedSVProfile == null) {
                break missingId;
            }

            id = R.id.sv_profile;
            ScrollView svProfile = ViewBindings.findChildViewById(rootView, id);
            if (svProfile == null) {
                break missingId;
            }

            id = R.id.tv_instruction;
            TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
            if (tvInstruction == null) {
                break missingId;
            }

            id = R.id.tv_instruction_before;
            TextView tvInstructionBefore = ViewBindings.findChildViewById(rootView, id);
            if (tvInstructionBefore == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. A top view that is not a RelativeLayout
            // fails the cast here.
            return new FragmentSellBinding((RelativeLayout) rootView, btnNewUpload, nestedSVProfile,
                    svProfile, tvInstruction, tvInstructionBefore);
        }
        // Resolves the id to its resource name, so the exception text names the missing view
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

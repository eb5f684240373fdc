/*
 * Builds typed references to the views of the activity_lm_search_label layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the inflate overloads or hand
 * an already inflated root to bind. Both paths end in bind, which looks up each of the twelve
 * child views by id and returns a binding only when all of them are present. Otherwise it throws
 * with the resource name of the first id it could not find.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;
import com.mw.airlabel.main.view.widget.LabelsView;

/**
 * Holds one final reference per child view, so it can only be built by bind once every lookup has
 * succeeded.
 */
public final class ActivityLmSearchLabelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView cvTempletList;

    @NonNull
    public final EditText etSearchInput;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivNavbarBack;

    @NonNull
    public final ImageView ivSearchIcon;

    /**
     * LabelsView is the app's own widget class, so the layout must declare a view of that exact
     * type under this id.
     */
    @NonNull
    public final LabelsView labels;

    @NonNull
    public final RelativeLayout rlDelete;

    @NonNull
    public final RelativeLayout rlHistory;

    @NonNull
    public final RelativeLayout rlHomeHistoryNodata;

    @NonNull
    public final RelativeLayout rlPreviewSearch;

    @NonNull
    public final RelativeLayout rlSettingNavbar;

    @NonNull
    public final TextView tvNavbarTitle;

    /**
     * Private, so the only way to get an instance is through inflate or bind, which guarantee that
     * no argument is null.
     */
    private ActivityLmSearchLabelBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView cvTempletList,
            @NonNull EditText etSearchInput, @NonNull ImageView ivDelete, @NonNull ImageView ivNavbarBack,
            @NonNull ImageView ivSearchIcon, @NonNull LabelsView labels, @NonNull RelativeLayout rlDelete,
            @NonNull RelativeLayout rlHistory, @NonNull RelativeLayout rlHomeHistoryNodata,
            @NonNull RelativeLayout rlPreviewSearch, @NonNull RelativeLayout rlSettingNavbar,
            @NonNull TextView tvNavbarTitle) {
        this.rootView = rootView;
        this.cvTempletList = cvTempletList;
        this.etSearchInput = etSearchInput;
        this.ivDelete = ivDelete;
        this.ivNavbarBack = ivNavbarBack;
        this.ivSearchIcon = ivSearchIcon;
        this.labels = labels;
        this.rlDelete = rlDelete;
        this.rlHistory = rlHistory;
        this.rlHomeHistoryNodata = rlHomeHistoryNodata;
        this.rlPreviewSearch = rlPreviewSearch;
        this.rlSettingNavbar = rlSettingNavbar;
        this.tvNavbarTitle = tvNavbarTitle;
    }

    /**
     * Returns the same RelativeLayout that was passed to bind, cast from View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the root element have no parent to
     * resolve against and the view is returned unattached.
     */
    @NonNull
    public static ActivityLmSearchLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLmSearchLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false. If attach were true, LayoutInflater would
        // return the parent instead of the layout root, and bind would search the wrong view. When
        // attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.activity_lm_search_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLmSearchLabelBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A labeled block stands in for an early exit. Each failed lookup breaks out with id still
        // holding the id it failed on, so only the first missing view in this order is reported.
        missingId: {
            id = R.id.cv_templet_list;
            // Searches the descendants of rootView by id. The result is cast to the declared type,
            // so a view of another type under this id fails with a ClassCastException rather than
            // reaching the null check.
            RecyclerView cvTempletList = ViewBindings.findChildViewById(rootView, id);
            if (cvTempletList == null) {
                break missingId;
            }

            id = R.id.et_search_input;
            EditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
            if (etSearchInput == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_navbar_back;
            ImageView ivNavbarBack = ViewBindings.findChildViewById(rootView, id);
            if (ivNavbarBack == null) {
                break missingId;
            }

            id = R.id.iv_search_icon;
            ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchIcon == null) {
                break missingId;
            }

            id = R.id.labels;
            LabelsView labels = ViewBindings.findChildViewById(rootView, id);
            if (labels == null) {
                break missingId;
            }

            id = R.id.rl_delete;
            RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
            if (rlDelete == null) {
                break missingId;
            }

            id = R.id.rl_history;
            RelativeLayout rlHistory = ViewBindings.findChildViewById(rootView, id);
            if (rlHistory == null) {
                break missingId;
            }

            id = R.id.rl_home_history_nodata;
            RelativeLayout rlHomeHistoryNodata = ViewBindings.findChildViewById(rootView, id);
            if (rlHomeHistoryNodata == null) {
                break missingId;
            }

            id = R.id.rl_preview_search;
            RelativeLayout rlPreviewSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlPreviewSearch == null) {
                break missingId;
            }

            id = R.id.rl_setting_navbar;
            RelativeLayout rlSettingNavbar = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingNavbar == null) {
                break missingId;
            }

            id = R.id.tv_navbar_title;
            TextView tvNavbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNavbarTitle == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed. The cast requires the root passed to
            // bind to be a RelativeLayout.
            return new ActivityLmSearchLabelBinding((RelativeLayout) rootView, cvTempletList, etSearchInput, ivDelete,
                    ivNavbarBack, ivSearchIcon, labels, rlDelete, rlHistory, rlHomeHistoryNodata, rlPreviewSearch,
                    rlSettingNavbar, tvNavbarTitle);
        }
        // getResourceName yields the package:type/entry form. For example, if the iv_delete lookup
        // failed, id is R.id.iv_delete and the name ends in ":id/iv_delete".
        String missingId = rootView.getResources().getResourceName(id);
        // The message becomes "Missing required view with ID: " followed by that name, so the
        // failure shows which view is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

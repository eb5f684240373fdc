/*
 * Binds the library preview layout, a LinearLayout root, to eleven typed final fields. These are a
 * title, a search row with input, icon and delete image, an edit text, two ExcelListView
 * instances, an ExcelHorizontalScrollView, a ScrollView and a back area. The inflate overloads
 * build the tree from activity_lm_library_preview and hand it to bind, which also works on any
 * tree already inflated from a matching layout. Children are looked up in field order, and the
 * first missing one aborts the bind with a NullPointerException that names it, so no partly filled
 * instance is returned.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;
import com.mw.airlabel.main.view.widget.ExcelHorizontalScrollView;
import com.mw.airlabel.main.view.widget.ExcelListView;

public final class ActivityLmLibraryPreviewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView activityTitle;
    public final EditText etSearchInput;
    public final TextView excelPreviewEdit;
    /**
     * Both this field and excelPreviewRightContent are ExcelListView and are told apart only by
     * id. Swapping their ids in the layout would swap them here with no error.
     */
    public final ExcelListView excelPreviewLeftIndex;
    public final ExcelListView excelPreviewRightContent;
    public final ExcelHorizontalScrollView excelPreviewRightHsv;
    public final ImageView ivSearchDelete;
    public final ImageView ivSearchIcon;
    public final LinearLayout loginBackLl;
    public final ScrollView pullRefreshScroll;
    public final RelativeLayout rlPreviewSearch;

    /**
     * Private, so instances come only from bind, after every argument has been checked non-null.
     */
    private ActivityLmLibraryPreviewBinding(
            LinearLayout rootView,
            TextView activityTitle,
            EditText etSearchInput,
            TextView excelPreviewEdit,
            ExcelListView excelPreviewLeftIndex,
            ExcelListView excelPreviewRightContent,
            ExcelHorizontalScrollView excelPreviewRightHsv,
            ImageView ivSearchDelete,
            ImageView ivSearchIcon,
            LinearLayout loginBackLl,
            ScrollView pullRefreshScroll,
            RelativeLayout rlPreviewSearch
    ) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.etSearchInput = etSearchInput;
        this.excelPreviewEdit = excelPreviewEdit;
        this.excelPreviewLeftIndex = excelPreviewLeftIndex;
        this.excelPreviewRightContent = excelPreviewRightContent;
        this.excelPreviewRightHsv = excelPreviewRightHsv;
        this.ivSearchDelete = ivSearchDelete;
        this.ivSearchIcon = ivSearchIcon;
        this.loginBackLl = loginBackLl;
        this.pullRefreshScroll = pullRefreshScroll;
        this.rlPreviewSearch = rlPreviewSearch;
    }

    @Override
    public LinearLayout getRoot() { return rootView; }

    public static ActivityLmLibraryPreviewBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static ActivityLmLibraryPreviewBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false lets parent supply layout parameters without
        // attaching. The explicit addView then attaches only on request and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_lm_library_preview, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityLmLibraryPreviewBinding bind(View rootView) {
        int id;
        // Every lookup either succeeds or breaks out of this block. Reaching the constructor
        // therefore means all eleven children were found.
        findView:
        {
            id = R.id.activity_title;
            TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
            if (activityTitle == null) break findView;

            id = R.id.et_search_input;
            EditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
            if (etSearchInput == null) break findView;

            id = R.id.excel_preview_edit;
            TextView excelPreviewEdit = ViewBindings.findChildViewById(rootView, id);
            if (excelPreviewEdit == null) break findView;

            id = R.id.excel_preview_left_index;
            // The found view must be an ExcelListView or a subclass. A different class under this
            // id throws ClassCastException at this assignment rather than the missing-view error.
            ExcelListView excelPreviewLeftIndex = ViewBindings.findChildViewById(rootView, id);
            if (excelPreviewLeftIndex == null) break findView;

            id = R.id.excel_preview_right_content;
            ExcelListView excelPreviewRightContent = ViewBindings.findChildViewById(rootView, id);
            if (excelPreviewRightContent == null) break findView;

            id = R.id.excel_preview_right_hsv;
            // Like the two list views, this custom scroll view is found by id anywhere below the
            // root, not only among its direct children.
            ExcelHorizontalScrollView excelPreviewRightHsv = ViewBindings.findChildViewById(rootView, id);
            if (excelPreviewRightHsv == null) break findView;

            id = R.id.iv_search_delete;
            ImageView ivSearchDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchDelete == null) break findView;

            id = R.id.iv_search_icon;
            ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchIcon == null) break findView;

            id = R.id.login_back_ll;
            LinearLayout loginBackLl = ViewBindings.findChildViewById(rootView, id);
            if (loginBackLl == null) break findView;

            id = R.id.pull_refresh_scroll;
            ScrollView pullRefreshScroll = ViewBindings.findChildViewById(rootView, id);
            if (pullRefreshScroll == null) break findView;

            id = R.id.rl_preview_search;
            RelativeLayout rlPreviewSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlPreviewSearch == null) break findView;

            return new ActivityLmLibraryPreviewBinding(
                    (LinearLayout) rootView,
                    activityTitle,
                    etSearchInput,
                    excelPreviewEdit,
                    excelPreviewLeftIndex,
                    excelPreviewRightContent,
                    excelPreviewRightHsv,
                    ivSearchDelete,
                    ivSearchIcon,
                    loginBackLl,
                    pullRefreshScroll,
                    rlPreviewSearch
            );
        }
        // A required child view was not found; id holds the missing one
        String missing = rootView.getResources().getResourceName(id);
        // For example, a layout without rl_preview_search passes the first ten checks and then
        // throws with that id's full resource name, of the form package:id/rl_preview_search.
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}

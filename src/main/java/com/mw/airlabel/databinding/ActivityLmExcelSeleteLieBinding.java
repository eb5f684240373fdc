/*
 * Wraps the Excel sheet-selection activity layout, whose root is a LinearLayout, and gives typed
 * final references to its title, load text, sheet tabs, back area and list. Callers use an inflate
 * overload, which builds the view tree and hands it to bind, or they call bind directly on a tree
 * they already have. bind resolves each required child by id and either returns a filled instance
 * or throws. The root is held twice: privately for getRoot and publicly as excelOpenRootView.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.mw.airlabel.R;

public final class ActivityLmExcelSeleteLieBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView excelOpenLoad;
    public final LinearLayout excelOpenRootView;
    public final TabLayout excelOpenSheetTab;
    public final LinearLayout excelopenBackLl;
    public final RecyclerView excelopenRv;
    public final TextView excelopenTitle;

    private ActivityLmExcelSeleteLieBinding(
            LinearLayout rootView,
            TextView excelOpenLoad,
            LinearLayout excelOpenRootView,
            TabLayout excelOpenSheetTab,
            LinearLayout excelopenBackLl,
            RecyclerView excelopenRv,
            TextView excelopenTitle
    ) {
        this.rootView = rootView;
        this.excelOpenLoad = excelOpenLoad;
        this.excelOpenRootView = excelOpenRootView;
        this.excelOpenSheetTab = excelOpenSheetTab;
        this.excelopenBackLl = excelopenBackLl;
        this.excelopenRv = excelopenRv;
        this.excelopenTitle = excelopenTitle;
    }

    @Override
    public LinearLayout getRoot() { return rootView; }

    public static ActivityLmExcelSeleteLieBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attach, so the inflated root gets no layout parameters from
        // a parent.
        return inflate(inflater, null, false);
    }

    public static ActivityLmExcelSeleteLieBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching, so parent only supplies layout parameters, and attaching is
        // done by hand on the next line. With attachToParent true, parent must be non-null or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_lm_excel_selete_lie, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityLmExcelSeleteLieBinding bind(View rootView) {
        int id;
        // The labeled block lets any missing view jump past the constructor to the error path. id
        // always holds the last id tried, which is the missing one.
        findView:
        {
            id = R.id.excel_open_load;
            TextView excelOpenLoad = ViewBindings.findChildViewById(rootView, id);
            if (excelOpenLoad == null) break findView;

            // This is the root itself, so it needs no null check. A root that is not a
            // LinearLayout fails here with ClassCastException.
            LinearLayout excelOpenRootView = (LinearLayout) rootView;

            id = R.id.excel_open_sheet_tab;
            TabLayout excelOpenSheetTab = ViewBindings.findChildViewById(rootView, id);
            if (excelOpenSheetTab == null) break findView;

            id = R.id.excelopen_back_ll;
            LinearLayout excelopenBackLl = ViewBindings.findChildViewById(rootView, id);
            if (excelopenBackLl == null) break findView;

            id = R.id.excelopen_rv;
            RecyclerView excelopenRv = ViewBindings.findChildViewById(rootView, id);
            if (excelopenRv == null) break findView;

            id = R.id.excelopen_title;
            TextView excelopenTitle = ViewBindings.findChildViewById(rootView, id);
            if (excelopenTitle == null) break findView;

            return new ActivityLmExcelSeleteLieBinding(
                    (LinearLayout) rootView,
                    excelOpenLoad,
                    excelOpenRootView,
                    excelOpenSheetTab,
                    excelopenBackLl,
                    excelopenRv,
                    excelopenTitle
            );
        }
        // A required child view was not found; id holds the missing one
        String missing = rootView.getResources().getResourceName(id);
        // For example, if excel_open_sheet_tab is absent, the message ends with that id's full
        // resource name, of the form package:id/excel_open_sheet_tab.
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}

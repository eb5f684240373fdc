/*
 * Binds the adapter_excel_lib_preview_left_item layout, rooted at a LinearLayout, to two TextView
 * fields found by id. Either inflate overload inflates the layout without attaching it, optionally
 * adds it to parent, and passes the root to bind. bind looks up excel_preview_left_index_en13
 * first and excel_preview_left_index_itemid second. It throws NullPointerException with the
 * resource name of the first one absent.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class AdapterExcelLibPreviewLeftItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView excelPreviewLeftIndexEn13;

    @NonNull
    public final TextView excelPreviewLeftIndexItemid;

    private AdapterExcelLibPreviewLeftItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView excelPreviewLeftIndexEn13,
            @NonNull TextView excelPreviewLeftIndexItemid) {
        this.rootView = rootView;
        this.excelPreviewLeftIndexEn13 = excelPreviewLeftIndexEn13;
        this.excelPreviewLeftIndexItemid = excelPreviewLeftIndexItemid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterExcelLibPreviewLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterExcelLibPreviewLeftItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root; parent must be
        // non-null when attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.adapter_excel_lib_preview_left_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterExcelLibPreviewLeftItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the throw after the block, and success returns inside it, so
        // code after the block runs only when a view is missing.
        missingId: {
            id = R.id.excel_preview_left_index_en13;
            TextView excelPreviewLeftIndexEn13 = ViewBindings.findChildViewById(rootView, id);
            if (excelPreviewLeftIndexEn13 == null) {
                break missingId;
            }

            id = R.id.excel_preview_left_index_itemid;
            TextView excelPreviewLeftIndexItemid = ViewBindings.findChildViewById(rootView, id);
            if (excelPreviewLeftIndexItemid == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even when both
            // TextViews were found.
            return new AdapterExcelLibPreviewLeftItemBinding((LinearLayout) rootView,
                    excelPreviewLeftIndexEn13, excelPreviewLeftIndexItemid);
        }
        // If both ids are absent, only en13 is reported, since its lookup runs first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the adapter_excel_preview_left_item layout, whose root is a LinearLayout, to two TextViews
 * found by id. It uses the same id names as the library preview binding but inflates its own
 * layout resource. The inflate overloads inflate without attaching, add the root to parent on
 * request, and call bind. bind fails with NullPointerException naming the first missing id, en13
 * before itemid.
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

public final class AdapterExcelPreviewLeftItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView excelPreviewLeftIndexEn13;

    @NonNull
    public final TextView excelPreviewLeftIndexItemid;

    private AdapterExcelPreviewLeftItemBinding(@NonNull LinearLayout rootView,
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
    public static AdapterExcelPreviewLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterExcelPreviewLeftItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root rather than parent, which
        // bind needs; attaching then happens by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_excel_preview_left_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterExcelPreviewLeftItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so the error path after this block always knows which view
        // was absent.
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

            // Reached only when both lookups succeeded. The two arguments share a type, so their
            // order must match the constructor's or the fields would be swapped silently.
            return new AdapterExcelPreviewLeftItemBinding((LinearLayout) rootView,
                    excelPreviewLeftIndexEn13, excelPreviewLeftIndexItemid);
        }
        // getResourceName gives the full name, so a missing itemid view yields a message ending in
        // id/excel_preview_left_index_itemid.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

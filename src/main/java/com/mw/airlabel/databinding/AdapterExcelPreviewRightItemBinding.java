/*
 * Binds the adapter_excel_preview_right_item layout and exposes only its LinearLayout root, since
 * no child views are bound. inflate creates the tree and passes it to bind, which checks it for
 * null and casts it.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mw.airlabel.R;

public final class AdapterExcelPreviewRightItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private AdapterExcelPreviewRightItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterExcelPreviewRightItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterExcelPreviewRightItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root; a true attachToParent
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.adapter_excel_preview_right_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterExcelPreviewRightItemBinding bind(@NonNull View rootView) {
        // With no lookups there is no missing-id path. The only failures are this explicit null
        // test, which throws NullPointerException with the message rootView, and the cast below,
        // which throws ClassCastException for a non-LinearLayout root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AdapterExcelPreviewRightItemBinding((LinearLayout) rootView);
    }
}

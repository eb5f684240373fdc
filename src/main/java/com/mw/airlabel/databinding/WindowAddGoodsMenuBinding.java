/*
 * Binds the window_add_goods_menu layout to typed fields: a FrameLayout root and the TextViews
 * tv_excel_add, tv_manual_add and tv_scan_add. inflate builds the tree and bind resolves the three
 * IDs in that order. The resulting fields are final, fixed for the life of that view tree.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class WindowAddGoodsMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvExcelAdd;

  @NonNull
  public final TextView tvManualAdd;

  @NonNull
  public final TextView tvScanAdd;

  private WindowAddGoodsMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView tvExcelAdd,
      @NonNull TextView tvManualAdd, @NonNull TextView tvScanAdd) {
    this.rootView = rootView;
    this.tvExcelAdd = tvExcelAdd;
    this.tvManualAdd = tvManualAdd;
    this.tvScanAdd = tvScanAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowAddGoodsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowAddGoodsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; the root is attached
    // in the next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.window_add_goods_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowAddGoodsMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom and stop at the first null, so if both tv_manual_add and
    // tv_scan_add are absent, the exception names only tv_manual_add.
    missingId: {
      id = R.id.tv_excel_add;
      TextView tvExcelAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvExcelAdd == null) {
        break missingId;
      }

      id = R.id.tv_manual_add;
      TextView tvManualAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvManualAdd == null) {
        break missingId;
      }

      id = R.id.tv_scan_add;
      TextView tvScanAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvScanAdd == null) {
        break missingId;
      }

      return new WindowAddGoodsMenuBinding((FrameLayout) rootView, tvExcelAdd, tvManualAdd,
          tvScanAdd);
    }
    // getResourceName turns the int ID back into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

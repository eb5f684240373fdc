/*
 * Wraps an inflated list row whose root is a LinearLayout holding one TextView, and gives typed
 * references to both. Both inflate overloads end in bind, which can also be called on a view
 * inflated elsewhere. bind looks the child up once and throws if it is absent, so a returned
 * binding never holds a null view.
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

public final class AdapterExcelPreviewRightTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView excelPreviewRightIndexItemid;

  private AdapterExcelPreviewRightTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView excelPreviewRightIndexItemid) {
    this.rootView = rootView;
    this.excelPreviewRightIndexItemid = excelPreviewRightIndexItemid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExcelPreviewRightTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExcelPreviewRightTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so a given parent only supplies layout params and the view
    // is added by hand below. Passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_excel_preview_right_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExcelPreviewRightTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.excel_preview_right_index_itemid;
      // If this returns null, the labelled block is left with id still holding this ID, and the
      // code after the block turns it into the error message. A root that is not a LinearLayout
      // fails instead with a ClassCastException in the constructor call.
      TextView excelPreviewRightIndexItemid = ViewBindings.findChildViewById(rootView, id);
      if (excelPreviewRightIndexItemid == null) {
        break missingId;
      }

      return new AdapterExcelPreviewRightTextItemBinding((LinearLayout) rootView,
          excelPreviewRightIndexItemid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the lm_edit_one_weima_dialog layout: a RelativeLayout
 * root with one EasyPickerView, a LinearLayout llTop and two TextViews. Callers either inflate the
 * layout, which then runs bind, or hand an already inflated root to bind. Either way every field
 * is filled, or a NullPointerException naming the first absent id is thrown, so a constructed
 * instance never holds a null view.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;
import com.mw.airlabel.main.view.activity.templateedit.EasyPickerView;

public final class LmEditOneWeimaDialogBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; its RelativeLayout type is fixed by the cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EasyPickerView epvView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private LmEditOneWeimaDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyPickerView epvView, @NonNull LinearLayout llTop, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.epvView = epvView;
    this.llTop = llTop;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmEditOneWeimaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmEditOneWeimaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach false, so the parent's layout params apply while the
    // returned View is the layout's own root rather than the parent. Attaching happens next, and
    // with attachToParent true it needs a non-null parent.
    View root = inflater.inflate(R.layout.lm_edit_one_weima_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmEditOneWeimaDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Views are checked in field order, and a break jumps past the constructor call, so if tv_ok
    // and tv_title are both absent the error names tv_ok.
    missingId: {
      id = R.id.epv_view;
      EasyPickerView epvView = ViewBindings.findChildViewById(rootView, id);
      if (epvView == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new LmEditOneWeimaDialogBinding((RelativeLayout) rootView, epvView, llTop, tvOk,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

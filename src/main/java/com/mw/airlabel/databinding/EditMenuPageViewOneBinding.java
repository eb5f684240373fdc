/*
 * Gives typed access to the eight LinearLayout entries of the edit_menu_page_view_one layout,
 * whose root is itself a LinearLayout. A caller either inflates the layout or passes an already
 * inflated view, and both paths end in bind. bind finds each entry by id in a fixed order and
 * throws at the first one that is missing. Because bind is the only caller of the private
 * constructor, each instance holds all eight references, and nothing in the binding changes after
 * construction.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class EditMenuPageViewOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMainEditExcelInput;

  @NonNull
  public final LinearLayout llMainEditLiuShuiHao;

  @NonNull
  public final LinearLayout llMainEditPicture;

  @NonNull
  public final LinearLayout llMainEditQrOne;

  @NonNull
  public final LinearLayout llMainEditQrTwo;

  @NonNull
  public final LinearLayout llMainEditSaoMiao;

  @NonNull
  public final LinearLayout llMainEditTable;

  @NonNull
  public final LinearLayout llMainEditText;

  private EditMenuPageViewOneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMainEditExcelInput, @NonNull LinearLayout llMainEditLiuShuiHao,
      @NonNull LinearLayout llMainEditPicture, @NonNull LinearLayout llMainEditQrOne,
      @NonNull LinearLayout llMainEditQrTwo, @NonNull LinearLayout llMainEditSaoMiao,
      @NonNull LinearLayout llMainEditTable, @NonNull LinearLayout llMainEditText) {
    this.rootView = rootView;
    this.llMainEditExcelInput = llMainEditExcelInput;
    this.llMainEditLiuShuiHao = llMainEditLiuShuiHao;
    this.llMainEditPicture = llMainEditPicture;
    this.llMainEditQrOne = llMainEditQrOne;
    this.llMainEditQrTwo = llMainEditQrTwo;
    this.llMainEditSaoMiao = llMainEditSaoMiao;
    this.llMainEditTable = llMainEditTable;
    this.llMainEditText = llMainEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMenuPageViewOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: the root's XML layout params are not applied until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMenuPageViewOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand lets parent supply layout params even when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.edit_menu_page_view_one, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMenuPageViewOneBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // Each step stores the id before searching, so on a miss id still names the view that failed;
    // with every entry missing the error cites ll_main_edit_excel_input, the first in the order.
    missingId: {
      id = R.id.ll_main_edit_excel_input;
      LinearLayout llMainEditExcelInput = ViewBindings.findChildViewById(rootView, id);
      if (llMainEditExcelInput == null) {
        break missingId;
      }

      id = R.id.ll_main_edit_liu_shui_hao;
      LinearLayout llMainEditLiuShuiHao = ViewBindings.findChildViewById(rootView, id);
      if (llMainEditLiuShuiHao == null) {
        break missingId;
      }

      id = R.id.ll_main_edit_picture;
      LinearLayout llMainEditPicture = ViewBindings.findChildViewById(rootView, id);
      if (llMainEditPicture == null) {
        break missingId;
      }

      id = R.id.ll_main_edit_qr_one;
      LinearLayout llMainEditQrOne = ViewBindings.findChildViewById(rootView, id);
      if (llMainEditQrOne == null) {
        break missingId;
      }

      id = R.id.ll_main_edit_qr_two;
      LinearLayout llMainEditQrTwo = ViewBindings.findChildViewById(rootView, id);
      if (llMainEditQrTwo == null) {
        break missingId;
      }

      id = R.id.ll_main_edit_sao_miao;
      LinearLayout llMainEditSaoMiao = ViewBindings.findChildViewById(rootView, id);
      if (llMainEditSaoMiao == null) {
        break missingId;
      }

      id = R.id.ll_main_edit_table;
      LinearLayout llMainEditTable = ViewBindings.findChildViewById(rootView, id);
      if (llMainEditTable == null) {
        break missingId;
      }

      id = R.id.ll_main_edit_text;
      LinearLayout llMainEditText = ViewBindings.findChildViewById(rootView, id);
      if (llMainEditText == null) {
        break missingId;
      }

      // The eight entries are searched for under rootView, but the root must also be a
      // LinearLayout, or this cast throws ClassCastException.
      return new EditMenuPageViewOneBinding((LinearLayout) rootView, llMainEditExcelInput,
          llMainEditLiuShuiHao, llMainEditPicture, llMainEditQrOne, llMainEditQrTwo,
          llMainEditSaoMiao, llMainEditTable, llMainEditText);
    }
    // Turns the int id into its resource name, so the NullPointerException message reads as
    // package:id/entry rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

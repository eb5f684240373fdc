/*
 * Binds the select_item_view_dialog layout: a RelativeLayout root with two ImageViews, six
 * TextViews and a ScrollView, each exposed as a final public field. inflate builds the tree and
 * delegates to bind. bind checks the nine ids in a fixed order and either returns the holder or
 * throws, naming the first one missing.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

/**
 * Bindings class for {@link R.layout select_item_view_dialog}.
 */
@SuppressWarnings("unchecked")
public final class SelectItemViewDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView codeImage;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView itemOneCode;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView itemTextTv;

  @NonNull
  public final TextView itemTwoCode;

  @NonNull
  public final TextView okTv;

  /**
   * Typed as ScrollView, so the text_sv id must sit on a ScrollView or a subclass. Any other class
   * makes bind fail with ClassCastException.
   */
  @NonNull
  public final ScrollView textSv;

  @NonNull
  public final TextView tvCancel;

  /**
   * Reachable only from bind, so every argument has already passed its null check.
   */
  private SelectItemViewDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView codeImage, @NonNull ImageView dismiss, @NonNull TextView itemOneCode,
      @NonNull TextView itemText, @NonNull TextView itemTextTv, @NonNull TextView itemTwoCode,
      @NonNull TextView okTv, @NonNull ScrollView textSv, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.codeImage = codeImage;
    this.dismiss = dismiss;
    this.itemOneCode = itemOneCode;
    this.itemText = itemText;
    this.itemTextTv = itemTextTv;
    this.itemTwoCode = itemTwoCode;
    this.okTv = okTv;
    this.textSv = textSv;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectItemViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectItemViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, while a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.select_item_view_dialog, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectItemViewDialogBinding bind(@NonNull View rootView) {
    // Retains the id of the current lookup so the error path can name the failing view.
    int id;
    missingId: {
      id = R.id.code_image;
      // Suppose code_image is absent. This first lookup then breaks at once with id equal to
      // R.id.code_image, and none of the other eight ids is checked.
      ImageView codeImage = ViewBindings.findChildViewById(rootView, id);
      if (codeImage == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.item_one_code;
      TextView itemOneCode = ViewBindings.findChildViewById(rootView, id);
      if (itemOneCode == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.item_text_tv;
      TextView itemTextTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTextTv == null) {
        break missingId;
      }

      id = R.id.item_two_code;
      TextView itemTwoCode = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoCode == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.text_sv;
      // The result is cast to ScrollView on assignment, so a different view carrying this id
      // throws ClassCastException rather than breaking to the missing-id path.
      ScrollView textSv = ViewBindings.findChildViewById(rootView, id);
      if (textSv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after all nine children were found.
      return new SelectItemViewDialogBinding((RelativeLayout) rootView, codeImage, dismiss,
          itemOneCode, itemText, itemTextTv, itemTwoCode, okTv, textSv, tvCancel);
    }
    // getResourceName yields a name of the form package:id/entry for the id that failed, and it is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

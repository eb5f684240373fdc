/*
 * Binds the share_option_dialog layout: a LinearLayout root with three TextViews and two
 * ImageViews. inflate creates the tree and passes its root to bind. bind looks up the five
 * children in field order and builds the holder only when every one is present; otherwise it
 * throws, naming the first missing id.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

/**
 * Bindings class for {@link R.layout share_option_dialog}.
 */
@SuppressWarnings("unchecked")
public final class ShareOptionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareBtn;

  @NonNull
  public final TextView shareContent;

  @NonNull
  public final ImageView sharePic;

  @NonNull
  public final ImageView sharePicBg;

  @NonNull
  public final TextView shareZhanghao;

  /**
   * Private; bind is the only caller, so no instance exists with a null field.
   */
  private ShareOptionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView shareBtn,
      @NonNull TextView shareContent, @NonNull ImageView sharePic, @NonNull ImageView sharePicBg,
      @NonNull TextView shareZhanghao) {
    this.rootView = rootView;
    this.shareBtn = shareBtn;
    this.shareContent = shareContent;
    this.sharePic = sharePic;
    this.sharePicBg = sharePicBg;
    this.shareZhanghao = shareZhanghao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater flag is false so the layout root, not the parent, is returned and handed to
    // bind. Attaching, if asked for, happens through addView.
    View root = inflater.inflate(R.layout.share_option_dialog, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareOptionDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block jumps past the constructor to the throw. For example, with share_pic
    // missing, id equals R.id.share_pic, and share_pic_bg and share_zhanghao are never checked.
    missingId: {
      id = R.id.share_btn;
      TextView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.share_content;
      TextView shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.share_pic;
      ImageView sharePic = ViewBindings.findChildViewById(rootView, id);
      if (sharePic == null) {
        break missingId;
      }

      id = R.id.share_pic_bg;
      ImageView sharePicBg = ViewBindings.findChildViewById(rootView, id);
      if (sharePicBg == null) {
        break missingId;
      }

      id = R.id.share_zhanghao;
      TextView shareZhanghao = ViewBindings.findChildViewById(rootView, id);
      if (shareZhanghao == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ShareOptionDialogBinding((LinearLayout) rootView, shareBtn, shareContent, sharePic,
          sharePicBg, shareZhanghao);
    }
    // Resolves the failed id to its resource name so the exception names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

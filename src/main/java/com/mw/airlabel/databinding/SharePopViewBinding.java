/*
 * Binds the share_pop_view layout: a LinearLayout root holding one TextView and four LinearLayout
 * containers. inflate builds the tree and passes its root to bind. bind resolves the five children
 * by id in field order and returns the holder, or throws naming the first id that found nothing.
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

/**
 * Bindings class for {@link R.layout share_pop_view}.
 */
@SuppressWarnings("unchecked")
public final class SharePopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareCancel;

  /**
   * Held as LinearLayout, as are the three fields after it, so their ids must sit on LinearLayout
   * views or subclasses, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout shareDd;

  @NonNull
  public final LinearLayout shareQq;

  @NonNull
  public final LinearLayout shareSms;

  @NonNull
  public final LinearLayout shareWeixin;

  private SharePopViewBinding(@NonNull LinearLayout rootView, @NonNull TextView shareCancel,
      @NonNull LinearLayout shareDd, @NonNull LinearLayout shareQq, @NonNull LinearLayout shareSms,
      @NonNull LinearLayout shareWeixin) {
    this.rootView = rootView;
    this.shareCancel = shareCancel;
    this.shareDd = shareDd;
    this.shareQq = shareQq;
    this.shareSms = shareSms;
    this.shareWeixin = shareWeixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root; a non-null parent only
    // contributes layout params here.
    View root = inflater.inflate(R.layout.share_pop_view, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePopViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still holding its value. For example, a missing
    // share_qq skips share_sms and share_weixin and reports share_qq.
    missingId: {
      id = R.id.share_cancel;
      TextView shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.share_dd;
      LinearLayout shareDd = ViewBindings.findChildViewById(rootView, id);
      if (shareDd == null) {
        break missingId;
      }

      id = R.id.share_qq;
      LinearLayout shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_sms;
      LinearLayout shareSms = ViewBindings.findChildViewById(rootView, id);
      if (shareSms == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      LinearLayout shareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixin == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another type throws ClassCastException after all five
      // lookups succeeded.
      return new SharePopViewBinding((LinearLayout) rootView, shareCancel, shareDd, shareQq,
          shareSms, shareWeixin);
    }
    // The message is built from the resource name of the failed id, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the lm_adapter_my_file layout to eight typed descendants: a LinearLayout, three
 * ImageView and four TextView. The root LinearLayout is also exposed as moduleParent. inflate
 * creates the tree and passes its root to bind. bind can also take a root inflated elsewhere, such
 * as one being reused. bind finds all eight views, stopping with an exception at the first one
 * absent, and only then builds the binding. A returned instance therefore has every field set.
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

public final class LmAdapterMyFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adapterDeleteLl;

  @NonNull
  public final ImageView adapterIconIv;

  @NonNull
  public final TextView adapterNameTv;

  @NonNull
  public final TextView adapterPreviewTv;

  @NonNull
  public final TextView adapterSizeTv;

  @NonNull
  public final TextView adapterTimeTv;

  @NonNull
  public final ImageView iamgeArr;

  @NonNull
  public final ImageView iamgeSelect;

  /**
   * Refers to the same object as getRoot, because bind takes it by casting the root rather than by
   * searching.
   */
  @NonNull
  public final LinearLayout moduleParent;

  private LmAdapterMyFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adapterDeleteLl, @NonNull ImageView adapterIconIv,
      @NonNull TextView adapterNameTv, @NonNull TextView adapterPreviewTv,
      @NonNull TextView adapterSizeTv, @NonNull TextView adapterTimeTv,
      @NonNull ImageView iamgeArr, @NonNull ImageView iamgeSelect,
      @NonNull LinearLayout moduleParent) {
    this.rootView = rootView;
    this.adapterDeleteLl = adapterDeleteLl;
    this.adapterIconIv = adapterIconIv;
    this.adapterNameTv = adapterNameTv;
    this.adapterPreviewTv = adapterPreviewTv;
    this.adapterSizeTv = adapterSizeTv;
    this.adapterTimeTv = adapterTimeTv;
    this.iamgeArr = iamgeArr;
    this.iamgeSelect = iamgeSelect;
    this.moduleParent = moduleParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmAdapterMyFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the root to a container with its own
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmAdapterMyFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached because inflate with attach set to true returns the parent, while bind
    // needs the layout root. A supplied parent still gives the root layout params.
    View root = inflater.inflate(R.layout.lm_adapter_my_file, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmAdapterMyFileBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the view's ID into id before searching, so the break leaves the failing ID
    // in id. Order decides which view is reported: if adapter_size_tv and iamge_select are both
    // absent, only adapter_size_tv appears in the message.
    missingId: {
      id = R.id.adapter_delete_ll;
      LinearLayout adapterDeleteLl = ViewBindings.findChildViewById(rootView, id);
      if (adapterDeleteLl == null) {
        break missingId;
      }

      id = R.id.adapter_icon_iv;
      ImageView adapterIconIv = ViewBindings.findChildViewById(rootView, id);
      if (adapterIconIv == null) {
        break missingId;
      }

      id = R.id.adapter_name_tv;
      TextView adapterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (adapterNameTv == null) {
        break missingId;
      }

      id = R.id.adapter_preview_tv;
      TextView adapterPreviewTv = ViewBindings.findChildViewById(rootView, id);
      if (adapterPreviewTv == null) {
        break missingId;
      }

      id = R.id.adapter_size_tv;
      TextView adapterSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (adapterSizeTv == null) {
        break missingId;
      }

      id = R.id.adapter_time_tv;
      TextView adapterTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (adapterTimeTv == null) {
        break missingId;
      }

      id = R.id.iamge_arr;
      ImageView iamgeArr = ViewBindings.findChildViewById(rootView, id);
      if (iamgeArr == null) {
        break missingId;
      }

      id = R.id.iamge_select;
      ImageView iamgeSelect = ViewBindings.findChildViewById(rootView, id);
      if (iamgeSelect == null) {
        break missingId;
      }

      // Not a lookup: the root itself, which cannot be absent, but a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout moduleParent = (LinearLayout) rootView;

      return new LmAdapterMyFileBinding((LinearLayout) rootView, adapterDeleteLl, adapterIconIv,
          adapterNameTv, adapterPreviewTv, adapterSizeTv, adapterTimeTv, iamgeArr, iamgeSelect,
          moduleParent);
    }
    // Runs only after a break; the full resource name of the last ID attempted goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

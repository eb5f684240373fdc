/*
 * Binds a font list row laid out as a RelativeLayout, exposing two TextViews, an ImageView, a
 * divider View and the root itself. inflate builds the row from its layout and then calls bind.
 * bind checks four child IDs in a fixed order and builds the binding only once all of them are
 * found. The first missing ID aborts with an exception that names it.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class AdapterFontBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fongProgressTv;

  @NonNull
  public final ImageView fontDownloadIv;

  @NonNull
  public final TextView fontNameTv;

  /**
   * Same object as rootView: bind fills it by casting the root rather than looking up an ID, so it
   * can never be reported missing.
   */
  @NonNull
  public final RelativeLayout fontParentLl;

  @NonNull
  public final View myDivider1;

  private AdapterFontBinding(@NonNull RelativeLayout rootView, @NonNull TextView fongProgressTv,
      @NonNull ImageView fontDownloadIv, @NonNull TextView fontNameTv,
      @NonNull RelativeLayout fontParentLl, @NonNull View myDivider1) {
    this.rootView = rootView;
    this.fongProgressTv = fongProgressTv;
    this.fontDownloadIv = fontDownloadIv;
    this.fontNameTv = fontNameTv;
    this.fontParentLl = fontParentLl;
    this.myDivider1 = myDivider1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so a given parent only shapes the
    // layout params. addView below does the attaching, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFontBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, and every break follows an assignment, so it names
    // the first child not found. For example, if both font_name_tv and my_divider1 are absent, the
    // message names font_name_tv.
    int id;
    missingId: {
      id = R.id.fong_progress_tv;
      TextView fongProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (fongProgressTv == null) {
        break missingId;
      }

      id = R.id.font_download_iv;
      ImageView fontDownloadIv = ViewBindings.findChildViewById(rootView, id);
      if (fontDownloadIv == null) {
        break missingId;
      }

      id = R.id.font_name_tv;
      TextView fontNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fontNameTv == null) {
        break missingId;
      }

      RelativeLayout fontParentLl = (RelativeLayout) rootView;

      id = R.id.my_divider1;
      View myDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (myDivider1 == null) {
        break missingId;
      }

      return new AdapterFontBinding((RelativeLayout) rootView, fongProgressTv, fontDownloadIv,
          fontNameTv, fontParentLl, myDivider1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

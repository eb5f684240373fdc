/*
 * Binds a language list row whose root is a RelativeLayout containing a CheckBox and a TextView,
 * and exposes the root again as rlItemLangBg. The inflate overloads build the view and pass it to
 * bind. bind finds both children or throws an exception naming the first one that is absent.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class AdapterLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox languageCheckedCb;

  /**
   * Same view as rootView, taken by cast in bind rather than looked up by ID.
   */
  @NonNull
  public final RelativeLayout rlItemLangBg;

  @NonNull
  public final TextView tvItemTitle;

  private AdapterLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox languageCheckedCb, @NonNull RelativeLayout rlItemLangBg,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.languageCheckedCb = languageCheckedCb;
    this.rlItemLangBg = rlItemLangBg;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The manual addView keeps attaching optional and
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLanguageBinding bind(@NonNull View rootView) {
    // If language_checked_cb is missing, the block breaks before tv_item_title is tried, so the
    // error names only the first absent child.
    int id;
    missingId: {
      id = R.id.language_checked_cb;
      CheckBox languageCheckedCb = ViewBindings.findChildViewById(rootView, id);
      if (languageCheckedCb == null) {
        break missingId;
      }

      RelativeLayout rlItemLangBg = (RelativeLayout) rootView;

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new AdapterLanguageBinding((RelativeLayout) rootView, languageCheckedCb, rlItemLangBg,
          tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

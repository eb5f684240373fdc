/*
 * Binds the activity_my_files layout to typed references: inflate creates the tree from
 * R.layout.activity_my_files and hands it to bind, which resolves thirteen child views by ID in a
 * fixed order and passes them to the private constructor, together with the root cast to
 * LinearLayout. All fields are final and set once, so a binding points at the same views for its
 * whole lifetime. The first ID that is not found stops the lookups and yields a
 * NullPointerException naming that resource.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

/**
 * A view binding object for the layout file named activity_my_files.xml. This object
 * contains direct references to all views in that layout with an ID.
 */
public final class ActivityMyFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connectTitleTv;

  @NonNull
  public final LinearLayout editLl;

  @NonNull
  public final RecyclerView fileDatasRv;

  @NonNull
  public final TextView fileFromDdTv;

  @NonNull
  public final TextView fileFromLocalTv;

  @NonNull
  public final TextView fileFromQqTv;

  @NonNull
  public final TextView fileFromWxTv;

  @NonNull
  public final LinearLayout loginBackLl;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFileTip;

  private ActivityMyFilesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView connectTitleTv, @NonNull LinearLayout editLl,
      @NonNull RecyclerView fileDatasRv, @NonNull TextView fileFromDdTv,
      @NonNull TextView fileFromLocalTv, @NonNull TextView fileFromQqTv,
      @NonNull TextView fileFromWxTv, @NonNull LinearLayout loginBackLl,
      @NonNull LinearLayout top, @NonNull TextView tvClear, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvFileTip) {
    this.rootView = rootView;
    this.connectTitleTv = connectTitleTv;
    this.editLl = editLl;
    this.fileDatasRv = fileDatasRv;
    this.fileFromDdTv = fileFromDdTv;
    this.fileFromLocalTv = fileFromLocalTv;
    this.fileFromQqTv = fileFromQqTv;
    this.fileFromWxTv = fileFromWxTv;
    this.loginBackLl = loginBackLl;
    this.top = top;
    this.tvClear = tvClear;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvFileTip = tvFileTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater uses parent only for layout params;
    // attaching is done by hand below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_my_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFilesBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the error path after it, while a complete set
    // of views reaches the return inside it.
    missingId: {
      // id is reassigned before each search so that after a break it names the view that was not
      // found; if several are missing, only the first in this order is reported.
      id = R.id.connect_title_tv;
      TextView connectTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (connectTitleTv == null) {
        break missingId;
      }

      id = R.id.edit_ll;
      LinearLayout editLl = ViewBindings.findChildViewById(rootView, id);
      if (editLl == null) {
        break missingId;
      }

      id = R.id.file_datas_rv;
      // findChildViewById's result is typed by the variable, so the view with this ID must be a
      // RecyclerView or a subclass, otherwise the assignment throws ClassCastException.
      RecyclerView fileDatasRv = ViewBindings.findChildViewById(rootView, id);
      if (fileDatasRv == null) {
        break missingId;
      }

      id = R.id.file_from_dd_tv;
      TextView fileFromDdTv = ViewBindings.findChildViewById(rootView, id);
      if (fileFromDdTv == null) {
        break missingId;
      }

      id = R.id.file_from_local_tv;
      TextView fileFromLocalTv = ViewBindings.findChildViewById(rootView, id);
      if (fileFromLocalTv == null) {
        break missingId;
      }

      id = R.id.file_from_qq_tv;
      TextView fileFromQqTv = ViewBindings.findChildViewById(rootView, id);
      if (fileFromQqTv == null) {
        break missingId;
      }

      id = R.id.file_from_wx_tv;
      TextView fileFromWxTv = ViewBindings.findChildViewById(rootView, id);
      if (fileFromWxTv == null) {
        break missingId;
      }

      id = R.id.login_back_ll;
      LinearLayout loginBackLl = ViewBindings.findChildViewById(rootView, id);
      if (loginBackLl == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_file_tip;
      TextView tvFileTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTip == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top-level view is not a LinearLayout
      // fails here with ClassCastException even after every child was found.
      return new ActivityMyFilesBinding((LinearLayout) rootView, connectTitleTv, editLl,
          fileDatasRv, fileFromDdTv, fileFromLocalTv, fileFromQqTv, fileFromWxTv, loginBackLl, top,
          tvClear, tvDelete, tvEdit, tvFileTip);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the edit_handle_buttons layout: eleven Buttons under a LinearLayout root,
 * named editCopy, editDelete, editLock, editRecove, editRevoke, editRotate, editSingal, editSort,
 * editTranslate, editZoomin and editZoomout. Either inflate overload builds the tree and passes it
 * to bind. bind looks up every Button by id in that order and calls the private constructor only
 * when all eleven are present. Code that wires these buttons can rely on every field being
 * non-null.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class EditHandleButtonsBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button editCopy;

  @NonNull
  public final Button editDelete;

  @NonNull
  public final Button editLock;

  @NonNull
  public final Button editRecove;

  @NonNull
  public final Button editRevoke;

  @NonNull
  public final Button editRotate;

  @NonNull
  public final Button editSingal;

  @NonNull
  public final Button editSort;

  @NonNull
  public final Button editTranslate;

  @NonNull
  public final Button editZoomin;

  @NonNull
  public final Button editZoomout;

  /**
   * Private, so bind is the only way to obtain an instance, and only after every lookup has
   * succeeded.
   */
  private EditHandleButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button editCopy,
      @NonNull Button editDelete, @NonNull Button editLock, @NonNull Button editRecove,
      @NonNull Button editRevoke, @NonNull Button editRotate, @NonNull Button editSingal,
      @NonNull Button editSort, @NonNull Button editTranslate, @NonNull Button editZoomin,
      @NonNull Button editZoomout) {
    this.rootView = rootView;
    this.editCopy = editCopy;
    this.editDelete = editDelete;
    this.editLock = editLock;
    this.editRecove = editRecove;
    this.editRevoke = editRevoke;
    this.editRotate = editRotate;
    this.editSingal = editSingal;
    this.editSort = editSort;
    this.editTranslate = editTranslate;
    this.editZoomin = editZoomin;
    this.editZoomout = editZoomout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditHandleButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditHandleButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done manually below. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.edit_handle_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditHandleButtonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before the lookup, so on a null result the break leaves id naming the
    // first missing Button. Example: if edit_copy through edit_singal are found but edit_sort is
    // absent, the message names edit_sort and the last three lookups are skipped.
    missingId: {
      id = R.id.edit_copy;
      Button editCopy = ViewBindings.findChildViewById(rootView, id);
      if (editCopy == null) {
        break missingId;
      }

      id = R.id.edit_delete;
      Button editDelete = ViewBindings.findChildViewById(rootView, id);
      if (editDelete == null) {
        break missingId;
      }

      id = R.id.edit_lock;
      Button editLock = ViewBindings.findChildViewById(rootView, id);
      if (editLock == null) {
        break missingId;
      }

      id = R.id.edit_recove;
      Button editRecove = ViewBindings.findChildViewById(rootView, id);
      if (editRecove == null) {
        break missingId;
      }

      id = R.id.edit_revoke;
      Button editRevoke = ViewBindings.findChildViewById(rootView, id);
      if (editRevoke == null) {
        break missingId;
      }

      id = R.id.edit_rotate;
      Button editRotate = ViewBindings.findChildViewById(rootView, id);
      if (editRotate == null) {
        break missingId;
      }

      id = R.id.edit_singal;
      Button editSingal = ViewBindings.findChildViewById(rootView, id);
      if (editSingal == null) {
        break missingId;
      }

      id = R.id.edit_sort;
      Button editSort = ViewBindings.findChildViewById(rootView, id);
      if (editSort == null) {
        break missingId;
      }

      id = R.id.edit_translate;
      Button editTranslate = ViewBindings.findChildViewById(rootView, id);
      if (editTranslate == null) {
        break missingId;
      }

      id = R.id.edit_zoomin;
      Button editZoomin = ViewBindings.findChildViewById(rootView, id);
      if (editZoomin == null) {
        break missingId;
      }

      id = R.id.edit_zoomout;
      Button editZoomout = ViewBindings.findChildViewById(rootView, id);
      if (editZoomout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; any other root type throws ClassCastException.
      return new EditHandleButtonsBinding((LinearLayout) rootView, editCopy, editDelete, editLock,
          editRecove, editRevoke, editRotate, editSingal, editSort, editTranslate, editZoomin,
          editZoomout);
    }
    // getResourceName resolves the failing id to its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the edit_handle_new_buttons layout: nine Buttons under a LinearLayout root, namely
 * bJinxiang, banCunDanDuo, editCopy, editDelete, editLock, editRecove, editRevoke, editRotate and
 * editZuJian. inflate builds the tree and bind resolves each Button by id in declaration order.
 * bind hands them to the private constructor only when none is missing and otherwise throws. All
 * fields are final and set once.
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

public final class EditHandleNewButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bJinxiang;

  @NonNull
  public final Button banCunDanDuo;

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
  public final Button editZuJian;

  private EditHandleNewButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button bJinxiang,
      @NonNull Button banCunDanDuo, @NonNull Button editCopy, @NonNull Button editDelete,
      @NonNull Button editLock, @NonNull Button editRecove, @NonNull Button editRevoke,
      @NonNull Button editRotate, @NonNull Button editZuJian) {
    this.rootView = rootView;
    this.bJinxiang = bJinxiang;
    this.banCunDanDuo = banCunDanDuo;
    this.editCopy = editCopy;
    this.editDelete = editDelete;
    this.editLock = editLock;
    this.editRecove = editRecove;
    this.editRevoke = editRevoke;
    this.editRotate = editRotate;
    this.editZuJian = editZuJian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditHandleNewButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's XML layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditHandleNewButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; it only controls the manual addView below.
    View root = inflater.inflate(R.layout.edit_handle_new_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditHandleNewButtonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids edit_copy through edit_rotate are the same R.id constants that
    // EditHandleButtonsBinding looks up. Each bind searches only the tree it is given, so the two
    // bindings do not clash.
    missingId: {
      // bJinxiang is checked first, so if its view is absent the exception names b_jinxiang even
      // when others are missing too.
      id = R.id.b_jinxiang;
      Button bJinxiang = ViewBindings.findChildViewById(rootView, id);
      if (bJinxiang == null) {
        break missingId;
      }

      id = R.id.ban_cun_dan_duo;
      Button banCunDanDuo = ViewBindings.findChildViewById(rootView, id);
      if (banCunDanDuo == null) {
        break missingId;
      }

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

      id = R.id.edit_zu_jian;
      Button editZuJian = ViewBindings.findChildViewById(rootView, id);
      if (editZuJian == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. A root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new EditHandleNewButtonsBinding((LinearLayout) rootView, bJinxiang, banCunDanDuo,
          editCopy, editDelete, editLock, editRecove, editRevoke, editRotate, editZuJian);
    }
    // id still holds the id of the lookup that failed, which is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

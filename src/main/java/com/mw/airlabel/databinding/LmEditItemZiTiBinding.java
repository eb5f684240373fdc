/*
 * Gives typed access to the lm_edit_item_zi_ti layout: a root LinearLayout with two ImageViews, a
 * RelativeLayout and a TextView, all required. inflate builds the tree and passes it to bind. bind
 * finds the four children by id in a fixed order and returns a binding holding them, or throws
 * NullPointerException naming the first missing id.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class LmEditItemZiTiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownState;

  @NonNull
  public final ImageView ivSelectStatus;

  @NonNull
  public final RelativeLayout rlZitiStaly;

  @NonNull
  public final TextView tvZiTiName;

  private LmEditItemZiTiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDownState,
      @NonNull ImageView ivSelectStatus, @NonNull RelativeLayout rlZitiStaly,
      @NonNull TextView tvZiTiName) {
    this.rootView = rootView;
    this.ivDownState = ivDownState;
    this.ivSelectStatus = ivSelectStatus;
    this.rlZitiStaly = rlZitiStaly;
    this.tvZiTiName = tvZiTiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmEditItemZiTiBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root carries no parent layout params and the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmEditItemZiTiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply, while false defers attaching to the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lm_edit_item_zi_ti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmEditItemZiTiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_down_state;
      ImageView ivDownState = ViewBindings.findChildViewById(rootView, id);
      if (ivDownState == null) {
        break missingId;
      }

      id = R.id.iv_select_status;
      ImageView ivSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectStatus == null) {
        break missingId;
      }

      // The generic lookup is cast to the variable's type, so the element at rl_ziti_staly must be
      // a RelativeLayout or ClassCastException is thrown.
      id = R.id.rl_ziti_staly;
      RelativeLayout rlZitiStaly = ViewBindings.findChildViewById(rootView, id);
      if (rlZitiStaly == null) {
        break missingId;
      }

      id = R.id.tv_zi_ti_name;
      TextView tvZiTiName = ViewBindings.findChildViewById(rootView, id);
      if (tvZiTiName == null) {
        break missingId;
      }

      return new LmEditItemZiTiBinding((LinearLayout) rootView, ivDownState, ivSelectStatus,
          rlZitiStaly, tvZiTiName);
    }
    // id is left at the failing lookup, for example iv_select_status, and that resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_edit_yuyin_layout resource into a holder of six child views plus
 * the root. inflate creates the tree and passes its root to bind. bind resolves each child by id
 * in a fixed order and gives up at the first one it cannot find. Callers attach getRoot() and work
 * with the public fields, such as the EditText and the two ImageView fields.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class ActivityEditYuyinLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton editTalkBtn;

  @NonNull
  public final ImageView editYuyinBackBtn;

  @NonNull
  public final TextView editYuyinOkBtn;

  @NonNull
  public final EditText editYuyinShowText;

  @NonNull
  public final ImageView lvYinAnim;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded. So each field is
   * non-null for the life of the object, and nothing here reassigns them.
   */
  private ActivityEditYuyinLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton editTalkBtn, @NonNull ImageView editYuyinBackBtn,
      @NonNull TextView editYuyinOkBtn, @NonNull EditText editYuyinShowText,
      @NonNull ImageView lvYinAnim, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.editTalkBtn = editTalkBtn;
    this.editYuyinBackBtn = editYuyinBackBtn;
    this.editYuyinOkBtn = editYuyinOkBtn;
    this.editYuyinShowText = editYuyinShowText;
    this.lvYinAnim = lvYinAnim;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditYuyinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditYuyinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes the parent's layout parameters but is not attached by the inflater. Attaching
    // is done by hand below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_yuyin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditYuyinLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first miss. For example, if edit_talk_btn is
    // found but edit_yuyin_back_btn is not, id still holds R.id.edit_yuyin_back_btn when the block
    // is left, and tv_tip is never searched.
    missingId: {
      id = R.id.edit_talk_btn;
      ImageButton editTalkBtn = ViewBindings.findChildViewById(rootView, id);
      if (editTalkBtn == null) {
        break missingId;
      }

      id = R.id.edit_yuyin_back_btn;
      ImageView editYuyinBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (editYuyinBackBtn == null) {
        break missingId;
      }

      id = R.id.edit_yuyin_ok_btn;
      TextView editYuyinOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (editYuyinOkBtn == null) {
        break missingId;
      }

      id = R.id.edit_yuyin_show_text;
      EditText editYuyinShowText = ViewBindings.findChildViewById(rootView, id);
      if (editYuyinShowText == null) {
        break missingId;
      }

      id = R.id.lv_yin_anim;
      ImageView lvYinAnim = ViewBindings.findChildViewById(rootView, id);
      if (lvYinAnim == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children have been found. A root of
      // another type therefore passes every lookup and then fails here with ClassCastException.
      return new ActivityEditYuyinLayoutBinding((LinearLayout) rootView, editTalkBtn,
          editYuyinBackBtn, editYuyinOkBtn, editYuyinShowText, lvYinAnim, tvTip);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // failure is raised as a NullPointerException instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a three-view layout under a LinearLayout root: inflate builds the tree and hands it to
 * bind, bind finds editText, the back ImageView and the ok TextView in that order and throws
 * naming the first missing one, and the private constructor stores them once.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class ActivityLMEditZhiNengInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView editYuyinBackBtn;

  @NonNull
  public final TextView editYuyinOkBtn;

  private ActivityLMEditZhiNengInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull ImageView editYuyinBackBtn,
      @NonNull TextView editYuyinOkBtn) {
    this.rootView = rootView;
    this.editText = editText;
    this.editYuyinBackBtn = editYuyinBackBtn;
    this.editYuyinOkBtn = editYuyinOkBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLMEditZhiNengInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLMEditZhiNengInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams; false keeps inflate from attaching, addView below
    // does it instead, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_l_m_edit_zhi_neng_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLMEditZhiNengInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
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

      // The root must be a LinearLayout; any other root type throws ClassCastException here even
      // when all three ids were found.
      return new ActivityLMEditZhiNengInfoBinding((LinearLayout) rootView, editText,
          editYuyinBackBtn, editYuyinOkBtn);
    }
    // Reached only through a break, so id names the first absent view, for example
    // edit_yuyin_ok_btn when the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds lm_edit_text_input: a LinearLayout root with a TextView btDone and an EditText
 * etTextInpet. inflate builds the tree and delegates to bind, which finds both children by id in
 * that order and only then constructs the binding. Callers therefore receive either both views or
 * a NullPointerException naming the first id that could not be found.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class LmEditTextInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view the layout places under bt_done must be a TextView or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView btDone;

  @NonNull
  public final EditText etTextInpet;

  private LmEditTextInputBinding(@NonNull LinearLayout rootView, @NonNull TextView btDone,
      @NonNull EditText etTextInpet) {
    this.rootView = rootView;
    this.btDone = btDone;
    this.etTextInpet = etTextInpet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmEditTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmEditTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the method gets the layout's root back rather than parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.lm_edit_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmEditTextInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.bt_done;
      TextView btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.et_text_inpet;
      EditText etTextInpet = ViewBindings.findChildViewById(rootView, id);
      if (etTextInpet == null) {
        break missingId;
      }

      return new LmEditTextInputBinding((LinearLayout) rootView, btDone, etTextInpet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

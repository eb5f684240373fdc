/*
 * Binds the three text views of R.layout.activity_edit_ai_pop under a LinearLayout root. inflate
 * creates the tree, and bind looks up ai_cancel, ai_tupian and ai_yuyin in that order. bind
 * returns a complete binding or throws a NullPointerException naming the first ID not found.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class ActivityEditAiPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiCancel;

  @NonNull
  public final TextView aiTupian;

  @NonNull
  public final TextView aiYuyin;

  private ActivityEditAiPopBinding(@NonNull LinearLayout rootView, @NonNull TextView aiCancel,
      @NonNull TextView aiTupian, @NonNull TextView aiYuyin) {
    this.rootView = rootView;
    this.aiCancel = aiCancel;
    this.aiTupian = aiTupian;
    this.aiYuyin = aiYuyin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAiPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAiPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind receives the inflated root rather than the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_ai_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAiPopBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so the exception below can name its ID.
    int id;
    // id is set before each search, so after a null result it names the missing view, and later
    // views are not searched.
    missingId: {
      id = R.id.ai_cancel;
      TextView aiCancel = ViewBindings.findChildViewById(rootView, id);
      if (aiCancel == null) {
        break missingId;
      }

      id = R.id.ai_tupian;
      TextView aiTupian = ViewBindings.findChildViewById(rootView, id);
      if (aiTupian == null) {
        break missingId;
      }

      id = R.id.ai_yuyin;
      TextView aiYuyin = ViewBindings.findChildViewById(rootView, id);
      if (aiYuyin == null) {
        break missingId;
      }

      // The root cast runs after all three lookups succeed, so a root of another class throws
      // ClassCastException only at this point.
      return new ActivityEditAiPopBinding((LinearLayout) rootView, aiCancel, aiTupian, aiYuyin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

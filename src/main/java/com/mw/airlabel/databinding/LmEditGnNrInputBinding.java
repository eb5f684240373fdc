/*
 * Binds the root LinearLayout of layout lm_edit_gn_nr_input to two nested LinearLayouts and two
 * TextViews. Callers either inflate the layout through inflate, which ends in bind, or call bind
 * on an existing root. bind fails fast with a NullPointerException naming the first child id it
 * cannot find, and only then constructs the binding.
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

public final class LmEditGnNrInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llNrBm and llNrBmType are nested LinearLayouts, distinct from the root LinearLayout that
   * getRoot returns, because lookups only search below the root.
   */
  @NonNull
  public final LinearLayout llNrBm;

  @NonNull
  public final LinearLayout llNrBmType;

  @NonNull
  public final TextView tvNrBm;

  @NonNull
  public final TextView tvNrBmType;

  private LmEditGnNrInputBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNrBm,
      @NonNull LinearLayout llNrBmType, @NonNull TextView tvNrBm, @NonNull TextView tvNrBmType) {
    this.rootView = rootView;
    this.llNrBm = llNrBm;
    this.llNrBmType = llNrBmType;
    this.tvNrBm = tvNrBm;
    this.tvNrBmType = tvNrBmType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmEditGnNrInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root comes back without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmEditGnNrInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; the view is added to it separately below.
    View root = inflater.inflate(R.layout.lm_edit_gn_nr_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmEditGnNrInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The two LinearLayouts are checked before the two TextViews. So if ll_nr_bm_type and tv_nr_bm
    // are both absent, the message names ll_nr_bm_type.
    missingId: {
      id = R.id.ll_nr_bm;
      LinearLayout llNrBm = ViewBindings.findChildViewById(rootView, id);
      if (llNrBm == null) {
        break missingId;
      }

      id = R.id.ll_nr_bm_type;
      LinearLayout llNrBmType = ViewBindings.findChildViewById(rootView, id);
      if (llNrBmType == null) {
        break missingId;
      }

      id = R.id.tv_nr_bm;
      TextView tvNrBm = ViewBindings.findChildViewById(rootView, id);
      if (tvNrBm == null) {
        break missingId;
      }

      id = R.id.tv_nr_bm_type;
      TextView tvNrBmType = ViewBindings.findChildViewById(rootView, id);
      if (tvNrBmType == null) {
        break missingId;
      }

      // All four were found; the root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new LmEditGnNrInputBinding((LinearLayout) rootView, llNrBm, llNrBmType, tvNrBm,
          tvNrBmType);
    }
    // id holds whichever lookup last failed, since every break follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

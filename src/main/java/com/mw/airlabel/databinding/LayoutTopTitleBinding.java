/*
 * Connects the layout_top_title layout to five typed descendants: two LinearLayout, an EditText, a
 * TextView and an ImageView, plus the root LinearLayout. Callers get an instance either from
 * inflate, which creates the tree and forwards its root, or from bind on an existing root. bind
 * looks up the views in field order and throws on the first one absent, so every public field of a
 * returned binding refers to a real view.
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

public final class LayoutTopTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonTitleBack;

  @NonNull
  public final EditText commonTitleSearch;

  @NonNull
  public final TextView commonTitleText;

  @NonNull
  public final LinearLayout commonTitleTool;

  @NonNull
  public final ImageView commonTitleToolIv;

  private LayoutTopTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonTitleBack, @NonNull EditText commonTitleSearch,
      @NonNull TextView commonTitleText, @NonNull LinearLayout commonTitleTool,
      @NonNull ImageView commonTitleToolIv) {
    this.rootView = rootView;
    this.commonTitleBack = commonTitleBack;
    this.commonTitleSearch = commonTitleSearch;
    this.commonTitleText = commonTitleText;
    this.commonTitleTool = commonTitleTool;
    this.commonTitleToolIv = commonTitleToolIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and skips attaching; the root must then be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the lines below because inflate with attach set to true would
    // return the parent, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.layout_top_title, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopTitleBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its ID in id, then leaves the block when the view is not found.
    // If common_title_search and common_title_tool_iv are both absent, only common_title_search is
    // named, because it is checked first.
    missingId: {
      id = R.id.common_title_back;
      LinearLayout commonTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBack == null) {
        break missingId;
      }

      id = R.id.common_title_search;
      EditText commonTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleSearch == null) {
        break missingId;
      }

      id = R.id.common_title_text;
      TextView commonTitleText = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleText == null) {
        break missingId;
      }

      id = R.id.common_title_tool;
      LinearLayout commonTitleTool = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleTool == null) {
        break missingId;
      }

      id = R.id.common_title_tool_iv;
      ImageView commonTitleToolIv = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleToolIv == null) {
        break missingId;
      }

      // Cast of the root to LinearLayout; a root of any other class throws ClassCastException.
      return new LayoutTopTitleBinding((LinearLayout) rootView, commonTitleBack, commonTitleSearch,
          commonTitleText, commonTitleTool, commonTitleToolIv);
    }
    // Converts the ID of the failed lookup into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

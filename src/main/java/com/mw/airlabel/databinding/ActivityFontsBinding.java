/*
 * Binds the activity_fonts layout, a RelativeLayout root with a title TextView, a RecyclerView, a
 * back-button container and a divider, into typed fields. inflate inflates without attaching and
 * calls bind. bind looks up the four children by id in order and throws NullPointerException
 * naming the first missing one.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class ActivityFontsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView connectTitleTv;

  @NonNull
  public final RecyclerView fontDatasRv;

  @NonNull
  public final LinearLayout loginBackLl;

  /**
   * Held as a plain View, so any view class with the my_divider1 id passes bind without a cast
   * failure.
   */
  @NonNull
  public final View myDivider1;

  private ActivityFontsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView connectTitleTv, @NonNull RecyclerView fontDatasRv,
      @NonNull LinearLayout loginBackLl, @NonNull View myDivider1) {
    this.rootView = rootView;
    this.connectTitleTv = connectTitleTv;
    this.fontDatasRv = fontDatasRv;
    this.loginBackLl = loginBackLl;
    this.myDivider1 = myDivider1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the return value the layout root. A non-null parent is needed
    // only when attachToParent is true, for the addView below.
    View root = inflater.inflate(R.layout.activity_fonts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.connect_title_tv;
      TextView connectTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (connectTitleTv == null) {
        break missingId;
      }

      id = R.id.font_datas_rv;
      RecyclerView fontDatasRv = ViewBindings.findChildViewById(rootView, id);
      if (fontDatasRv == null) {
        break missingId;
      }

      id = R.id.login_back_ll;
      LinearLayout loginBackLl = ViewBindings.findChildViewById(rootView, id);
      if (loginBackLl == null) {
        break missingId;
      }

      id = R.id.my_divider1;
      View myDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (myDivider1 == null) {
        break missingId;
      }

      return new ActivityFontsBinding((RelativeLayout) rootView, connectTitleTv, fontDatasRv,
          loginBackLl, myDivider1);
    }
    // Only reached after a break, with id naming the failed lookup. For example, a missing
    // font_datas_rv stops the block before login_back_ll and my_divider1 are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

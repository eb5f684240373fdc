/*
 * Binds the activity_third_list layout to an object with typed fields for its LinearLayout root
 * and four named children, and only bind creates one, after every lookup succeeds. The inflate
 * overloads inflate the layout, optionally add it to a parent, and then call bind. A missing id
 * ends in a NullPointerException naming that id's resource.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class ActivityThirdListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final LinearLayout loginBackLl;

  @NonNull
  public final LinearLayout noDataOption;

  @NonNull
  public final RecyclerView thirdContentRv;

  private ActivityThirdListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull LinearLayout loginBackLl,
      @NonNull LinearLayout noDataOption, @NonNull RecyclerView thirdContentRv) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.loginBackLl = loginBackLl;
    this.noDataOption = noDataOption;
    this.thirdContentRv = thirdContentRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a given parent shape the root's layout params while bind
    // still receives the root itself; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_third_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdListBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in field order, and id keeps the first one that is absent; for example, if
    // only no_data_option is missing, the message names no_data_option.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.login_back_ll;
      LinearLayout loginBackLl = ViewBindings.findChildViewById(rootView, id);
      if (loginBackLl == null) {
        break missingId;
      }

      id = R.id.no_data_option;
      LinearLayout noDataOption = ViewBindings.findChildViewById(rootView, id);
      if (noDataOption == null) {
        break missingId;
      }

      id = R.id.third_content_rv;
      RecyclerView thirdContentRv = ViewBindings.findChildViewById(rootView, id);
      if (thirdContentRv == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout passes the id checks and
      // then throws ClassCastException.
      return new ActivityThirdListBinding((LinearLayout) rootView, activityTitle, loginBackLl,
          noDataOption, thirdContentRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_excel_preview layout into typed final fields so callers reach
 * them without repeated lookups. A caller either calls inflate, which inflates the layout and
 * hands its root to bind, or calls bind directly on a view tree that is already inflated. bind
 * looks up seven child views by id, casts the root to LinearLayout, and throws if any required
 * view is absent. The resulting object only holds these references and keeps no other state.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;
import com.mw.airlabel.main.view.widget.ExcelHorizontalScrollView;
import com.mw.airlabel.main.view.widget.ExcelListView;

public final class ActivityExcelPreviewBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot. bind casts it to LinearLayout, so
   * binding a tree whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView excelPreviewEdit;

  @NonNull
  public final ExcelListView excelPreviewLeftIndex;

  @NonNull
  public final ExcelListView excelPreviewRightContent;

  @NonNull
  public final ExcelHorizontalScrollView excelPreviewRightHsv;

  @NonNull
  public final LinearLayout loginBackLl;

  @NonNull
  public final ScrollView pullRefreshScroll;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityExcelPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView excelPreviewEdit,
      @NonNull ExcelListView excelPreviewLeftIndex,
      @NonNull ExcelListView excelPreviewRightContent,
      @NonNull ExcelHorizontalScrollView excelPreviewRightHsv,
      @NonNull LinearLayout loginBackLl, @NonNull ScrollView pullRefreshScroll) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.excelPreviewEdit = excelPreviewEdit;
    this.excelPreviewLeftIndex = excelPreviewLeftIndex;
    this.excelPreviewRightContent = excelPreviewRightContent;
    this.excelPreviewRightHsv = excelPreviewRightHsv;
    this.loginBackLl = loginBackLl;
    this.pullRefreshScroll = pullRefreshScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExcelPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExcelPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false so the returned view is always the layout root, which bind
    // needs. The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_excel_preview, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true the parent must be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExcelPreviewBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after any break it names the first view that
    // was not found.
    int id;
    // Each lookup assigns id first and breaks out of this labeled block on a null result. Reaching
    // the return means all seven views exist.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.excel_preview_edit;
      TextView excelPreviewEdit = ViewBindings.findChildViewById(rootView, id);
      if (excelPreviewEdit == null) {
        break missingId;
      }

      id = R.id.excel_preview_left_index;
      ExcelListView excelPreviewLeftIndex = ViewBindings.findChildViewById(rootView, id);
      if (excelPreviewLeftIndex == null) {
        break missingId;
      }

      id = R.id.excel_preview_right_content;
      ExcelListView excelPreviewRightContent = ViewBindings.findChildViewById(rootView, id);
      if (excelPreviewRightContent == null) {
        break missingId;
      }

      id = R.id.excel_preview_right_hsv;
      ExcelHorizontalScrollView excelPreviewRightHsv = ViewBindings.findChildViewById(rootView, id);
      if (excelPreviewRightHsv == null) {
        break missingId;
      }

      id = R.id.login_back_ll;
      LinearLayout loginBackLl = ViewBindings.findChildViewById(rootView, id);
      if (loginBackLl == null) {
        break missingId;
      }

      id = R.id.pull_refresh_scroll;
      ScrollView pullRefreshScroll = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshScroll == null) {
        break missingId;
      }

      return new ActivityExcelPreviewBinding((LinearLayout) rootView, activityTitle,
          excelPreviewEdit, excelPreviewLeftIndex, excelPreviewRightContent, excelPreviewRightHsv,
          loginBackLl, pullRefreshScroll);
    }
    // Turns the numeric id into its resource name for the error message. Only the first missing
    // view in lookup order is reported: if both excel_preview_edit and login_back_ll are absent,
    // the message names excel_preview_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

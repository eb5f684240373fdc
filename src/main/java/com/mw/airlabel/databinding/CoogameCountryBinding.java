/*
 * Binds the coogame_country layout: a LinearLayout root holding a search EditText, two ImageViews,
 * two TextViews, a ListView, a SideBar and a FrameLayout. bind resolves the eight ids in a fixed
 * order. It stops at the first absent one and throws a NullPointerException carrying that
 * resource's name. inflate creates the layout and then calls bind. The fields are public and final
 * and set once in the private constructor, so a binding keeps pointing at the same views for its
 * whole life.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;
import com.mw.airlabel.main.view.tools.SideBar;

public final class CoogameCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countryDialog;

  @NonNull
  public final EditText countryEtSearch;

  @NonNull
  public final ImageView countryIvCleartext;

  @NonNull
  public final ListView countryLvList;

  /**
   * SideBar is this app's own view class, so the view with id country_sidebar must be that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SideBar countrySidebar;

  /**
   * editBackBtn is a TextView while editSetBtn is an ImageView; the layout's views must match
   * these types, because the lookup casts on assignment.
   */
  @NonNull
  public final TextView editBackBtn;

  @NonNull
  public final ImageView editSetBtn;

  @NonNull
  public final FrameLayout layoutContainer;

  /**
   * Private, so bind is the only way to get an instance, and it runs only after every lookup
   * returned non-null.
   */
  private CoogameCountryBinding(@NonNull LinearLayout rootView, @NonNull TextView countryDialog,
      @NonNull EditText countryEtSearch, @NonNull ImageView countryIvCleartext,
      @NonNull ListView countryLvList, @NonNull SideBar countrySidebar,
      @NonNull TextView editBackBtn, @NonNull ImageView editSetBtn,
      @NonNull FrameLayout layoutContainer) {
    this.rootView = rootView;
    this.countryDialog = countryDialog;
    this.countryEtSearch = countryEtSearch;
    this.countryIvCleartext = countryIvCleartext;
    this.countryLvList = countryLvList;
    this.countrySidebar = countrySidebar;
    this.editBackBtn = editBackBtn;
    this.editSetBtn = editSetBtn;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoogameCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoogameCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false sizes the root from parent's layout params; the
    // manual addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.coogame_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoogameCountryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; if country_et_search is missing, the later six ids are never
    // searched and the exception names country_et_search.
    missingId: {
      id = R.id.country_dialog;
      TextView countryDialog = ViewBindings.findChildViewById(rootView, id);
      if (countryDialog == null) {
        break missingId;
      }

      id = R.id.country_et_search;
      EditText countryEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (countryEtSearch == null) {
        break missingId;
      }

      id = R.id.country_iv_cleartext;
      ImageView countryIvCleartext = ViewBindings.findChildViewById(rootView, id);
      if (countryIvCleartext == null) {
        break missingId;
      }

      id = R.id.country_lv_list;
      ListView countryLvList = ViewBindings.findChildViewById(rootView, id);
      if (countryLvList == null) {
        break missingId;
      }

      id = R.id.country_sidebar;
      SideBar countrySidebar = ViewBindings.findChildViewById(rootView, id);
      if (countrySidebar == null) {
        break missingId;
      }

      id = R.id.edit_back_btn;
      TextView editBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBackBtn == null) {
        break missingId;
      }

      id = R.id.edit_set_btn;
      ImageView editSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (editSetBtn == null) {
        break missingId;
      }

      // This id is camelCase in R.id, unlike the others, so renaming it in the layout changes the
      // constant referenced here.
      id = R.id.layoutContainer;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new CoogameCountryBinding((LinearLayout) rootView, countryDialog, countryEtSearch,
          countryIvCleartext, countryLvList, countrySidebar, editBackBtn, editSetBtn,
          layoutContainer);
    }
    // getResourceName returns the full package:id/name form, which the message appends after its
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the install-guide layout: it inflates the layout or takes an already inflated root, finds
 * ten child views by id and keeps them as final non-null fields beside the root. Both inflate
 * methods end in bind, and bind is the only path to the private constructor, so every instance has
 * passed all ten null checks. bind checks the ids in a fixed order and throws on the first absent
 * one, naming it.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class ActivityInstallguideBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only by getRoot; its static type
   * RelativeLayout comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView connectTitleTv;

  @NonNull
  public final RadioButton consumablesETv;

  @NonNull
  public final RecyclerView consumablesIv;

  @NonNull
  public final RadioButton consumablesYpTv;

  @NonNull
  public final LinearLayout loginBackLl;

  @NonNull
  public final View myDivider1;

  @NonNull
  public final View myDivider2;

  /**
   * The RadioGroup and the two RadioButton fields are bound independently by id, so nothing here
   * checks that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup title;

  @NonNull
  public final View underlineE;

  @NonNull
  public final View underlineYp;

  private ActivityInstallguideBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView connectTitleTv, @NonNull RadioButton consumablesETv,
      @NonNull RecyclerView consumablesIv, @NonNull RadioButton consumablesYpTv,
      @NonNull LinearLayout loginBackLl, @NonNull View myDivider1, @NonNull View myDivider2,
      @NonNull RadioGroup title, @NonNull View underlineE, @NonNull View underlineYp) {
    this.rootView = rootView;
    this.connectTitleTv = connectTitleTv;
    this.consumablesETv = consumablesETv;
    this.consumablesIv = consumablesIv;
    this.consumablesYpTv = consumablesYpTv;
    this.loginBackLl = loginBackLl;
    this.myDivider1 = myDivider1;
    this.myDivider2 = myDivider2;
    this.title = title;
    this.underlineE = underlineE;
    this.underlineYp = underlineYp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallguideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached tree; the root's layout attributes produce no
    // LayoutParams until some caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so parent only supplies LayoutParams for the root and the
    // attach happens by hand below; with attachToParent true the parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_installguide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstallguideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null result breaks out of this labeled block with id still holding the absent view's id;
    // the block otherwise ends in a return, so the throw below is reached only through a break.
    missingId: {
      id = R.id.connect_title_tv;
      TextView connectTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (connectTitleTv == null) {
        break missingId;
      }

      id = R.id.consumables_e_tv;
      RadioButton consumablesETv = ViewBindings.findChildViewById(rootView, id);
      if (consumablesETv == null) {
        break missingId;
      }

      id = R.id.consumables_iv;
      RecyclerView consumablesIv = ViewBindings.findChildViewById(rootView, id);
      if (consumablesIv == null) {
        break missingId;
      }

      id = R.id.consumables_yp_tv;
      RadioButton consumablesYpTv = ViewBindings.findChildViewById(rootView, id);
      if (consumablesYpTv == null) {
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

      id = R.id.my_divider2;
      View myDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (myDivider2 == null) {
        break missingId;
      }

      id = R.id.title;
      RadioGroup title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.underline_e;
      View underlineE = ViewBindings.findChildViewById(rootView, id);
      if (underlineE == null) {
        break missingId;
      }

      id = R.id.underline_yp;
      View underlineYp = ViewBindings.findChildViewById(rootView, id);
      if (underlineYp == null) {
        break missingId;
      }

      // Assumes the root is a RelativeLayout: a view of another type that still holds all ten ids
      // fails here with ClassCastException instead.
      return new ActivityInstallguideBinding((RelativeLayout) rootView, connectTitleTv,
          consumablesETv, consumablesIv, consumablesYpTv, loginBackLl, myDivider1, myDivider2,
          title, underlineE, underlineYp);
    }
    // getResourceName turns the int into its package:id/name form, so if connect_title_tv was
    // found but consumables_e_tv was not, the message ends in id/consumables_e_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

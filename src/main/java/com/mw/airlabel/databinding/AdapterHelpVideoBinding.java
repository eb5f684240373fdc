/*
 * Binds a help-video list row whose root is a RelativeLayout, exposing two ImageViews, a nested
 * RelativeLayout and a TextView. The inflate overloads create the view and hand it to bind. bind
 * resolves the four children in declaration order and either returns a fully filled binding or
 * throws, naming the first ID it could not find.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class AdapterHelpVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final ImageView ivItemPlayIcon;

  /**
   * Unlike rootView, this is a child RelativeLayout found by its own ID, so the layout must
   * contain a second RelativeLayout with that ID.
   */
  @NonNull
  public final RelativeLayout rlModuleParent;

  @NonNull
  public final TextView tvModuleText;

  private AdapterHelpVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemIcon,
      @NonNull ImageView ivItemPlayIcon, @NonNull RelativeLayout rlModuleParent,
      @NonNull TextView tvModuleText) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.ivItemPlayIcon = ivItemPlayIcon;
    this.rlModuleParent = rlModuleParent;
    this.tvModuleText = tvModuleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHelpVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHelpVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params without the
    // view being added twice. addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.adapter_help_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHelpVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_icon;
      ImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_play_icon;
      ImageView ivItemPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPlayIcon == null) {
        break missingId;
      }

      id = R.id.rl_module_parent;
      RelativeLayout rlModuleParent = ViewBindings.findChildViewById(rootView, id);
      if (rlModuleParent == null) {
        break missingId;
      }

      id = R.id.tv_module_text;
      TextView tvModuleText = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleText == null) {
        break missingId;
      }

      return new AdapterHelpVideoBinding((RelativeLayout) rootView, ivItemIcon, ivItemPlayIcon,
          rlModuleParent, tvModuleText);
    }
    // Reached only through a break, when id holds the ID whose lookup returned null.
    // getResourceName turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

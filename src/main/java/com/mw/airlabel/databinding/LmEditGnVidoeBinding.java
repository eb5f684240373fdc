/*
 * Gives typed access to the lm_edit_gn_vidoe layout: a root LinearLayout and six required
 * children, three ImageViews and three LinearLayouts. The one-argument inflate delegates to the
 * three-argument one, which inflates the tree and hands it to bind. bind resolves each child by id
 * and throws NullPointerException naming the first absent one, so a returned binding has all six
 * child fields set.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class LmEditGnVidoeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addVideoIv;

  @NonNull
  public final LinearLayout addVideoLl;

  @NonNull
  public final ImageView deleteVideoIcon;

  @NonNull
  public final LinearLayout showVideoLl;

  @NonNull
  public final ImageView videoShowImage;

  @NonNull
  public final LinearLayout voidHelpLl;

  /**
   * Private, so bind is the one place a binding is built and its null checks can't be skipped.
   */
  private LmEditGnVidoeBinding(@NonNull LinearLayout rootView, @NonNull ImageView addVideoIv,
      @NonNull LinearLayout addVideoLl, @NonNull ImageView deleteVideoIcon,
      @NonNull LinearLayout showVideoLl, @NonNull ImageView videoShowImage,
      @NonNull LinearLayout voidHelpLl) {
    this.rootView = rootView;
    this.addVideoIv = addVideoIv;
    this.addVideoLl = addVideoLl;
    this.deleteVideoIcon = deleteVideoIcon;
    this.showVideoLl = showVideoLl;
    this.videoShowImage = videoShowImage;
    this.voidHelpLl = voidHelpLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmEditGnVidoeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent-derived layout params and stays
    // detached until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmEditGnVidoeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lm_edit_gn_vidoe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmEditGnVidoeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups follow field declaration order. If both add_video_iv and void_help_ll are missing,
      // the block exits at this first check and only add_video_iv is reported.
      id = R.id.add_video_iv;
      ImageView addVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (addVideoIv == null) {
        break missingId;
      }

      id = R.id.add_video_ll;
      LinearLayout addVideoLl = ViewBindings.findChildViewById(rootView, id);
      if (addVideoLl == null) {
        break missingId;
      }

      id = R.id.delete_video_icon;
      ImageView deleteVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteVideoIcon == null) {
        break missingId;
      }

      id = R.id.show_video_ll;
      LinearLayout showVideoLl = ViewBindings.findChildViewById(rootView, id);
      if (showVideoLl == null) {
        break missingId;
      }

      id = R.id.video_show_image;
      ImageView videoShowImage = ViewBindings.findChildViewById(rootView, id);
      if (videoShowImage == null) {
        break missingId;
      }

      id = R.id.void_help_ll;
      LinearLayout voidHelpLl = ViewBindings.findChildViewById(rootView, id);
      if (voidHelpLl == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; the root must be a LinearLayout
      // or the cast throws.
      return new LmEditGnVidoeBinding((LinearLayout) rootView, addVideoIv, addVideoLl,
          deleteVideoIcon, showVideoLl, videoShowImage, voidHelpLl);
    }
    // getResourceName turns the failing integer id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

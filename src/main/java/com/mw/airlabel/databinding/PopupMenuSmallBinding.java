/*
 * Binds the popup_menu_small layout, whose RelativeLayout root also serves as rlMenu, plus two
 * TextView children found by id. inflate creates the tree and hands its root to bind, which either
 * builds the holder or throws, naming the first missing child.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

/**
 * Bindings class for {@link R.layout popup_menu_small}.
 */
@SuppressWarnings("unchecked")
public final class PopupMenuSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final TextView tvFolderManager;

  @NonNull
  public final TextView tvTagManager;

  private PopupMenuSmallBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlMenu,
      @NonNull TextView tvFolderManager, @NonNull TextView tvTagManager) {
    this.rootView = rootView;
    this.rlMenu = rlMenu;
    this.tvFolderManager = tvFolderManager;
    this.tvTagManager = tvTagManager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_menu_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, since findChildViewById only searches descendants.
      // A root that is not a RelativeLayout throws ClassCastException before any lookup runs.
      RelativeLayout rlMenu = (RelativeLayout) rootView;

      id = R.id.tv_folder_manager;
      TextView tvFolderManager = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderManager == null) {
        break missingId;
      }

      id = R.id.tv_tag_manager;
      TextView tvTagManager = ViewBindings.findChildViewById(rootView, id);
      if (tvTagManager == null) {
        break missingId;
      }

      return new PopupMenuSmallBinding((RelativeLayout) rootView, rlMenu, tvFolderManager,
          tvTagManager);
    }
    // id is set only just before the two TextView lookups, so the reported name is always
    // tv_folder_manager or tv_tag_manager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

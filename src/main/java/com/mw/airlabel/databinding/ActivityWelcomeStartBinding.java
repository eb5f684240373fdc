/*
 * Binds the activity_welcome_start layout, whose root is a RelativeLayout, to typed fields. Two
 * ImageViews and a TextView are found by id, and welcomeStartParent is the root itself. The
 * inflate overloads create the tree and pass it to bind. bind checks the three child ids in order
 * and throws, naming the first absent one.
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

public final class ActivityWelcomeStartBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivStartAds;

    @NonNull
    public final ImageView ivStartLogo;

    @NonNull
    public final TextView tvTitle;

    /**
     * Same object as rootView. bind takes it from the root rather than by lookup, so it can never
     * be reported missing.
     */
    @NonNull
    public final RelativeLayout welcomeStartParent;

    private ActivityWelcomeStartBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivStartAds, @NonNull ImageView ivStartLogo, @NonNull TextView tvTitle,
            @NonNull RelativeLayout welcomeStartParent) {
        this.rootView = rootView;
        this.ivStartAds = ivStartAds;
        this.ivStartLogo = ivStartLogo;
        this.tvTitle = tvTitle;
        this.welcomeStartParent = welcomeStartParent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned View is the layout root even when a parent is
        // given. If attachToParent is true, parent must be non-null, since the view is then added
        // to it by hand.
        View root = inflater.inflate(R.layout.activity_welcome_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeStartBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_start_ads;
            ImageView ivStartAds = ViewBindings.findChildViewById(rootView, id);
            if (ivStartAds == null) {
                break missingId;
            }

            id = R.id.iv_start_logo;
            ImageView ivStartLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivStartLogo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is not looked up by id but reused by cast, so no id is set for it; a root
            // that is not a RelativeLayout throws ClassCastException here.
            RelativeLayout welcomeStartParent = (RelativeLayout) rootView;

            return new ActivityWelcomeStartBinding((RelativeLayout) rootView, ivStartAds, ivStartLogo, tvTitle, welcomeStartParent);
        }
        // id still holds the failed lookup's id, for example R.id.tv_title when only the title is
        // absent, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

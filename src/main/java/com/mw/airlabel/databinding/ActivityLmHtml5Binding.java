/*
 * Binds the HTML5 page layout, a RelativeLayout root, to typed final fields for its title text,
 * back area, a divider, a linear progress bar and a WebView. The inflate overloads build the tree
 * from activity_lm_html5 and pass it to bind. bind finds each of the five children in turn and
 * returns an instance only when all are present; otherwise it throws with the name of the missing
 * id.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mw.airlabel.R;

public final class ActivityLmHtml5Binding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView connectTitleTv;
    public final LinearLayout loginBackLl;
    /**
     * Typed as a plain View, so any view class under my_divider1 passes; only its presence is
     * checked.
     */
    public final View myDivider1;
    public final LinearProgressIndicator pbLoading;
    public final WebView wvWebview;

    private ActivityLmHtml5Binding(
            RelativeLayout rootView,
            TextView connectTitleTv,
            LinearLayout loginBackLl,
            View myDivider1,
            LinearProgressIndicator pbLoading,
            WebView wvWebview
    ) {
        this.rootView = rootView;
        this.connectTitleTv = connectTitleTv;
        this.loginBackLl = loginBackLl;
        this.myDivider1 = myDivider1;
        this.pbLoading = pbLoading;
        this.wvWebview = wvWebview;
    }

    @Override
    public RelativeLayout getRoot() { return rootView; }

    public static ActivityLmHtml5Binding inflate(LayoutInflater inflater) {
        // Uses no parent and no attach, so the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    public static ActivityLmHtml5Binding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The view is inflated unattached and added by hand only when asked. parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_lm_html5, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityLmHtml5Binding bind(View rootView) {
        int id;
        // Checks run in field order, and the first null breaks out with id naming that view.
        findView:
        {
            id = R.id.connect_title_tv;
            TextView connectTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (connectTitleTv == null) break findView;

            id = R.id.login_back_ll;
            LinearLayout loginBackLl = ViewBindings.findChildViewById(rootView, id);
            if (loginBackLl == null) break findView;

            id = R.id.my_divider1;
            View myDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (myDivider1 == null) break findView;

            id = R.id.pb_loading;
            LinearProgressIndicator pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) break findView;

            id = R.id.wv_webview;
            WebView wvWebview = ViewBindings.findChildViewById(rootView, id);
            // The WebView is looked up last, so a layout missing both it and an earlier view
            // reports the earlier one.
            if (wvWebview == null) break findView;

            return new ActivityLmHtml5Binding(
                    (RelativeLayout) rootView,
                    connectTitleTv,
                    loginBackLl,
                    myDivider1,
                    pbLoading,
                    wvWebview
            );
        }
        // A required child view was not found; id holds the missing one
        String missing = rootView.getResources().getResourceName(id);
        // getResourceName gives a full name of the form package:id/entry for the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}

// Stand-in for com.app.hubert.guide.core.Controller (NewbieGuide, not served by any registry): the guide
// being shown: its overlay over the activity, one page after another; a tap moves on, and after the last
// page the overlay goes and the label is remembered as shown.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.List;

public class Controller {
    static final String PREFS = "NewbieGuide";
    private final Activity activity;
    private final String label;
    private final List<GuidePage> pages;
    private int index = -1;
    private GuideLayout layout;

    public Controller(Activity activity, String label, List<GuidePage> pages) {
        this.activity = activity;
        this.label = label;
        this.pages = pages;
    }

    public static boolean isShown(Context context, String label) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(label, false);
    }

    public void show() {
        if (pages.isEmpty() || isShown(activity, label)) {
            return;
        }
        layout = new GuideLayout(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(label, true).apply();
        showNext();
    }

    private void showNext() {
        index++;
        if (index >= pages.size()) {
            remove();
            return;
        }
        GuidePage page = pages.get(index);
        layout.page = page;
        layout.removeAllViews();
        if (page.getLayoutRes() != 0) {
            View view = LayoutInflater.from(activity).inflate(page.getLayoutRes(), layout, false);
            layout.addView(view);
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
            }
        }
        layout.invalidate();
    }

    public void remove() {
        if (layout != null && layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        layout = null;
    }

    // Dims the screen except around the page's highlighted views; a tap shows the next page.
    @SuppressLint("ViewConstructor")
    private class GuideLayout extends FrameLayout {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        GuidePage page;

        GuideLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            setClickable(true);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setOnClickListener(v -> showNext());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.argb(0xB3, 0, 0, 0));
            int[] origin = new int[2];
            getLocationInWindow(origin);
            for (HighLight highLight : page.getHighLights()) {
                View v = highLight.getView();
                int[] at = new int[2];
                v.getLocationInWindow(at);
                canvas.drawCircle(at[0] - origin[0] + v.getWidth() / 2f, at[1] - origin[1] + v.getHeight() / 2f,
                        Math.max(v.getWidth(), v.getHeight()) / 2f, clear);
            }
        }
    }
}

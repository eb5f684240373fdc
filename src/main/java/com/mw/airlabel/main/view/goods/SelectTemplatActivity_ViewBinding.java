/*
 * Wires SelectTemplatActivity's view fields and its single onClick handler to the views in the
 * activity's layout, and undoes both in unbind. The constructor fills seven view fields by id and
 * attaches a debouncing click listener to each of the five ids in CLICKS. It keeps those views so
 * that unbind can later clear their listeners. unbind may run only once.
 */
package com.mw.airlabel.main.view.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mw.airlabel.R;

/**
 * Binds the views and click handlers declared by the annotations on SelectTemplatActivity. The
 * clickable views are kept so that unbind can detach their listeners.
 */
public class SelectTemplatActivity_ViewBinding implements Unbinder {
    /**
     * Ids whose clicks go to target.onClick; clickViews holds the found view for each, in the same
     * order.
     */
    private static final int[] CLICKS = {R.id.iv_back, R.id.rl_history, R.id.rl_new, R.id.iv_next, R.id.iv_add_template};

    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SelectTemplatActivity target;
    private final View[] clickViews = new View[CLICKS.length];

    public SelectTemplatActivity_ViewBinding(SelectTemplatActivity target) {
        // Searches the whole window, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SelectTemplatActivity_ViewBinding(final SelectTemplatActivity target, View source) {
        this.target = target;
        // Each lookup is required: a missing id or a wrong view type fails here with the quoted
        // field name instead of leaving a null field.
        target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
        target.ivHistoryLine = Utils.findRequiredViewAsType(source, R.id.iv_history_line, "field 'ivHistoryLine'", ImageView.class);
        target.rlNew = Utils.findRequiredViewAsType(source, R.id.rl_new, "field 'rlNew'", RelativeLayout.class);
        target.ivNewLine = Utils.findRequiredViewAsType(source, R.id.iv_new_line, "field 'ivNewLine'", ImageView.class);
        target.rcvNewList = Utils.findRequiredViewAsType(source, R.id.rcv_new_list, "field 'rcvNewList'", RecyclerView.class);
        target.rcvHistoryList = Utils.findRequiredViewAsType(source, R.id.rcv_history_list, "field 'rcvHistoryList'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        for (int i = 0; i < CLICKS.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onClick'");
            // Every clickable view routes to the same target.onClick, which receives the tapped
            // view and so has to tell the views apart by id.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
        }
    }

    @Override
    public void unbind() {
        SelectTemplatActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rlHistory = null;
        target.ivHistoryLine = null;
        target.rlNew = null;
        target.ivNewLine = null;
        target.rcvNewList = null;
        target.rcvHistoryList = null;
        target.tvNoData = null;
        for (int i = 0; i < clickViews.length; i++) {
            // Removing the listener drops the anonymous class's hold on the activity through
            // target.
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}

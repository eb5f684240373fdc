/*
 * Attaches a GoodsHomeActivity's views from its layout to the activity's fields and sends clicks
 * from seven views to the activity's single onClick(View) handler. The constructor looks up each
 * id under a root view and fails if a required id is missing or has the wrong type. It keeps the
 * clickable views in its own fields so that unbind() can later detach their listeners and null
 * every field it set on the activity. unbind() may run only once per binding.
 */
package com.mw.airlabel.main.view.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mw.airlabel.R;

public class GoodsHomeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() sets it to null, and a second unbind()
     * call checks it to detect that bindings were already cleared.
     */
    private GoodsHomeActivity target;

    /**
     * Only views given a click listener are kept here, so unbind() can remove those listeners;
     * views bound without a listener are referenced only by the activity's own fields.
     */
    private View ivBackView;
    private View tvManagerView;
    private View tv_addView;
    private View tvEditMoveView;
    private View tvEditDeleteView;
    private View tvSelectCountView;
    private View tvPrintView;

    public GoodsHomeActivity_ViewBinding(GoodsHomeActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set, or the required lookups below will not find their ids.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsHomeActivity_ViewBinding(final GoodsHomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description text names the field and
        // method so the error points at what failed to bind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on one of these
        // views reaches the activity's handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor forwards to the same target.onClick, so the
                // activity must tell the views apart by v.getId().
                target.onClick(v);
            }
        });
        // Lookup and type check in one call; no listener is attached, so this view is not kept in
        // a field here.
        target.rcvGoodsType = Utils.findRequiredViewAsType(source, R.id.rcv_goods_type, "field 'rcvGoodsType'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onClick'");
        target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
        tvManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
        target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
        tv_addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
        target.llTagEditOpt = Utils.findRequiredViewAsType(source, R.id.ll_tag_edit_opt, "field 'llTagEditOpt'", RelativeLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_edit_move, "field 'tvEditMove' and method 'onClick'");
        target.tvEditMove = Utils.castView(view, R.id.tv_edit_move, "field 'tvEditMove'", TextView.class);
        tvEditMoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_delete, "field 'tvEditDelete' and method 'onClick'");
        target.tvEditDelete = Utils.castView(view, R.id.tv_edit_delete, "field 'tvEditDelete'", TextView.class);
        tvEditDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The all-select image is bound under the id cb_edit_allselect but gets no click listener
        // from this binding.
        target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_edit_allselect, "field 'cbAllSelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_count, "field 'tvSelectCount' and method 'onClick'");
        target.tvSelectCount = Utils.castView(view, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
        tvSelectCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", EditText.class);
        // The print view only gets a listener; the activity has no field for it, so it is not
        // cast.
        view = Utils.findRequiredView(source, R.id.tv_print, "method 'onClick'");
        tvPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local variable before clearing the field, so the activity's
        // fields can still be reached below.
        GoodsHomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind() call takes the exception branch above.
        this.target = null;

        // After this block, activity code that touches these fields will hit null references.
        target.ivBack = null;
        target.rcvGoodsType = null;
        target.tvManager = null;
        target.tv_add = null;
        target.tvGoodsCount = null;
        target.llTagEditOpt = null;
        target.rlBottom = null;
        target.tvEditMove = null;
        target.tvEditDelete = null;
        target.cbAllSelect = null;
        target.tvSelectCount = null;
        target.etSearchInput = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // holds the activity, before the stored reference is dropped.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvManagerView.setOnClickListener(null);
        tvManagerView = null;
        tv_addView.setOnClickListener(null);
        tv_addView = null;
        tvEditMoveView.setOnClickListener(null);
        tvEditMoveView = null;
        tvEditDeleteView.setOnClickListener(null);
        tvEditDeleteView = null;
        tvSelectCountView.setOnClickListener(null);
        tvSelectCountView = null;
        tvPrintView.setOnClickListener(null);
        tvPrintView = null;
    }
}

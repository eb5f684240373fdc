/*
 * Connects SelectPrintGoodsActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's field, and routes clicks on the back, next, count and cancel views
 * to the activity's onClick. The click targets are kept so that unbind can detach their listeners
 * and clear every bound field.
 */
package com.mw.airlabel.main.view.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mw.airlabel.R;
import com.mw.airlabel.main.view.widget.LMMyFrameLayout;
import com.selnebex.template.TempletView;

public class SelectPrintGoodsActivity_ViewBinding implements Unbinder {
    private SelectPrintGoodsActivity target;

    private View selectCountView;
    private View backView;
    private View nextView;
    private View cancelView;

    public SelectPrintGoodsActivity_ViewBinding(SelectPrintGoodsActivity target) {
        // Binds against the window's decor view, so it must run after the activity's content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its view is missing or has the wrong type, so the layout must
     * contain all these ids.
     */
    public SelectPrintGoodsActivity_ViewBinding(final SelectPrintGoodsActivity target, View source) {
        this.target = target;

        target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_edit_allselect, "field 'cbAllSelect'", ImageView.class);
        // The count label is both a bound field and a click target, so one lookup serves both.
        View view = Utils.findRequiredView(source, R.id.tv_select_count, "field 'tvSelectCount' and method 'onClick'");
        target.tvSelectCount = Utils.castView(view, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
        selectCountView = view;
        // DebouncingOnClickListener drops a click that comes too soon after another, which keeps a
        // double tap from running onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.templetView = Utils.findRequiredViewAsType(source, R.id.templetView, "field 'templetView'", TempletView.class);
        target.mEditScrollView = Utils.findRequiredViewAsType(source, R.id.editScrollView, "field 'mEditScrollView'", LMMyFrameLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_show_image_1, "field 'imageView'", ImageView.class);
        target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SelectPrintGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call hit the check above and throw.
        this.target = null;

        target.cbAllSelect = null;
        target.tvSelectCount = null;
        target.templetView = null;
        target.mEditScrollView = null;
        target.imageView = null;
        target.etSearchInput = null;

        // Removing the listeners drops their references to the activity before the stored views
        // are released.
        selectCountView.setOnClickListener(null);
        selectCountView = null;
        backView.setOnClickListener(null);
        backView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}

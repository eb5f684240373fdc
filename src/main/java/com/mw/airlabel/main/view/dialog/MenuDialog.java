/*
 * Small menu dialog with two rows, folder manager and tag manager, each forwarding to one
 * OnItemListerer method and then closing. bindData must find both rows before bindListener can
 * attach their handlers.
 */
package com.mw.airlabel.main.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.BaseDialog;

/**
 * 菜单dialog
 */
public class MenuDialog extends BaseDialog implements View.OnClickListener {
    String TAG = MenuDialog.class.getSimpleName();
    private TextView tvFolderManager;
    private TextView tvTagManager;
    /**
     * Left null, neither row responds and the dialog stays open.
     */
    public OnItemListerer onItemListerer;

    public MenuDialog(Context context) {
        super(context);
    }

    public MenuDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void bindData() {
        initView();
    }


    private void initView() {
        tvFolderManager = findViewById(R.id.tv_folder_manager);
        tvTagManager = findViewById(R.id.tv_tag_manager);
    }


    @Override
    protected void bindListener() {
        super.bindListener();
        tvFolderManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The folder-manager row maps to clickItem1.
                if (onItemListerer != null) {
                    onItemListerer.clickItem1();
                    dismiss();
                }
            }
        });
        tvTagManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag-manager row maps to clickItem2; both rows close the dialog only when a
                // listener is set.
                if (onItemListerer != null) {
                    onItemListerer.clickItem2();
                    dismiss();
                }
            }
        });
    }

    public void setOnItemListerer(OnItemListerer onItemListerer) {
        this.onItemListerer = onItemListerer;
    }

    @Override
    protected int layoutId() {
        return R.layout.popup_menu_small;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Callback order follows the layout rows: clickItem1 for folders, clickItem2 for tags.
     */
    public interface OnItemListerer {
        void clickItem1();

        void clickItem2();

    }
}

/*
 * Lets the user browse, add and delete goods types stored in TempletDB, shown in a three-column
 * grid, and with flag 1 also mark one. bindData loads the stored types into goodsTypeList, appends
 * a "+" add entry, and hands that same list to GoodsTypeSelectAdapter. bindListener then wires the
 * buttons and the adapter callbacks, so it needs bindData to have run first. The database helper
 * opened in bindData is closed in dismiss.
 */
package com.mw.airlabel.main.view.goods;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mw.airlabel.R;
import com.mw.airlabel.base.BaseDialog;
import com.mw.airlabel.databinding.DialogGoodsTypeBinding;
import com.selnebex.template.TempletDB;
import com.selnebex.template.core.GoodsType;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages the goods types: lists them with a trailing "add" entry, adds a type through
 * AddGoodsTypeDialog and deletes one on a long press. With flag 1 a tapped type is also marked.
 * Ok reports the marked type's name (null when none) so the caller reloads its type list.
 */
public class GoodsTypeDialog extends BaseDialog {

    /**
     * Only the value 1 lets a tap on a real type mark it; with any other value a tap on a type
     * does nothing.
     */
    private final int flag;
    private DialogGoodsTypeBinding binding;
    private TempletDB templetDB;
    private final List<GoodsType> goodsTypeList = new ArrayList<>();
    private GoodsTypeSelectAdapter adapter;
    /**
     * The type marked by the last tap, or null; Ok reports its name.
     */
    private GoodsType curGoodsType;
    private OnItemListerer onItemListerer;

    public GoodsTypeDialog(Context context, int themeResId, int flag) {
        super(context, themeResId);
        this.flag = flag;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_goods_type;
    }

    @Override
    protected void bindData() {
        // The inflated layout root is the first child of the window's content frame, so the
        // binding attaches to it instead of inflating again.
        binding = DialogGoodsTypeBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        templetDB = new TempletDB(mActivity);
        goodsTypeList.addAll(templetDB.getAllGoodType());
        // The add entry, recognised by type -1, sits at the end, and inserts below keep it there.
        goodsTypeList.add(newAddEntry());
        binding.rcvGoodsType.setLayoutManager(new GridLayoutManager(mActivity, 3));
        adapter = new GoodsTypeSelectAdapter(mActivity, goodsTypeList);
        // -1 matches no position, so no tile is marked until a tap.
        adapter.setSelect(-1);
        binding.rcvGoodsType.setAdapter(adapter);
    }

    @Override
    protected void bindListener() {
        binding.tvCancel.setOnClickListener(v -> {
            if (onItemListerer != null) {
                onItemListerer.clickCancel();
            }
            dismiss();
        });
        binding.tvOk.setOnClickListener(v -> {
            if (onItemListerer != null) {
                onItemListerer.clickOk(curGoodsType == null ? null : curGoodsType.getTypeName());
            }
            dismiss();
        });
        adapter.setOnItemClickListener((parent, view, data, position) -> {
            // position indexes goodsTypeList, the list the adapter was given.
            GoodsType goodsType = goodsTypeList.get(position);
            if (goodsType.getType() == -1) {
                AddGoodsTypeDialog addDialog = new AddGoodsTypeDialog(mActivity, R.style.colorDialog);
                addDialog.show();
                addDialog.setOnItemListerer(new AddGoodsTypeDialog.OnItemListerer() {
                    @Override
                    public void clickOk(String typeName) {
                        GoodsType newType = new GoodsType();
                        newType.setTypeName(typeName);
                        templetDB.insertGoodsType(newType);
                        // Inserting at size - 1 puts the new type before the add entry, e.g. [A,
                        // B, +] becomes [A, B, C, +].
                        goodsTypeList.add(goodsTypeList.size() - 1, newType);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void clickCancel() {
                    }
                });
            } else if (flag == 1) {
                curGoodsType = goodsType;
                adapter.setSelect(position);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setClickListener(deleted -> {
            templetDB.deleteGoodsType(deleted);
            // Compared by reference: only the object that was marked clears the mark, so Ok then
            // reports null rather than a deleted name.
            if (deleted == curGoodsType) {
                curGoodsType = null;
            }
        });
    }

    private static GoodsType newAddEntry() {
        GoodsType add = new GoodsType();
        add.setType(-1);
        add.setTypeName("+");
        return add;
    }

    @Override
    public void dismiss() {
        // templetDB is only set in bindData, so it is null if dismiss comes first.
        if (templetDB != null) {
            templetDB.close();
        }
        super.dismiss();
    }

    public void setOnItemListerer(OnItemListerer onItemListerer) {
        this.onItemListerer = onItemListerer;
    }

    public interface OnItemListerer {
        void clickCancel();

        void clickOk(String content);
    }
}

/*
 * Shows goods types in a three-column grid inside a dialog and reports the chosen type through
 * OnItemListerer. bindData opens a TempletDB and builds the list in this order: an unclassified
 * entry, then every type the database returns, then an add tile marked with type -1. bindListener
 * then wires OK, cancel, item taps and deletes; it needs bindData to have run first, because it
 * uses goodsTypeAdapter and the views created there. curGoodsType is the state these handlers
 * share, and it is what OK hands back. New types from the add tile are written to the database and
 * into the grid, and dismiss closes the database.
 */
package com.mw.airlabel.main.view.goods;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.BaseDialog;
import com.mw.airlabel.base.RecyclerAdapter;
import com.mw.airlabel.common.utils.LogUtil;
import com.selnebex.template.TempletDB;
import com.selnebex.template.core.GoodsInfo;
import com.selnebex.template.core.GoodsType;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品类型
 */
public class GoodsTypeSelectDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "GoodsTypeDialog";
    private TextView tvOk;
    private ImageView tvCancel;
    private RecyclerView recyclerView;
    public OnItemListerer onItemListerer;
    /**
     * Backing list passed to the adapter; the handlers below edit it in place and then notify the
     * adapter.
     */
    List<GoodsType> goodsTypeList = new ArrayList<>();
    private TextView tvTitle;
    private TempletDB templetDB;
    GoodsTypeSelectAdapter goodsTypeAdapter;
    /**
     * Type that OK reports. It starts as the unclassified entry, changes when a real type is
     * tapped, and becomes null if that type is deleted.
     */
    private GoodsType curGoodsType;
    private int curPosition;
    /**
     * Only its size is used, for the title in mode 1, so it must be set before bindData runs for
     * the count to appear.
     */
    List<GoodsInfo> goodsInfoList;
    // 1: move selected goods to a type (title shows count, items are selectable)
    private int flag;

    public void setGoodsList(List<GoodsInfo> goodsList) {
        this.goodsInfoList = goodsList;
    }

    public GoodsTypeSelectDialog(@NonNull Context context) {
        super(context);
    }

    public GoodsTypeSelectDialog(@NonNull Context mActivity, int themeInt, int flag) {
        super(mActivity, themeInt);
        this.flag = flag;
    }

    @Override
    protected void bindData() {
        templetDB = new TempletDB(mActivity);
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        // With three goods the title is "3" directly followed by the goods string and the move-to
        // string; no separators are added here.
        if (flag == 1 && goodsInfoList != null) {
            tvTitle.setText(goodsInfoList.size() + mActivity.getString(R.string.goods) + mActivity.getString(R.string.move_to));
        }
        // The unclassified entry is built without setType, so it keeps GoodsType's default type
        // and always sits at index 0.
        GoodsType goodsType = new GoodsType();
        goodsType.setTypeName(mActivity.getString(R.string.unclassified));
        goodsTypeList.add(goodsType);
        goodsTypeList.addAll(templetDB.getAllGoodType());

        // Type -1 marks the add tile; the tap and delete handlers look for this value, not for a
        // position.
        GoodsType goodsType1 = new GoodsType();
        goodsType1.setType(-1);
        goodsType1.setTypeName("+ " + mActivity.getString(R.string.add_type));
        goodsTypeList.add(goodsType1);

        tvTitle = findViewById(R.id.tv_title);
        tvOk = findViewById(R.id.tv_ok);
        tvCancel = findViewById(R.id.tv_cancel);
        recyclerView = findViewById(R.id.rcv_goods_type);
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        recyclerView.setLayoutManager(layoutManager);
        goodsTypeAdapter = new GoodsTypeSelectAdapter(mActivity, goodsTypeList);
        recyclerView.setAdapter(goodsTypeAdapter);
        // Default selection, so pressing OK without any tap reports the unclassified entry.
        curGoodsType = goodsTypeList.get(0);
    }

    /**
     * Only replaces the field. When initView runs, it appends the unclassified, stored and add
     * entries to whatever list is held here.
     */
    public void setGoodsTypeList(List<GoodsType> goodsTypeList) {
        this.goodsTypeList = goodsTypeList;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_goods_type;
    }

    @Override
    protected void bindListener() {
        super.bindListener();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons call back and dismiss only when a listener is set; with none, a tap
                // does nothing.
                if (onItemListerer != null) {
                    onItemListerer.clickCancel();
                    dismiss();
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListerer != null) {
                    onItemListerer.clickOk(curGoodsType);
                    dismiss();
                }
            }
        });
        goodsTypeAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                // curGoodsType is set only for real types, so tapping "add" and then OK keeps the
                // previous choice.
                GoodsType clickedType = goodsTypeList.get(position);
                if (clickedType.getType() != -1) {
                    curGoodsType = clickedType;
                }
                // Opens a second dialog; its OK stores the typed name as a new type in the
                // database and adds it to the grid.
                if (clickedType.getType() == -1) {
                    //添加商品类型
                    AddGoodsTypeDialog addGoodsTypeDialog = new AddGoodsTypeDialog(mActivity, R.style.colorDialog);
                    addGoodsTypeDialog.show();

                    addGoodsTypeDialog.setOnItemListerer(new AddGoodsTypeDialog.OnItemListerer() {
                        @Override
                        public void clickOk(String typeName) {
                            GoodsType goodsType1 = new GoodsType();
                            goodsType1.setTypeName(typeName);
                            templetDB.insertGoodsType(goodsType1);
                            LogUtil.e(TAG,"====goodsType1:"+goodsType1.toString());
                            // Keeps the grid at six cells or fewer. With five or fewer entries the
                            // new type goes just before the last entry (the add tile), so size 5
                            // puts it at index 4 and the size becomes 6. At six or more, the last
                            // entry is removed and the new type appended, so the size stays 6 and
                            // the add tile is gone.
                            if (goodsTypeList.size() <= 5) {
                                goodsTypeList.add(goodsTypeList.size() - 1, goodsType1);
                            } else {
                                goodsTypeList.remove(goodsTypeList.size() - 1);
                                goodsTypeList.add(goodsType1);
                            }
                            goodsTypeAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void clickCancel() {

                        }
                    });
                } else if (flag == 1) {
                    // The selection highlight is drawn only in mode 1; in other modes a tap still
                    // changes curGoodsType but shows nothing.
                    goodsTypeAdapter.setSelect(position);
                    goodsTypeAdapter.notifyDataSetChanged();
                }
            }
        });

        goodsTypeAdapter.setClickListener(new GoodsTypeSelectAdapter.ClickListener() {
            @Override
            public void onDelete(GoodsType curItemGoodsType) {
                templetDB.deleteGoodsType(curItemGoodsType);
                // Deleting the current choice clears it, so a following OK passes null to clickOk.
                if (curItemGoodsType == curGoodsType) {
                    curGoodsType = null;
                }
                // Puts the add tile back at the end if no entry in the list has type -1, for
                // example after the grid filled up and dropped it.
                boolean isInclide = false;
                for (int i = 0; i < goodsTypeList.size(); i++) {
                    if (goodsTypeList.get(i).getType() == -1) {
                        isInclide = true;
                        break;
                    }
                }
                if (isInclide == false) {
                    GoodsType goodsType = new GoodsType();
                    goodsType.setType(-1);
                    goodsType.setTypeName("+ " + mActivity.getString(R.string.add_type));
                    goodsTypeList.add(goodsType);
                    goodsTypeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void dismiss() {
        // templetDB is only created in bindData, hence the null check; it is closed before
        // super.dismiss each time dismiss is called.
        if (templetDB != null) {
            templetDB.close();
        }
        super.dismiss();
    }

    public interface OnItemListerer {
        void clickOk(GoodsType goodsType);

        void clickCancel();
    }

    public void setOnItemListerer(OnItemListerer onItemListerer) {
        this.onItemListerer = onItemListerer;
    }
}

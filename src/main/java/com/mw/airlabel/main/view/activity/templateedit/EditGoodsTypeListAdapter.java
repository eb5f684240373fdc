/*
 * Shows goods types as rows of a check icon and a name, using the shared RecyclerAdapter base,
 * which inflates item_edit_goods_type and calls convert for each row. The icon follows each
 * GoodsType's own select status. selectedPosition is only stored and returned; it does not affect
 * drawing.
 */
package com.mw.airlabel.main.view.activity.templateedit;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.RecyclerAdapter;
import com.mw.airlabel.base.RecyclerViewHolder;
import com.selnebex.template.core.GoodsType;

import java.util.List;

public class EditGoodsTypeListAdapter extends RecyclerAdapter<GoodsType> {



    List<GoodsType> tagFolderList;
    /**
     * Set by setSelect and read by getPosition; changing it does not trigger a rebind.
     */
    int selectedPosition;
    public int getPosition(){
        return selectedPosition;
    }

    /**
     * Replaces the field and the list the base class draws from, and rebinds.
     */
    public void setList(List<GoodsType> list){
        tagFolderList = list;
        mData = list;
        notifyDataSetChanged();
    }

    public void setSelect(int selectPosition){
        selectedPosition = selectPosition;
    }

    public EditGoodsTypeListAdapter(Context context, List<GoodsType> data) {
        // The base class keeps this list for drawing, and tagFolderList points to the same list.
        super(context, R.layout.item_edit_goods_type, data);
        tagFolderList = data;
    }

    @Override
    public void convert(RecyclerViewHolder holder, GoodsType selectTagFolderData) {
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_type_icon);
        // The drawn selection comes from each item's flag, so callers change the selection by
        // updating isSelectStatus on the items and then rebinding.
        if (selectTagFolderData.isSelectStatus()) {
            ivIcon.setImageResource(R.mipmap.edit_goods_type_select1);
        } else {
            ivIcon.setImageResource(R.mipmap.edit_goods_type_select0);
        }
        TextView tvName = (TextView) holder.getView(R.id.tv_type_name);
        tvName.setText(selectTagFolderData.getTypeName());


    }

}

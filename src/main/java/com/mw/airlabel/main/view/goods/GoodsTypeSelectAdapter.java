package com.mw.airlabel.main.view.goods;

import android.content.Context;

import com.mw.airlabel.R;
import com.mw.airlabel.base.RecyclerAdapter;
import com.mw.airlabel.base.RecyclerViewHolder;
import com.selnebex.template.core.GoodsType;

import java.util.List;

/**
 * Goods type tiles. The tile at the selected position shows the selected mark; a long press on a
 * real type (not the trailing "add" entry, type -1) removes it from the list and reports it for
 * deletion.
 */
public class GoodsTypeSelectAdapter extends RecyclerAdapter<GoodsType> {

    private int selectPosition;
    private ClickListener clickListener;

    public GoodsTypeSelectAdapter(Context context, List<GoodsType> data) {
        super(context, R.layout.item_edit_goods_type, data);
    }

    /** Does not rebind; callers notify. */
    public void setSelect(int position) {
        selectPosition = position;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void convert(RecyclerViewHolder holder, GoodsType goodsType) {
        holder.setText(R.id.tv_type_name, goodsType.getTypeName());
        holder.<android.widget.ImageView>getView(R.id.iv_type_icon).setImageResource(
                holder.getAdapterPosition() == selectPosition
                        ? R.mipmap.edit_goods_type_select1 : R.mipmap.edit_goods_type_select0);
        holder.getView(R.id.rl_root).setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            // A negative position means the holder is no longer bound. The "add" entry cannot be
            // deleted, and returning false leaves the long press unhandled.
            if (position < 0 || mData.get(position).getType() == -1) {
                return false;
            }
            GoodsType removed = mData.remove(position);
            // This keeps the mark on the same item. Removing a tile above the marked one shifts it
            // up one, and removing the marked tile clears the mark.
            if (position < selectPosition) {
                selectPosition--;
            } else if (position == selectPosition) {
                selectPosition = -1;
            }
            if (selectPosition >= mData.size()) {
                selectPosition = 0;
            }
            // Every tile is rebound, not just the removed one, because the selected mark is chosen
            // by position and positions after the removed tile have shifted.
            notifyDataSetChanged();
            if (clickListener != null) {
                clickListener.onDelete(removed);
            }
            return true;
        });
    }

    public interface ClickListener {
        void onDelete(GoodsType curItemGoodsType);
    }
}

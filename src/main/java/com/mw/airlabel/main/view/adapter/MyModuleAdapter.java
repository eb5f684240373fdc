/*
 * Shows module beans as rows with an icon and a title taken from resource ids, and reports the
 * tapped row to a listener. onCreateViewHolder inflates a row and caches its views in the holder,
 * and onBindViewHolder sets the resources and the tap handler on the whole item view. The list is
 * stored as given and read directly by binding and getItemCount, so it must be non-null.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.main.view.bean.ModuleWithTextBean;

import java.util.List;

public class MyModuleAdapter extends RecyclerView.Adapter<MyModuleAdapter.MyItemViewHolder> {

    private Context mContext;
    private List<ModuleWithTextBean> mItems;

    public interface OnItemClickListener {
        void onItemClick(int layoutPosition);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MyModuleAdapter(Context context, List<ModuleWithTextBean> data) {
        mContext = context;
        mItems = data;
    }

    @NonNull
    @Override
    public MyItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView, not the inflater, adds the row to the parent.
        return new MyItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_my_module, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyItemViewHolder holder, int position) {

        ModuleWithTextBean mItem = mItems.get(position);

        // Icon and title are both resource ids, so the bean must hold an existing drawable and an
        // existing string resource.
        holder.itemTypeIv.setImageResource(mItem.getIconResId());

        holder.itemNameTv.setText(mItem.getTextResId());
        // A tap reports the row's position to the listener set on this adapter.
        holder.itemView.setOnClickListener(v -> {
            // The position is read from the holder when tapped rather than captured at bind, so it
            // follows the row's current place in the layout after items move.
            if (onItemClickListener != null) onItemClickListener.onItemClick(holder.getLayoutPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Looks up the row's views once per inflated view, so each later bind reuses them without
     * searching the view tree.
     */
    public class MyItemViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemBgLL;
        public ImageView itemTypeIv;
        public TextView itemNameTv;

        public MyItemViewHolder(@NonNull View itemView) {
            super(itemView);

            itemBgLL = itemView.findViewById(R.id.rl_my_item_bg);
            itemTypeIv = itemView.findViewById(R.id.iv_item_icon);
            itemNameTv = itemView.findViewById(R.id.tv_item_title);

        }
    }
}

/*
 * Shows category beans as rows with a name and reports a tapped bean with its position to a
 * listener. onCreateViewHolder inflates a row and caches its views, and onBindViewHolder sets the
 * name and a tap handler on the row's root layout. The list is kept as given and read directly by
 * binding and getItemCount, so it must be non-null with non-null entries.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.bean.CategoryItemBean;

import java.util.List;

public class SecondaryDataAdapter extends RecyclerView.Adapter<SecondaryDataAdapter.SecondaryDataViewHolder> {

    private Context mContext;
    private List<CategoryItemBean> mItems;

    public interface OnItemClickListener {
        void onItemClick(CategoryItemBean categoryItemBean, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SecondaryDataAdapter(Context context, List<CategoryItemBean> categoryItemBeans) {
        mContext = context;
        mItems = categoryItemBeans;
    }

    @NonNull
    @Override
    public SecondaryDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_secondary_data, parent, false);
        return new SecondaryDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SecondaryDataViewHolder holder, int position) {
        CategoryItemBean bean = mItems.get(position);
        // Only the name is written; the holder's other views keep whatever the layout or a
        // previous bind left.
        holder.itemNameTv.setText(bean.getName());

        // Both the bean and the position are captured at bind time; the listener field is read
        // only when tapped.
        holder.itemBgLL.setOnClickListener(v -> {
            if (onItemClickListener == null) {
                return;
            }

            onItemClickListener.onItemClick(bean, position);

        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class SecondaryDataViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout itemBgLL;
        public ImageView itemIconIv;
        public TextView itemNameTv;

        public SecondaryDataViewHolder(@NonNull View itemView) {
            super(itemView);

            // The module_parent view is assigned to a LinearLayout field, so the layout must
            // declare it as a LinearLayout or the assignment throws ClassCastException.
            itemBgLL = itemView.findViewById(R.id.module_parent);
            itemIconIv = itemView.findViewById(R.id.adapter_icon_iv);
            itemNameTv = itemView.findViewById(R.id.adapter_name_tv);
        }
    }
}

/*
 * Shows a list of logo beans as picture rows in a RecyclerView and reports a tapped logo to one
 * listener. The constructor keeps the caller's list, onCreateViewHolder inflates a row and caches
 * its two views in the holder, and onBindViewHolder loads the picture with Glide and wires the
 * row's tap. getItemCount reads the same list, so the list must be non-null before the adapter is
 * attached.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mw.airlabel.R;
import com.mw.airlabel.bean.LogoBean;

import java.util.List;

public class LMLogoDataAdapter extends RecyclerView.Adapter<LMLogoDataAdapter.LogoDataViewHolder> {

    private Context mContext;
    private List<LogoBean> mLogoItems;

    public interface OnItemClickListener {
        void onLogoSelected(LogoBean logoBean, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The given list is stored without copying, so changes the caller makes to it appear once the
     * adapter is notified.
     */
    public LMLogoDataAdapter(Context context, List<LogoBean> logoBeans) {
        mContext = context;
        mLogoItems = logoBeans;
    }

    @NonNull
    @Override
    public LogoDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_lm_logo, parent, false);
        return new LogoDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LogoDataViewHolder holder, int position) {
        try {

            LogoBean logoBean = mLogoItems.get(position);
            // A null entry returns before anything is set, so a recycled row keeps the image and
            // click handler from its previous bind.
            if (logoBean == null) {
                return;
            }
            // The empty RequestOptions adds no placeholder, error image or transform to the load.
            Glide.with(mContext).load(logoBean.getPicture()).apply(new RequestOptions()).into(holder.itemIconIv);

            // The handler captures the bean and position from this bind but reads
            // onItemClickListener when tapped, so a listener set after binding still gets the tap.
            holder.itemBgLv.setOnClickListener(v -> {
                // With no listener set, a tap is ignored.
                if (onItemClickListener == null) {
                    return;
                }

                onItemClickListener.onLogoSelected(logoBean, position);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        return mLogoItems.size();
    }

    public class LogoDataViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemBgLv;
        public ImageView itemIconIv;

        public LogoDataViewHolder(@NonNull View itemView) {
            super(itemView);

            itemBgLv = itemView.findViewById(R.id.rl_item_bg);
            itemIconIv = itemView.findViewById(R.id.iv_item_logo_icon);

        }
    }
}

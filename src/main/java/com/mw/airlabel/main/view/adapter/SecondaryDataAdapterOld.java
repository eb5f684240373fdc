/*
 * Shows label beans as rows with a Glide-loaded picture and a name through SuperAdapter, and
 * reports a tapped bean with its position to a listener. SuperAdapter inflates the layout given to
 * the constructor, and onBind fills the row and attaches a handler built by getListener. A null
 * bean leaves its row unbound.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mw.airlabel.R;
import com.mw.airlabel.bean.LabelItemBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class SecondaryDataAdapterOld extends SuperAdapter<LabelItemBean> {

    private Context mContext;

    public interface OnItemClickListener {
        void onItemClick(LabelItemBean labelItemBean, int layoutPosition);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SecondaryDataAdapterOld(Context context, List<LabelItemBean> data, int layoutResId) {
        super(context, data, layoutResId);
        mContext = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final LabelItemBean labelItemBean) {

        // Returning early sets nothing, so a recycled row keeps the image, name and click handler
        // from its previous bind.
        if (labelItemBean == null)
            return;

        final ImageView iconView = holder.findViewById(R.id.adapter_icon_iv);
        // The empty RequestOptions adds no placeholder, error image or transform.
        Glide.with(mContext).load(labelItemBean.getPicture()).apply(new RequestOptions()).into(iconView);
        holder.setText(R.id.adapter_name_tv, labelItemBean.getLabelName());
        holder.setOnClickListener(R.id.module_parent, getListener(layoutPosition, labelItemBean));
    }

    /**
     * Builds a handler that closes over the bind-time position and bean but reads
     * onItemClickListener when tapped, so a listener set after binding still receives taps and a
     * missing one makes the tap a no-op.
     */
    private View.OnClickListener getListener(final int position, final LabelItemBean labelItemBean) {
        return view -> {
            if (onItemClickListener == null) {
                return;
            }

            onItemClickListener.onItemClick(labelItemBean, position);

        };
    }
}

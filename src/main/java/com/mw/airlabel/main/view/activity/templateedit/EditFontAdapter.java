/*
 * Binds a list of FontBean rows into a RecyclerView, each row showing the font name, a
 * download-state icon and a selection marker. The host supplies the list and the selected font
 * through setters, and each setter triggers a full rebind. Taps on a row, and on the download icon
 * when the font is not downloaded, are forwarded by position to the RcvItemClickListener given to
 * the constructor. The selected row is found by comparing font names, not object identity.
 */
package com.mw.airlabel.main.view.activity.templateedit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.bean.FontBean;
import com.mw.airlabel.main.view.tools.BLogUtil;

import java.util.ArrayList;

public class EditFontAdapter extends RecyclerView.Adapter<EditFontAdapter.MyViewHolder> {
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before setArrayList is called; the setter stores the
     * caller's list reference, so later changes to that list appear on the next rebind.
     */
    private ArrayList<FontBean> arrayList = new ArrayList<>();
    /**
     * Compared by name in onBindViewHolder; null means no row is highlighted.
     */
    public FontBean selectFontBean;
    public RcvItemClickListener onItemClickListener;

    public EditFontAdapter(Context context, RcvItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Rebinds every row because both the previously selected row and the new one need their colour
     * and marker redrawn.
     */
    public void setSelectFontBean(FontBean selectFontBean) {
        this.selectFontBean = selectFontBean;
        notifyDataSetChanged();
    }

    public void setArrayList(ArrayList<FontBean> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.lm_edit_item_zi_ti, parent, false);
        return new MyViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The click listeners below capture this position; it stays valid because every data
        // change in this adapter calls notifyDataSetChanged, which rebinds all rows.
        FontBean fontBean = arrayList.get(position);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(position);

            }
        });
        holder.textView.setText(fontBean.getName());

        BLogUtil.d("====下载的状态："+fontBean.getName()+"===== "+fontBean.getDownLoad());
        // 0 shows a clickable download icon, 2 shows the loading icon, and any other value hides
        // the icon while keeping its space (INVISIBLE); every branch ends with break, so the
        // default's place among the cases does not matter.
        switch (fontBean.getDownLoad()) {
            case 0:
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.edit_zi_ti_down_icon));
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toast joins the two string resources around the font name, then
                        // fires the same position callback as a row tap, so the host decides
                        // whether to start the download.
                        Toast.makeText(context, context.getString(R.string.start_download_font) + fontBean.getName() + context.getString(R.string.font), Toast.LENGTH_SHORT).show();
                        onItemClickListener.onClick(position);
                    }
                });
                break;
            default:
                holder.imageView.setVisibility(View.INVISIBLE);
                break;
            case 2:
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.edit_zi_ti_loading_icon));
                break;
        }
        // With no selection, every row is reset to the unselected look; the reset matters because
        // a recycled holder may still show the highlight from an earlier bind.
        if(selectFontBean==null){
            holder.iv_select_status.setVisibility(View.GONE);
            holder.textView.setTextColor(Color.parseColor("#333333"));

            return;
        }

        // Uses equals on names, so two fonts sharing a name are both highlighted.
        if(selectFontBean.getName().equals(fontBean.getName())){
            holder.textView.setTextColor(Color.parseColor("#6181EF"));
            holder.iv_select_status.setVisibility(View.VISIBLE);
        }else {
            holder.iv_select_status.setVisibility(View.GONE);
            holder.textView.setTextColor(Color.parseColor("#333333"));
        }



    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Looks up the row's child views once per inflation so binding does not repeat findViewById;
     * view is the whole row and receives the row tap.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView imageView;
        public ImageView iv_select_status;
        public RelativeLayout rl_ziti_staly;
        public View view;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            textView = (TextView) view.findViewById(R.id.tv_zi_ti_name);
            imageView = (ImageView) view.findViewById(R.id.iv_down_state);
            rl_ziti_staly = (RelativeLayout) view.findViewById(R.id.rl_ziti_staly);
            iv_select_status = (ImageView) view.findViewById(R.id.iv_select_status);
        }
    }

}

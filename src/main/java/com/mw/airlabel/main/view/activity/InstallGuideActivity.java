/*
 * Shows an installation guide with two consumable-type tabs. Tapping a tab shows its underline and
 * hides the other, the E tab starts selected, and the back row finishes the activity.
 * resizeBitmapList decodes a drawable resource and cuts tall images into vertical strips for
 * display as a list.
 */
package com.mw.airlabel.main.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.main.view.adapter.BigImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class InstallGuideActivity extends SuperActivity implements View.OnClickListener {
    private LinearLayout mBackLl;
    private TextView mTypeETv;
    private TextView mTypeYPTv;
    private RecyclerView mConsumablesRv;
    private View mUnderlineE;
    private View mUnderlineYp;
    private BigImageAdapter mAdapter;
    private List<Bitmap> mImages = new ArrayList<>();

    @Override
    protected void initView() {

        mBackLl = (LinearLayout) findViewById(R.id.login_back_ll);
        mTypeETv = (TextView) findViewById(R.id.consumables_e_tv);
        mTypeYPTv = (TextView) findViewById(R.id.consumables_yp_tv);
        mConsumablesRv = (RecyclerView) findViewById(R.id.consumables_iv);
        mUnderlineE = (View) findViewById(R.id.underline_e);
        mUnderlineYp = (View) findViewById(R.id.underline_yp);
    }

    @Override
    protected void initData() {
        mConsumablesRv.setLayoutManager(new LinearLayoutManager(this));
        // The E tab starts selected; onClick toggles the two underlines the same way.
        mUnderlineE.setVisibility(View.VISIBLE);
        mUnderlineYp.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initEvent() {
        mBackLl.setOnClickListener(this);
        mTypeETv.setOnClickListener(this);
        mTypeYPTv.setOnClickListener(this);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_installguide;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.consumables_e_tv) {
            mUnderlineE.setVisibility(View.VISIBLE);
            mUnderlineYp.setVisibility(View.INVISIBLE);
        } else if (id == R.id.consumables_yp_tv) {
            mUnderlineE.setVisibility(View.INVISIBLE);
            mUnderlineYp.setVisibility(View.VISIBLE);
        } else if (id == R.id.login_back_ll) {
            finish();
        }
    }

    /**
     * Decodes the resource and cuts it into slices at most 4000 px high.
     */
    public List<Bitmap> resizeBitmapList(int tmpID
    ) {
        // Decodes the whole resource first, so the full image is in memory before any slicing.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), tmpID);
        List<Bitmap> mImages = new ArrayList<>();
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // Ceiling of height / 4000: a 9500 px image gives 2 + 1 = 3 slices (0–4000, 4000–8000, and
        // 8000–9500 of 1500 px), and exactly 8000 px gives 2 slices of 4000.
        int num = height / 4000 + (height % 4000 == 0 ? 0 : 1);
        if (height > 4000) {
            for (int i = 0; i < num; i++) {
                // Every slice but the last is a full 4000 px; the last takes only the remainder,
                // so createBitmap stays inside the source.
                if (i != num - 1) {
                    mImages.add(Bitmap.createBitmap(bitmap, 0, 4000 * i, width, 4000));
                } else {
                    mImages.add(Bitmap.createBitmap(bitmap, 0, 4000 * i, width, height - 4000 * i));
                }
            }
        } else {
            // An image 4000 px high or less is returned as the single decoded bitmap, unsliced.
            mImages.add(bitmap);
        }
        return mImages;
    }
}

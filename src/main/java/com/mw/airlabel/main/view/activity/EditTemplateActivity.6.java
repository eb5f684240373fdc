package com.mw.airlabel.main.view.activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.main.view.activity.templateedit.CreateBaseViewUtil;
import com.mw.airlabel.main.view.activity.templateedit.EditGoodsTypeListAdapter;
import com.mw.airlabel.main.view.activity.templateedit.EditTabAdapter;
import com.mw.airlabel.main.view.activity.templateedit.RcvItemClickListener;
import com.mw.airlabel.main.view.listener.OnDoubleClickListener;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.selnebex.template.TempletView;
import com.selnebex.template.core.GoodsType;
import com.selnebex.template.core.Item;
import com.selnebex.template.core.ItemView;
import com.selnebex.template.listener.OnLockedListener;
import com.selnebex.template.listener.OnMultiViewChangedListener;
import com.selnebex.template.util.LMOperationInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Editing screen for a label template: swaps between the main panel and a per-item edit panel
 * whose tabs and content depend on the selected item's kind.
 */
public class EditTemplateActivity extends SuperActivity implements View.OnClickListener, OnDoubleClickListener, OnLockedListener, OnMultiViewChangedListener {
    private TempletView templetView;
    private LinearLayout llMainEdit;
    private LinearLayout llEditEdit;
    private ItemView mCurrentView;
    private EditTabAdapter lmEditTabAdapter;


    View duiQiView;
    EditGoodsTypeListAdapter etGoodsTypeListAdapter;
    /**
     * Tabs for a one-dimensional code. With isFromGoods a goods tab is put first, which moves
     * every other tab one index later; the switch cases must stay in step with the tabNames order.
     */
    private void initOneQRCode() {
        llMainEdit.setVisibility(View.GONE);
        llEditEdit.setVisibility(View.VISIBLE);
        if (isFromGoods) {
            String[] tabNames = {getString(R.string.et_goods), getString(R.string.edit_lm_dui_qi),
                    getString(R.string.edit_lm_one_qr_nei_rang), getString(R.string.edit_lm_text_style), getString(R.string.edit_lm_nei_rong_input)};
            // The content panel starts on the code-content view; setSelectIndex(1) at the end
            // highlights the matching tab only in the branch without the goods tab. With the goods
            // tab, index 1 is alignment, so the highlight and the shown panel differ.
            changeGNView(getOneQRCodeNRBMView());
            lmEditTabAdapter.setTabNames(tabNames, new RcvItemClickListener() {
                @Override
                public void onClick(int pos) {
                    lmEditTabAdapter.setSelectIndex(pos);
                    switch (pos) {
                        case 0:
                            changeGNView(getGoodsView());
                            break;
                        case 1:
                            changeGNView(getDuiQiView());
                            break;
                        case 2:
                            changeGNView(getOneQRCodeNRBMView());
                            break;

                        case 3:
                            changeGNView(getOneQRCodeYangShiView());
                            break;
                        case 4:
                            changeGNView(getNeiRongInputView());
                            break;
                    }
                }
            });
        } else {
            String[] tabNames = {getString(R.string.edit_lm_dui_qi),
                    getString(R.string.edit_lm_one_qr_nei_rang), getString(R.string.edit_lm_text_style), getString(R.string.edit_lm_nei_rong_input)};
            changeGNView(getOneQRCodeNRBMView());
            lmEditTabAdapter.setTabNames(tabNames, new RcvItemClickListener() {
                @Override
                public void onClick(int pos) {
                    lmEditTabAdapter.setSelectIndex(pos);
                    switch (pos) {
                        case 0:
                            changeGNView(getDuiQiView());
                            break;
                        case 1:
                            changeGNView(getOneQRCodeNRBMView());
                            break;

                        case 2:
                            changeGNView(getOneQRCodeYangShiView());
                            break;
                        case 3:
                            changeGNView(getNeiRongInputView());
                            break;
                    }
                }
            });
        }
        // Index 1 is highlighted in both branches even though the tab lists have different
        // lengths.
        lmEditTabAdapter.setSelectIndex(1);
    }


    /**
     * Same layout as initOneQRCode for a two-dimensional code, but with a video tab last and no
     * text-style tab. The goods tab again moves every other index up by one.
     */
    private void initTweQRCode() {
        llMainEdit.setVisibility(View.GONE);
        llEditEdit.setVisibility(View.VISIBLE);
        if (isFromGoods) {
            String[] tabNames = {getString(R.string.et_goods), getString(R.string.edit_lm_dui_qi), getString(R.string.edit_lm_one_qr_nei_rang
            ), getString(R.string.edit_lm_nei_rong_input), getString(R.string.edit_lm_video)};
            changeGNView(getTwoQRCodeNRBMView());
            lmEditTabAdapter.setTabNames(tabNames, new RcvItemClickListener() {
                @Override
                public void onClick(int pos) {
                    lmEditTabAdapter.setSelectIndex(pos);
                    switch (pos) {
                        case 0:
                            changeGNView(getGoodsView());
                            break;
                        case 1:
                            changeGNView(getDuiQiView());

                            break;
                        case 2:
                            changeGNView(getTwoQRCodeNRBMView());

                            break;
                        case 3:
                            changeGNView(getNeiRongInputView());
                            break;
                        case 4:
                            changeGNView(getVideoView());

                            break;
                    }
                }
            });
        } else {
            String[] tabNames = {getString(R.string.edit_lm_dui_qi), getString(R.string.edit_lm_one_qr_nei_rang
            ), getString(R.string.edit_lm_nei_rong_input), getString(R.string.edit_lm_video)};
            changeGNView(getTwoQRCodeNRBMView());
            lmEditTabAdapter.setTabNames(tabNames, new RcvItemClickListener() {
                @Override
                public void onClick(int pos) {
                    lmEditTabAdapter.setSelectIndex(pos);
                    switch (pos) {
                        case 0:
                            changeGNView(getDuiQiView());

                            break;
                        case 1:
                            changeGNView(getTwoQRCodeNRBMView());

                            break;
                        case 2:
                            changeGNView(getNeiRongInputView());
                            break;
                        case 3:
                            changeGNView(getVideoView());

                            break;
                    }
                }
            });
        }
        // As with the one-dimensional code, index 1 matches the shown content panel only when the
        // goods tab is absent.
        lmEditTabAdapter.setSelectIndex(1);
    }


    /**
     * A line has just two tabs, alignment and line properties; index 1 is the properties tab,
     * which matches the panel shown first.
     */
    private void initLine() {
        llMainEdit.setVisibility(View.GONE);
        llEditEdit.setVisibility(View.VISIBLE);
        String[] tabNames = {getString(R.string.edit_lm_dui_qi), "线条"};
        changeGNView(getLineShuXingView());
        lmEditTabAdapter.setTabNames(tabNames, new RcvItemClickListener() {
            @Override
            public void onClick(int pos) {
                lmEditTabAdapter.setSelectIndex(pos);
                switch (pos) {
                    case 0:
                        changeGNView(getDuiQiView());
                        break;

                    case 1:
                        changeGNView(getLineShuXingView());
                        break;
                }
            }
        });
        lmEditTabAdapter.setSelectIndex(1);
    }

    /**
     * Shapes use the same two-tab layout as lines, with the shape properties panel first.
     */
    private void initXingZhuang() {
        llMainEdit.setVisibility(View.GONE);
        llEditEdit.setVisibility(View.VISIBLE);
        String[] tabNames = {getString(R.string.edit_lm_dui_qi), "形状"};
        changeGNView(getXingZhuangShuXingView());
        lmEditTabAdapter.setTabNames(tabNames, new RcvItemClickListener() {
            @Override
            public void onClick(int pos) {
                lmEditTabAdapter.setSelectIndex(pos);
                switch (pos) {
                    case 0:
                        changeGNView(getDuiQiView());
                        break;

                    case 1:
                        changeGNView(getXingZhuangShuXingView());
                        break;
                }
            }
        });
        lmEditTabAdapter.setSelectIndex(1);

    }


    /**
     * Several items are selected, so only alignment is offered. No setSelectIndex call is made
     * here, so the highlighted tab is left as the adapter already had it.
     */
    private void initDuoXuanView() {
        llMainEdit.setVisibility(View.GONE);
        llEditEdit.setVisibility(View.VISIBLE);
        String[] tabNames = {getString(R.string.edit_lm_dui_qi)};
        changeGNView(getDuiQiView());
        lmEditTabAdapter.setTabNames(tabNames, new RcvItemClickListener() {
            @Override
            public void onClick(int pos) {

                lmEditTabAdapter.setSelectIndex(pos);
                switch (pos) {
                    case 0:
                        changeGNView(getDuiQiView());
                        break;
                }
            }
        });
    }


    /**
     * Text tabs: alignment, text style, font, spacing, input, with goods put first when
     * isFromGoods.
     */
    private void initEditTextUi() {
        BLogUtil.d("初始化文本编辑的UI");
        llMainEdit.setVisibility(View.GONE);
        llEditEdit.setVisibility(View.VISIBLE);
        if (isFromGoods) {
            String[] tabNames = {getString(R.string.et_goods), getString(R.string.edit_lm_dui_qi), getString(R.string.edit_lm_text_style), getString(R.string.edit_lm_zi_ti), getString(R.string.edit_lm_jian_ju), getString(R.string.edit_lm_nei_rong_input)};
            lmEditTabAdapter.setTabNames(tabNames, new RcvItemClickListener() {
                @Override
                public void onClick(int pos) {
                    lmEditTabAdapter.setSelectIndex(pos);
                    switch (pos) {
                        case 0:
                            changeGNView(getGoodsView());

                            break;
                        case 1:
                            changeGNView(getDuiQiView());

                            break;
                        case 2:
                            changeGNView(getTextYangShiView());

                            break;
                        case 3:
                            changeGNView(getTextStyleView());

                            break;
                        case 4:
                            changeGNView(getJianJuView());

                            break;
                        case 5:
                            changeGNView(getNeiRongInputView());

                            break;
                    }
                }
            });

        } else {
            String[] tabNames = {getString(R.string.edit_lm_dui_qi), getString(R.string.edit_lm_text_style), getString(R.string.edit_lm_zi_ti), getString(R.string.edit_lm_jian_ju), getString(R.string.edit_lm_nei_rong_input)};
            lmEditTabAdapter.setTabNames(tabNames, new RcvItemClickListener() {
                @Override
                public void onClick(int pos) {
                    lmEditTabAdapter.setSelectIndex(pos);
                    switch (pos) {
                        case 0:
                            changeGNView(getDuiQiView());

                            break;
                        case 1:
                            changeGNView(getTextYangShiView());

                            break;
                        case 2:
                            changeGNView(getTextStyleView());

                            break;
                        case 3:
                            changeGNView(getJianJuView());

                            break;
                        case 4:
                            changeGNView(getNeiRongInputView());

                            break;
                    }
                }
            });
        }

        // The text-style panel is set after the tabs are built. Index 1 is the text-style tab only
        // without the goods tab; with it, index 1 is alignment.
        changeGNView(getTextYangShiView());
        lmEditTabAdapter.setSelectIndex(1);
    }

    /**
     * Serial-number items get alignment, numeric settings, text style and font. The extra braces
     * only scope tabNames.
     */
    private void initLiuShuiHaoUi() {
        llMainEdit.setVisibility(View.GONE);
        llEditEdit.setVisibility(View.VISIBLE);
        {
            String[] tabNames = {getString(R.string.edit_lm_dui_qi), getString(R.string.edit_lm_shu_zhi), getString(R.string.edit_lm_text_style), getString(R.string.edit_lm_zi_ti)};
            lmEditTabAdapter.setTabNames(tabNames, new RcvItemClickListener() {
                @Override
                public void onClick(int pos) {
                    lmEditTabAdapter.setSelectIndex(pos);
                    switch (pos) {
                        case 0:
                            changeGNView(getDuiQiView());

                            break;
                        case 1:
                            changeGNView(getLiuShuiHaoShuZhiView());

                            break;
                        case 2:
                            changeGNView(getTextYangShiView());

                            break;
                        case 3:
                            changeGNView(getTextStyleView());

                            break;
                    }
                }
            });
        }
        // Here the highlight is set before the panel, unlike the text editor; index 1 and the
        // numeric panel agree.
        lmEditTabAdapter.setSelectIndex(1);
        changeGNView(getLiuShuiHaoShuZhiView());
    }

    /**
     * Pictures get alignment and properties, and open on properties at index 1.
     */
    private void initPictureUi() {
        llMainEdit.setVisibility(View.GONE);
        llEditEdit.setVisibility(View.VISIBLE);
        String[] tabNames = {getString(R.string.edit_lm_dui_qi), getString(R.string.edit_lm_shu_xing)};
        lmEditTabAdapter.setTabNames(tabNames, new RcvItemClickListener() {
            @Override
            public void onClick(int pos) {
                lmEditTabAdapter.setSelectIndex(pos);
                switch (pos) {
                    case 0:
                        changeGNView(getDuiQiView());
                        break;
                    case 1:
                        changeGNView(getPictureView());
                        break;
                }
            }
        });
        lmEditTabAdapter.setSelectIndex(1);
        changeGNView(getPictureView());

    }

    /**
     * Remembers the last table tab clicked, 0 to 5 in the order of the table tabName list. It
     * starts at 1 to match the format tab that initTableUi opens on.
     */
    private int tableShowTabIndex = 1;

    /**
     * Each click records its index in tableShowTabIndex before the panel changes; a new tab must
     * set it in the same way to keep the two in step.
     */
    private void initTableUi() {

        llMainEdit.setVisibility(View.GONE);
        llEditEdit.setVisibility(View.VISIBLE);

        String[] tabNames = {getString(R.string.edit_lm_dui_qi), getString(R.string.edit_lm_table), getString(R.string.edit_lm_text_hglg)
                , getString(R.string.edit_lm_text_style), getString(R.string.edit_lm_zi_ti), getString(R.string.edit_lm_jian_ju)};
        lmEditTabAdapter.setTabNames(tabNames, new RcvItemClickListener() {
            @Override
            public void onClick(int pos) {
                lmEditTabAdapter.setSelectIndex(pos);
                switch (pos) {
                    case 0:
                        tableShowTabIndex = 0;
                        changeGNView(getDuiQiView());

                        break;
                    case 1:
                        tableShowTabIndex = 1;
                        changeGNView(getTableGeShiView());

                        break;
                    case 2:
                        tableShowTabIndex = 2;
                        changeGNView(getHGLGView());

                        break;
                    case 3:
                        tableShowTabIndex = 3;
                        changeGNView(getTextYangShiView());

                        break;
                    case 4:
                        tableShowTabIndex = 4;
                        changeGNView(getTextStyleView());

                        break;
                    case 5:
                        tableShowTabIndex = 5;
                        changeGNView(getJianJuView());

                        break;
                }
            }
        });
        // The table editor opens on the format tab, matching the initial value of
        // tableShowTabIndex.
        lmEditTabAdapter.setSelectIndex(1);
        changeGNView(getTableGeShiView());
    }


    /**
     * Built once and cached in duiQiView, so every tab list that offers alignment shares this one
     * panel and its listener.
     */
    private View getDuiQiView() {
        if (duiQiView == null) {
            duiQiView = CreateBaseViewUtil.createDuiQiView(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is fetched before any sort or translate runs, so after the move it
                    // can be compared with the view's current item to see whether anything
                    // changed.
                    Item item = getCurrItem();
                    ArrayList<LMOperationInfo> lists = new ArrayList<>();

                    // With several items selected, a snapshot of each is taken before the move;
                    // each snapshot pairs the view with copyToOld() so the change can be recorded
                    // as an old/new pair.
                    if (!templetView.isSingleSelection()) {
                        List<ItemView> mSelectItemViewList = templetView.getmSelectItems();
                        for (ItemView itemView : mSelectItemViewList) {
                            LMOperationInfo lmOperationInfo = new LMOperationInfo(itemView, itemView.copyToOld());
                            lists.add(lmOperationInfo);
                        }
                    }

                    switch (v.getId()) {
                        case R.id.bt_zuo_dui_qi: {
                            // The sort codes are 0 left, 1 right, 2 and 3 the two centerings, 4
                            // top, 5 bottom, following the button ids; the ids and codes are not
                            // in matching order, so keep each pair together when editing.
                            templetView.sort(0);
                        }
                        break;
                        case R.id.bt_v_ju_zh: {
                            templetView.sort(2);
                        }
                        break;
                        case R.id.bt_you_dui_qi: {
                            templetView.sort(1);
                        }
                        break;
                        case R.id.bt_h_ju_zh: {
                            templetView.sort(3);
                        }
                        break;
                        case R.id.bt_shang_dui_qi: {
                            templetView.sort(4);
                        }
                        break;
                        case R.id.bt_xia_dui_qi: {
                            templetView.sort(5);
                        }
                        break;
                        case R.id.bt_move_zuo: {
                            // Translate codes are 0 left, 1 right, 2 up, 3 down, following the
                            // button ids.
                            templetView.translate(0);
                        }
                        break;
                        case R.id.bt_move_you: {
                            templetView.translate(1);
                        }
                        break;
                        case R.id.bt_move_shang: {
                            templetView.translate(2);
                        }
                        break;
                        case R.id.bt_move_xia: {
                            templetView.translate(3);
                        }
                        break;

                    }

                    // A single selection is only recorded when the item's string form differs from
                    // the view's item after the move, so a press that moves nothing adds no
                    // modification.
                    if (templetView.isSingleSelection()) {
                        if (item != null && !item.toString().equals(mCurrentView.getmItem().toString())) {
                            templetView.modifyItemView(mCurrentView, item);
                        }
                    } else {
                        // Each snapshot takes the moved state as its new item before the whole
                        // batch is handed over in one modifyItemView call.
                        for (LMOperationInfo info : lists) {
                            info.initNewItem();
                        }
                        templetView.modifyItemView(lists);
                    }
                }
            });
        }
        return duiQiView;
    }

    View goodsView;
    /**
     * Built lazily once. createGoodsView also replaces etGoodsTypeListAdapter, so calling it
     * directly a second time would orphan the adapter bound to the cached view.
     */
    private View getGoodsView() {
        if (goodsView == null) {
            goodsView = createGoodsView(mActivity);
        }
        return goodsView;
    }


    /**
     * Shared list backing the goods adapter. The adapter is built over this same list object, so
     * callers should keep the reference and change its contents rather than reassign the field.
     */
    List<GoodsType> goodsTypeList = new ArrayList<>();
    public View createGoodsView(Context context) {

        // Inflated with a null parent, so the root's layout params are not applied until
        // changeGNView attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.lm_edit_goods, null, false);

        RecyclerView rcvGoods = view.findViewById(R.id.rcv_goods);
        CheckBox cbGoods = view.findViewById(R.id.cb_goods);
        // The checkbox directly toggles whether column names are shown on the template's item
        // views. No initial state is pushed here, so the template keeps its own setting until the
        // box is first changed.
        cbGoods.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    templetView.setItemViewColoumNameVisible(true);
                } else {
                    templetView.setItemViewColoumNameVisible(false);
                }

            }
        });
        // Goods types are laid out three per row.
        rcvGoods.setLayoutManager(new GridLayoutManager(context, 3));
        etGoodsTypeListAdapter = new EditGoodsTypeListAdapter(context, goodsTypeList);
        rcvGoods.setAdapter(etGoodsTypeListAdapter

        );
        return view;
    }


    /**
     * Decides whether every editor puts the goods tab first. It must be set before an init method
     * runs, because tab indexes are fixed when setTabNames is called.
     */
    private boolean isFromGoods = false;
}

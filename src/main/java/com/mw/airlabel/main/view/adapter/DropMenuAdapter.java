/*
 * Supplies the panels for a filter drop-down menu whose tab titles come from the caller's array.
 * Position 0 lists device types from the database, position 1 shows a two-level category list
 * headed by an added entry, and position 2 offers fixed size ranges. Each pick writes its
 * selection into the shared FilterUrl instance and then calls onFilterDone. onFilterDone reports
 * FilterUrl's category, device and size fields together, so a callback carries whatever each of
 * those fields holds at that moment, including values set by earlier picks in other panels.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;
import com.baiiu.filter.typeview.DoubleListView;
import com.baiiu.filter.typeview.SingleListView;
import com.baiiu.filter.util.CommonUtil;
import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.view.FilterCheckedTextView;
import com.mw.airlabel.R;
import com.mw.airlabel.bean.CategoryItemBean;
import com.mw.airlabel.bean.LMDeviceTypeBean;
import com.mw.airlabel.common.utils.DBHelper;
import com.mw.airlabel.common.utils.LogUtil;
import com.mw.airlabel.main.view.bean.FilterUrl;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class DropMenuAdapter implements MenuAdapter {
    private static final String TAG="DropMenuAdapter";
    private final Context mContext;
    private String[] titles;
    private OnFilterDoneListener onFilterDoneListener;


    public DropMenuAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        mContext = context;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        // The panel at position 3 sits flush with the bottom; every other position leaves 140 dp
        // below it.
        if (position == 3) {
            return 0;
        }
        return UIUtil.dp(mContext, 140);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // Positions 0 to 2 build a new view on every call and discard the container's child.
        // Position 3 and any other position return the existing child at that index, which is null
        // when the container has fewer children.
        View view = parentContainer.getChildAt(position);
        switch (position) {
            case 0:
                view = createSingleListView();
                break;
            case 1:
                view = createDoubleListView();
                break;
            case 2:
                view = createSingleListRightView();
                break;
            case 3:
                break;
        }
        return view;
    }

    private View createSingleListView() {
        // The device list reflects the database at the moment getView builds this panel.
        List<LMDeviceTypeBean> list = DBHelper.getInstance().queryAll(LMDeviceTypeBean.class);
        SingleListView<LMDeviceTypeBean> singleListView = new SingleListView<LMDeviceTypeBean>(mContext)
                .adapter(new DropDeviceAdapter(list, mContext))
                .onItemClick(deviceTypeBean -> {
                    // Records the device by name and by id, and sets 0 as the last used position
                    // with the device name as its title.
                    FilterUrl.instance().singleListPosition = deviceTypeBean.getName();
                    FilterUrl.instance().position = 0;
                    FilterUrl.instance().positionTitle = deviceTypeBean.getName();
                    FilterUrl.instance().selectDeviceId = deviceTypeBean.getId();
                    onFilterDone(0);
                });
        return singleListView;
    }

    private View createDoubleListView() {

        final DoubleListView<CategoryItemBean, CategoryItemBean> mDoubleListView = new DoubleListView<CategoryItemBean, CategoryItemBean>(mContext)
                .leftAdapter(new SimpleTextAdapter<CategoryItemBean>(null, mContext) {
                    @Override
                    public String provideText(CategoryItemBean categoryItemBean) {
                        return categoryItemBean.getName();//显示内容
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(UIUtil.dp(mContext, 44), UIUtil.dp(mContext, 15), 0, UIUtil.dp(mContext, 15));
                    }
                })
                .rightAdapter(new SimpleTextAdapter<CategoryItemBean>(null, mContext) {
                    @Override
                    public String provideText(CategoryItemBean categoryItemBean) {
                        return categoryItemBean.getName();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(UIUtil.dp(mContext, 30), UIUtil.dp(mContext, 15), 0, UIUtil.dp(mContext, 15));
                        checkedTextView.setBackgroundResource(android.R.color.white);
                    }
                })
                .onLeftItemClickListener((item, position) -> {
                    // A left item with children returns them so the right list can show them, and
                    // no filter is reported yet. A left item without children is itself the chosen
                    // category, so the right-side name is cleared and the callback fires.
                    RealmList<CategoryItemBean> children = item.getChildren();
                    if (CommonUtil.isEmpty(children)) {//leftItem没有children，点击leftItem时触发OnFilterDone()回调
                        FilterUrl.instance().doubleListLeft = item.getName();
                        FilterUrl.instance().doubleListRight = "";
                        FilterUrl.instance().selectCategoryId = item.getId();
                        FilterUrl.instance().position = 1;
                        FilterUrl.instance().positionTitle = item.getName();
                        onFilterDone(1);
                    }
                    return children;
                })
                .onRightItemClickListener((leftItem, rightItem) -> {
                    // The right item's id becomes the category filter, while both names are kept.
                    FilterUrl.instance().doubleListLeft = leftItem.getName();
                    FilterUrl.instance().doubleListRight = rightItem.getName();
                    FilterUrl.instance().selectCategoryId = rightItem.getId();
                    FilterUrl.instance().position = 1;
                    FilterUrl.instance().positionTitle = rightItem.getName();
                    onFilterDone(1);
                });

        // The left list is an added entry with id 0 at level 1, labelled from a string resource,
        // followed by the top-level categories from the database.
        List<CategoryItemBean> l = DBHelper.getInstance().queryTopLabel();
        CategoryItemBean i = new CategoryItemBean();
        i.setId(0);
        i.setName(mContext.getString(R.string.suoyou));
        i.setLevel(1);
        List<CategoryItemBean> listNew = new ArrayList<>();
        listNew.add(i);
        listNew.addAll(l);
        if (l.size() > 1) {
            LogUtil.d(TAG,"==="+l.get(1).getName());
        }
        if (listNew.size() > 0) {
            // The left list starts with its first entry checked, and the right list shows that
            // entry's children with nothing checked (-1).
            mDoubleListView.setLeftList(listNew, 0);
            mDoubleListView.setRightList(listNew.get(0).getChildren(), -1);
            mDoubleListView.getLeftListView().setBackgroundColor(mContext.getResources().getColor(R.color.b_c_fafafa));
        }

        return mDoubleListView;
    }

    private View createSingleListRightView() {
        SingleListView<String> singleListView = new SingleListView<String>(mContext)
                .adapter(new SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        int p = UIUtil.dp(mContext, 15);
                        checkedTextView.setPadding(p, p, 0, p);
                    }

                    @Override
                    public String provideText(String string) {
                        return string;
                    }
                })
                .onItemClick(new OnFilterItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item) {
                        FilterUrl.instance().singleListRightPosition = item;
                        FilterUrl.instance().position = 2;
                        FilterUrl.instance().positionTitle = item;

                        // A range label such as "31-40" splits at the hyphen into a lower bound of
                        // 31 and an upper bound of 40. A label without a hyphen sets both bounds
                        // to -1.
                        if (item.contains("-")) {
                            String[] split = item.split("-");
                            FilterUrl.instance().selectSizeFrom = Integer.parseInt(split[0]); //筛选size的起始
                            FilterUrl.instance().selectSizeTo = Integer.parseInt(split[1]); //选择size的结束
                        } else {
                            FilterUrl.instance().selectSizeFrom = -1; //筛选size的起始
                            FilterUrl.instance().selectSizeTo = -1; //选择size的结束
                        }

                        onFilterDone(2);
                    }
                });
        // Fixed choices; every range entry must be "from-to" with whole numbers so that the click
        // handler can parse both bounds.
        List<String> list = new ArrayList<>();
        list.add(mContext.getString(R.string.suoyou));
        list.add("1-30");
        list.add("31-40");
        list.add("41-50");
        list.add("51-60");
        list.add("61-70");
        list.add("71-80");
        list.add("81-90");
        list.add("91-100");
        list.add("101-200");
        // -1 opens the list with no item checked.
        singleListView.setList(list, -1);
        return singleListView;
    }

    /**
     * The second argument is always an empty string. The numeric filters are read from FilterUrl
     * when this runs, not taken from the click that triggered it.
     */
    private void onFilterDone(int position) {
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onFilterDone(position, "", FilterUrl.instance().selectCategoryId, FilterUrl.instance().selectDeviceId, FilterUrl.instance().selectSizeFrom, FilterUrl.instance().selectSizeTo);
        }
    }
}

package com.mw.airlabel.main.view.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.LogUtil;
import com.mw.airlabel.main.view.activity.templateedit.SelectItemDialog;
import com.mw.airlabel.main.view.dialog.SaveReminderDialog;
import com.mw.airlabel.main.view.listener.OnDoubleClickListener;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.mw.airlabel.ui.PrintNewActivity;
import com.selnebex.template.OneBarcodeItemView;
import com.selnebex.template.TableItemView;
import com.selnebex.template.TempletDB;
import com.selnebex.template.TempletView;
import com.selnebex.template.TextItemView;
import com.selnebex.template.TwoBarcodeItemView;
import com.selnebex.template.core.ItemView;
import com.selnebex.template.core.Templet;
import com.selnebex.template.listener.OnLockedListener;
import com.selnebex.template.listener.OnMultiViewChangedListener;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditTemplateActivity extends SuperActivity implements View.OnClickListener, OnDoubleClickListener, OnLockedListener, OnMultiViewChangedListener {
    private Templet mTemplet;
    private TempletDB mTempletDB;
    private TempletView templetView;
    private LayoutInflater mInflater;
    private String oldTempViewString="";
    private Button editLock;
    private ItemView itemView;

    private TextView mCurrent,mTotal;
    private TextView tvPageIndex;
    private LinearLayout mMultiParent,mSub;
    private View edit_page_yu_lan_view;
    TextView tv_nr_bm_type,tv_nr_bm;
    private boolean isNeedSave=true,isFromGoods=false;

    /**
     * Applies Excel column data handed back through the intent to the template; which items
     * receive it depends on itemview_type, and -1 (no extra) only refreshes the page label.
     */
    private void dealExcelInput(Intent intent) {
        LogUtil.d("LMEditNewActivity", "========dealExcelInput=====");
        String content = intent.getStringExtra("content");
        String path= intent.getStringExtra("file_path");
        String filename = intent.getStringExtra("file_name");
        int resultType = intent.getIntExtra("result_type",-1);
        int to_type = intent.getIntExtra("to_type",-1);
        int itemviewType = intent.getIntExtra("itemview_type",-1);
        int oncodeType = intent.getIntExtra("onecodeType",-1);
        if(itemviewType != -1) {
            // Type 100 builds a new item for every cached column of all three kinds, while types
            // 0, 1, 2 and 4 fill only the currently selected item, and only when it is of the
            // matching class.
            if(itemviewType== 100){
                List<String> list = CacheDataHelper.getInstance().getExcelDatas("excel_text");
                if(list!=null&&list.size()>0){
                    for(String str:list){
                        BLogUtil.e("str="+str);
                        // Element 0 of the split row is used as the column title and element 1 as
                        // the data, for every item type below.
                        String[] strs=dealExcelData(str);

                        ItemView item = templetView.addTextItemFromDatas(strs[1]);
                        if(item!=null){
                            item.mItem.setExcelTitle(strs[0]);
                            item.setFileName(filename);
                            item.setFilePath(path);
                        }
                    }
                }
                // i starts at zero here and only the one-dimensional barcode loop advances it.
                int i=0;


                List<String> list2= CacheDataHelper.getInstance().getExcelDatas("excel_one");
                if(list2!=null&&list2.size()>0){
                    for(String str:list2){
                        BLogUtil.d("===EXCEL_LOAD_ONE="+str);
                        String[] strs=dealExcelData(str);

                        // The index i counts only barcode rows and pairs the n-th cached
                        // one-dimensional row with the n-th entry of getCodeType(), so both lists
                        // are expected to be in the same order and of matching length.
                        ItemView item = templetView.addOneCodeItemFromDatas(strs[1], (Integer) CacheDataHelper.getInstance().getCodeType().get(i));
                        item.setFileName(filename);
                        item.setFilePath(path);
                        item.mItem.setExcelTitle(strs[0]);
                        i++;
                    }
                }

                List<String> list3= CacheDataHelper.getInstance().getExcelDatas("excel_two");
                if(list3!=null&&list3.size()>0){
                    // j pairs each two-dimensional row with the entry at the same position in
                    // getTwoCodeType().
                    int j=0;
                    for(String str:list3){
                        BLogUtil.d("===EXCEL_LOAD_TWO="+str);
                        String[] strs=dealExcelData(str);

                        ItemView itemTwo = templetView.addTwoCodeItemFromDatas(strs[1]);
                        itemTwo.setCodeType((Integer) CacheDataHelper.getInstance().getTwoCodeType().get(j));
                        itemTwo.setFileName(filename);
                        itemTwo.setFilePath(path);
                        itemTwo.mItem.setExcelTitle(strs[0]);
                        j++;
                    }
                }

                // The page counter is read only after all new items are added and updateItemView()
                // has run, so getTotal() reflects every imported column.
                templetView.updateItemView();

                int totals=templetView.getTotal();
                BLogUtil.e("total="+totals);
                // With a single record there is nothing to page through, so the multi-page bar is
                // hidden (0 is View.VISIBLE, 8 is View.GONE).
                if(totals>1){
                    mMultiParent.getVisibility();
                    mTotal.setText(""+totals);
                    mCurrent.setText("1");
                }else{
                    if(mMultiParent.getVisibility()==0){
                        mMultiParent.setVisibility(8);
                    }
                }
            } else if (itemviewType == 0) {
                if (templetView.getSelectedView() != null) {
                    if (templetView.getSelectedView() instanceof TextItemView) {
                        List<String> list = CacheDataHelper.getInstance().getExcelDatas("excel_text");
                        if(list!=null&&list.size()>0){
                            String data=list.get(0);
                            BLogUtil.e("datas="+data);
                            String[] strs=dealExcelData(data);

                            TextItemView item = (TextItemView) templetView.getSelectedView();
                            item.setDatas(strs[1]);
                            item.mItem.setExcelTitle(strs[0]);
                            // The template's total and index are taken from this item, so the
                            // counters shown next describe the imported column, for example 3 rows
                            // giving total 3.
                            mTemplet.setTotal(item.getTotal());
                            mTemplet.setIndex(item.getCurrentIndex());
                            item.setFileName(filename);
                            item.setFilePath(path);

                            mMultiParent.getVisibility();
                            mTotal.setText(""+mTemplet.getTotal());
                            mCurrent.setText(""+mTemplet.getIndex());

                            // Registering the item as a multi-value view lets the prev and next
                            // buttons step it together with the other imported items.
                            templetView.setMultiView(item);
                            templetView.updateItemView();

                            if(tv_nr_bm_type!=null){
                                tv_nr_bm_type.setText(strs[0]);
                            }
                        }
                        if(tv_nr_bm!=null){
                            tv_nr_bm.setText(filename);
                        }
                    }
                }
            } else if (itemviewType == 1) {
                if (templetView.getSelectedView() != null) {
                    if (templetView.getSelectedView() instanceof OneBarcodeItemView) {
                        List<String> list = CacheDataHelper.getInstance().getExcelDatas("excel_one");
                        OneBarcodeItemView item = (OneBarcodeItemView) templetView.getSelectedView();
                        if(list!=null&&list.size()>0){
                            String data=list.get(0);
                            String[] strs=dealExcelData(data);

                            item.setDatas(strs[1]);
                            item.mItem.setExcelTitle(strs[0]);
                            // For to_type 3 or 0 the barcode keeps its current code type; for any
                            // other value the first cached code type replaces it.
                            if (to_type != 3 && to_type != 0) {
                                item.mItem.barcode.codeType = (Integer) CacheDataHelper.getInstance().getCodeType().get(0);
                            }
                            mTemplet.setTotal(item.getTotal());
                            mTemplet.setIndex(item.getCurrentIndex());
                            item.setFileName(filename);
                            item.setFilePath(path);

                            mMultiParent.getVisibility();
                            mTotal.setText(""+mTemplet.getTotal());
                            mCurrent.setText(""+mTemplet.getIndex());
                            templetView.setMultiView(item);
                            templetView.updateItemView();

                            if(tv_nr_bm_type!=null){
                                tv_nr_bm_type.setText(strs[0]);
                            }
                        }

                        if(tv_nr_bm!=null){
                            tv_nr_bm.setText(filename);
                        }
                    }
                }
            } else if (itemviewType == 2) {
                if (templetView.getSelectedView() != null) {
                    if (templetView.getSelectedView() instanceof TwoBarcodeItemView) {
                        List<String> list = CacheDataHelper.getInstance().getExcelDatas("excel_two");
                        TwoBarcodeItemView item = (TwoBarcodeItemView) templetView.getSelectedView();
                        if(list!=null&&list.size()>0){
                            String data=list.get(0);
                            String[] strs=dealExcelData(data);

                            item.setDatas(strs[1]);
                            item.mItem.setExcelTitle(strs[0]);
                            mTemplet.setTotal(item.getTotal());
                            mTemplet.setIndex(item.getCurrentIndex());
                            mMultiParent.getVisibility();
                            item.setFileName(filename);
                            item.setFilePath(path);
                            mTotal.setText(""+mTemplet.getTotal());
                            mCurrent.setText(""+mTemplet.getIndex());
                            templetView.setMultiView(item);
                            templetView.updateItemView();

                            if(tv_nr_bm_type!=null){
                                tv_nr_bm_type.setText(strs[0]);
                            }
                        }
                        if(tv_nr_bm!=null){
                            tv_nr_bm.setText(filename);
                        }
                    }
                }
            } else if (itemviewType == 4) {
                if (templetView.getSelectedView() != null) {
                    if (templetView.getSelectedView() instanceof TableItemView) {
                        // Tables read the text cache, and the whole row string is passed without
                        // splitting, so the table gets no separate title.
                        List<String> list = CacheDataHelper.getInstance().getExcelDatas("excel_text");
                        if(list!=null&&list.size()>0){
                            String data=list.get(0);
                            TableItemView item = (TableItemView) templetView.getSelectedView();
                            item.setDatas(data);
                            mTemplet.setTotal(item.getTotal());
                            mTemplet.setIndex(item.getCurrentIndex());
                            // Unlike the other branches, a table import makes the multi-page bar
                            // visible again if it was hidden.
                            if (mMultiParent.getVisibility() == 8) {
                                mMultiParent.setVisibility(0);
                            }
                            mTotal.setText(""+mTemplet.getTotal());
                            mCurrent.setText(""+mTemplet.getIndex());
                            templetView.setMultiView(item);
                            templetView.updateItemView();
                        }
                    }
                }
            }

        }
        LogUtil.e("LMEditNewActivity", "=========templetView.getTotal():" + templetView.getTotal());
        // The page label always restarts at 1 after an import, whatever index the items report.
        tvPageIndex.setText("1/" + templetView.getTotal());
    }

    /**
     * Returns the display name at index 0 and the first phone number at index 1, or null when the
     * lookup query gives no cursor; either element stays null when no phone row exists.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            // Only the first matching row is read.
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);

            //取得联系人ID
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // Phone numbers live in a separate table keyed by the contact id, so a second query is
            // needed.
            Cursor phoneCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
            if (phoneCur != null) {
                phoneCur.moveToFirst();
                //取得电话号码
                int phoneColumnIndex = phoneCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                contact[1] = phoneCur.getString(phoneColumnIndex);
                phoneCur.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    SelectItemDialog selectItemDialog;

    public void showSelectItemDialog(String result,String resultx) {
        // The dialog reports the chosen item kind: 0 adds text using resultx, 1 and 2 add one- and
        // two-dimensional barcodes using result.
        selectItemDialog = new SelectItemDialog(EditTemplateActivity.this, result, type -> {
            switch (type) {
                case 0:
                    templetView.addTextItem(resultx);
                    break;
                case 1:
                    templetView.addOneCodeItem(result);
                    ItemView itemView = templetView.getSelectedView();
                    if (itemView != null) {
                        Handler handler = new Handler();
                        Runnable r = new Runnable() {
                            @Override
                            public void run() {
                                itemView.upWidth();
                                templetView.invalidate();
                            }
                        };
                        // The width is recalculated now and once more after 100 ms, so the barcode
                        // is sized again after the new view has been laid out.
                        handler.postDelayed(r, 100);
                        // The content is set directly on the selected item so the resize uses the
                        // scanned value.
                        itemView.mItem.content = result;
                        itemView.upWidth();
                        templetView.invalidate();
                    }
                    break;
                case 2:
                    templetView.addTwoCodeItem(result);
                    break;
                default:
                    break;
            }
        });
        selectItemDialog.show();
    }

    /**
     * Back first closes the sub panel, then the preview overlay, and only then leaves the screen,
     * one step per press.
     */
    @Override
    public void onBackPressed(){
        BLogUtil.e("onBackPressed");
        if(mSub.getVisibility()==View.VISIBLE){
            mSub.setVisibility(View.GONE);
            return;
        }
        if(edit_page_yu_lan_view!=null&&edit_page_yu_lan_view.getVisibility()!=View.GONE){
            edit_page_yu_lan_view.setVisibility(View.GONE);
            return;
        }
        BLogUtil.e("11111111111111111");
        if(isNeedSave){
            // Changes are detected by comparing the text form of the template with the snapshot in
            // oldTempViewString, so an unedited template exits without asking.
            boolean isequals= templetView!=null&&oldTempViewString.equals(templetView.toString());
            if(isequals){
                finish();
            }else{
                SaveReminderDialog saveReminderDialog = new SaveReminderDialog(mActivity, R.style.colorDialog);
                saveReminderDialog.show();
                saveReminderDialog.setOnItemListerer(new SaveReminderDialog.OnItemListerer() {
                    @Override
                    public void clickCancel() {
                        finish();
                    }

                    @Override
                    public void clickOk() {
                        if (templetView!=null){
                            // Templates opened from goods are saved with mode 7, all others with
                            // mode 0.
                            if(!isFromGoods){
                                templetView.save(0,true);
                            }else{
                                templetView.save(7,true);
                            }
                            // The home list is told to refresh only after a save, not when changes
                            // are discarded.
                            EventBus.getDefault().post("update_home_list");
                            finish();
                        }
                    }
                });
            }
        }else{
            finish();
        }
    }

    /**
     * Needs at least one item; otherwise a toast is shown and nothing is saved.
     */
    private void print() {
        if (templetView.getItemList().size() < 1) {
            Toast.makeText(this, R.string.lm_temple_item_empty, Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Selection is cleared before saving so the saved copy matches the printed label.
            templetView.unSelecte();
            try {
                long ids = templetView.saveForPrint();
                BLogUtil.e("-w:"+templetView.mFrameWidth+"  -h:"+templetView.mFrameHeight);
                mTempletDB.queryTempletById(ids);
                isNeedSave=false;
                // ids长度传的模板的个数
                // only send id to print ui
                Intent intent;
                intent = new Intent(EditTemplateActivity.this, PrintNewActivity.class);
                // The print screen takes an array of template ids; here it always holds exactly
                // one.
                long[] tIds = new long[1];
                tIds[0] = ids;
                intent.putExtra("templet_ids", tIds);
                startActivity(intent);
            } catch (Exception e) {
                BLogUtil.e(""+e.getMessage());
            }
        }
    }
    /**
     * Copies label and device settings from src into dst and returns dst; items are not copied.
     * Returns null when either argument is null.
     */
    private Templet convertToNewTemplet(Templet src, Templet dst) {
        if(src==null||dst==null){
            return null;
        }

        dst.setDeviceName(src.getDeviceName());
        dst.setMachineId(src.getMachineId());
        dst.setLabelName(src.getLabelName());
        dst.setLabelWidth(src.getLabelWidth());
        dst.setLabelHeight(src.getLabelHeight());
        dst.setTailDiretion(src.getTailDiretion());
        dst.setTailLength(src.getTailLength());
        dst.setDirection(src.getDirection());
        dst.setOnBackgroud(src.getOnBackgroud());

        dst.setPaperType(src.getPaperType());
        dst.setLineLabel(src.getLineLabel());
        dst.setColorValue(src.getColorValue());

        return dst;
    }

    @Override
    public void onDoubleClick() {
        BLogUtil.d("======== 双击=====");
        // Double-click only acts when exactly one item is selected and it exists.
        if (!templetView.isSingleSelection()) {
            return;
        }
        ItemView itemView = templetView.getSelectedView();
        if (itemView == null) {
            return;
        }

    }

    /**
     * Switches the lock button icon and marks the template as needing a save, since locking
     * changes its state.
     */
    @Override
    public void locked(boolean isLock) {
        if(isLock){
            editLock.setCompoundDrawablesWithIntrinsicBounds(null,getDrawable(R.mipmap.bp_edit_lock_0) ,null, null);
        }else{
            editLock.setCompoundDrawablesWithIntrinsicBounds(null,getDrawable(R.mipmap.bp_edit_lock_1) ,null, null);
        }
        isNeedSave=true;
    }
    /**
     * Shows the alignment menu above the anchor; sort codes 0 to 3 map to left, right, vertical
     * and horizontal.
     */
    private void openSortPop(View anchor){
        View sortPop=mInflater.inflate(R.layout.edit_handle_sort_item, null);
        Button edit_sort_left=(Button) sortPop.findViewById(R.id.edit_sort_left);
        Button edit_sort_right=(Button) sortPop.findViewById(R.id.edit_sort_right);
        Button edit_sort_ver=(Button) sortPop.findViewById(R.id.edit_sort_ver);
        Button edit_sort_hor=(Button) sortPop.findViewById(R.id.edit_sort_hor);
        edit_sort_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                templetView.sort(0);
            }
        });
        edit_sort_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                templetView.sort(1);
            }
        });
        edit_sort_ver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                templetView.sort(2);
            }
        });
        edit_sort_hor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                templetView.sort(3);
            }
        });
        final PopupWindow select = new PopupWindow(sortPop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //算出浮窗高度
        sortPop.measure(0, 0);
        int PopupWindowHeight = sortPop.getMeasuredHeight();
        int PopupWindowWidth = sortPop.getMeasuredWidth();
        int[] position = new int[2];
        // A background drawable is set so outside touches and back dismiss the window.
        select.setBackgroundDrawable(new BitmapDrawable());
        select.setOutsideTouchable(true);
        select.setFocusable(true);
        anchor.getLocationOnScreen(position);
        select.showAtLocation(anchor, Gravity.TOP, position[0] - PopupWindowWidth - anchor.getWidth(), position[1] - PopupWindowHeight);
    }
    /**
     * Shows the nudge panel along the bottom of the screen; translate codes 0 to 3 move left,
     * right, up and down.
     */
    private void openTranslatePop(){
        final View translatePop=(View)mInflater.inflate(R.layout.edit_handle_translate_item, null);
        View main=findViewById(R.id.container);
        //查找控件
        final PopupWindow popupWindow=new PopupWindow(translatePop,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageButton edit_translate_left=(ImageButton) translatePop.findViewById(R.id.edit_translate_left);
        ImageButton edit_translate_right=(ImageButton) translatePop.findViewById(R.id.edit_translate_right);
        ImageButton edit_translate_top=(ImageButton) translatePop.findViewById(R.id.edit_translate_top);
        ImageButton edit_translate_bottom=(ImageButton) translatePop.findViewById(R.id.edit_translate_bottom);
        ImageButton edit_translate_exit=(ImageButton) translatePop.findViewById(R.id.edit_translate_exit);
        edit_translate_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                templetView.translate(0);
            }
        });
        edit_translate_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                templetView.translate(1);
            }
        });
        edit_translate_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                templetView.translate(2);
            }
        });
        edit_translate_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                templetView.translate(3);
            }
        });
        edit_translate_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        //弹出的位置
        popupWindow.showAtLocation(main, Gravity.BOTTOM| Gravity.LEFT,0,0);
    }

    /**
     * Every multi-value item steps back together, and the shown index follows the item with the
     * most records so shorter items do not drive the counter.
     */
    private void multiPrev() {
        List<ItemView> multis = templetView.getMultiView();
        for (ItemView itemView : multis) {
            itemView.showPrev();
        }

        ItemView maxView = templetView.getMaxMultiView();
        if (maxView != null) {
            mCurrent.setText(""+maxView.getCurrentIndex());
            mTemplet.setIndex(maxView.getCurrentIndex());
        }
    }

    /**
     * Same as multiPrev, stepping forward.
     */
    private void multiNext() {
        List<ItemView> multis = templetView.getMultiView();
        for (ItemView itemView : multis) {
            itemView.showNext();
        }

        ItemView maxView = templetView.getMaxMultiView();
        if (maxView != null) {
            mCurrent.setText(""+maxView.getCurrentIndex());
            mTemplet.setIndex(maxView.getCurrentIndex());
        }

    }

    /**
     * Called when the set of multi-value items changes; an empty set or a total of 0 shows 1/1.
     */
    @Override
    public void chenged(List<ItemView> multiViews) {
        LogUtil.e("LMEditNewActivity", "=================itemView:" + multiViews);
        if (multiViews != null && multiViews.size() > 0) {
            ItemView maxView = templetView.getMaxMultiView();
            if (maxView != null) {
                mTemplet.setTotal(maxView.getTotal());
                mTemplet.setIndex(maxView.getCurrentIndex());

                if(maxView.getTotal()!=0){
                    tvPageIndex.setText(maxView.getCurrentIndex() + "/" + maxView.getTotal());
                }else{
                    tvPageIndex.setText("1/1");
                }

            }
        } else {
            tvPageIndex.setText("1/1");
        }
    }
}

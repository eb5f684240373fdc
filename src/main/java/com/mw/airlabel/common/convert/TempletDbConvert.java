/*
 * Fills the items of each templet with the records they point to by id, fetched from a TempletDB.
 * Convert walks a list of templets and hands each one to convertData. convertData walks the item
 * list, casts each item to ItemDB and branches on its integer type. Each branch looks up the text,
 * barcode, logo, shape, time, serial or table record by the item's id and attaches it with the
 * matching setter. Items are changed in place and nothing is returned.
 */
package com.mw.airlabel.common.convert;

import com.selnebex.template.TempletDB;
import com.selnebex.template.core.Barcode;
import com.selnebex.template.core.ItemDB;
import com.selnebex.template.core.Templet;
import com.selnebex.template.core.Text;
import com.selnebex.template.util.BLogUtil;

import java.util.List;

/**
 * 从数据库中读取控件数据，填充到模板
 */
public class TempletDbConvert {

    /**
     * A null list does nothing. An exception from any templet is caught outside the loop, so it
     * ends the pass and the templets after it keep their unfilled items.
     */
    public static void Convert(List<Templet> templets, TempletDB db) {
        if(templets != null){
            try {
                for (int index = 0;index< templets.size();index++) {
                    Templet data = templets.get(index);
                    convertData(data,db);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * A null templet or a null item list makes this a no-op, and null entries in the list are
     * skipped.
     */
    public static void convertData(Templet templet, TempletDB db) {
        if(templet != null){
            if(templet.getItemList() != null){
                for(int i=0;i<templet.getItemList().size();i++){
                    // Every entry is cast to ItemDB, so the list must hold only ItemDB objects.
                    // Which lookups run depends only on getType().
                    ItemDB itemDB = (ItemDB)templet.getItemList().get(i);;
                    if(itemDB != null){

                        // Types with no branch below, for example 3 or any value above 11, pass
                        // through with nothing attached.
                        BLogUtil.d("===itemDB.getType():"+itemDB.getType());

                        //文本控件
                        if(itemDB.getType() == 0){
                            Text  text = db.findTextDataByid(itemDB.getTextId());
                            BLogUtil.d("======转的文本："+text);
                            // Unlike the other branches, this sets the lookup result without a
                            // null check, so a missing record leaves the item's text null.
                            itemDB.setText(text);
                        }
                        //二维码控件、条形码控件
                        else if(itemDB.getType() == 1
                                || itemDB.getType() == 2){
                            // Types 1 and 2 share one barcode lookup. The barcode is set even when
                            // null, but the text only when found.
                            Barcode barcode = db.findBarcodeByid(itemDB.getBarcodeId());
                            BLogUtil.d("二维码："+barcode);
                            itemDB.setBarcode(barcode);
                            Text  text = db.findTextDataByid(itemDB.getTextId());
                            // In this branch and the ones below, a null text lookup keeps whatever
                            // text the item already had.
                            if(text!=null){
                                itemDB.setText(text);
                            }
                        }
                        //Logo控件
                        else if(itemDB.getType() == 7
                                || itemDB.getType() == 10
                                || itemDB.getType() == 11){
                            // Types 7, 10 and 11 all read the logo through the same logo id.
                            itemDB.setLogo(db.findLogoByid(itemDB.getLogoId()));
                            Text  text = db.findTextDataByid(itemDB.getTextId());
                            if(text!=null){
                                itemDB.setText(text);
                            }
                        }
                        //图形控件
                        else if(itemDB.getType() == 5
                                || itemDB.getType() == 6){
                            itemDB.setShape(db.findShapeByid(itemDB.getShapeId()));
                            Text  text = db.findTextDataByid(itemDB.getTextId());
                            if(text!=null){
                                itemDB.setText(text);
                            }
                        }
                        //日期控件
                        else if(itemDB.getType() == 8){
                            itemDB.setTime(db.findTimeByid(itemDB.getTimeId()));
                            Text  text = db.findTextDataByid(itemDB.getTextId());
                            if(text!=null){
                                itemDB.setText(text);
                            }
                        }
                        //序列号控件
                        else if(itemDB.getType() == 9){
                            itemDB.setSerial(db.findSerialByid(itemDB.getSerialId()));
                            Text  text = db.findTextDataByid(itemDB.getTextId());
                            if(text!=null){
                                itemDB.setText(text);
                            }
                        }
                        //表格控件
                        else if(itemDB.getType() == 4){
                            if(itemDB!=null) {
                                // Only the table branch guards its lookups, so a failure here is
                                // printed and the loop goes on to the next item instead of leaving
                                // convertData.
                                try {
                                    itemDB.setTable(db.findTableByid(itemDB.getTableId()));
                                    Text text = db.findTextDataByid(itemDB.getTextId());
                                    if (text != null) {
                                        itemDB.setText(text);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }

    }


}

/*
 * Stores label templets and their parts through a database session and reads them back, with extra
 * helpers for search history, goods info and goods types. A templet row is inserted first so its
 * id can be stamped on each item row. Each item's attached text, logo, barcode, shape, time,
 * serial or table row is inserted before the item, so the item can hold those ids. Which attached
 * rows are written depends on the item's integer type code. Tables are stored as one table row
 * plus cell rows whose TableItemId holds the table row id, which is how queryTableitemList gathers
 * cells. Most methods catch exceptions and report failure as false or null.
 */
package com.selnebex.template;

import android.content.Context;
import android.util.Log;

import com.selnebex.template.core.Barcode;
import com.selnebex.template.core.GoodsInfo;
import com.selnebex.template.core.GoodsType;
import com.selnebex.template.core.ITime;
import com.selnebex.template.core.Item;
import com.selnebex.template.core.ItemDB;
import com.selnebex.template.core.Logo;
import com.selnebex.template.core.SeachHistory;
import com.selnebex.template.core.Serial;
import com.selnebex.template.core.Shape;
import com.selnebex.template.core.Table;
import com.selnebex.template.core.TableDB;
import com.selnebex.template.core.TableItem;
import com.selnebex.template.core.Templet;
import com.selnebex.template.core.Text;
import com.selnebex.template.db.DaoManager;
import com.selnebex.template.db.DaoSession;
import com.selnebex.template.db.GoodsInfoDao;
import com.selnebex.template.db.GoodsTypeDao;
import com.selnebex.template.db.SeachHistoryDao;
import com.selnebex.template.db.TableItemDao;
import com.selnebex.template.db.TempletDao;
import com.selnebex.template.db.TextDao;
import com.selnebex.template.util.BLogUtil;
import com.selnebex.template.util.TLog;
import com.selnebex.template.util.TableUtil;

import java.io.File;
import java.util.List;

/**
 * Works over one DaoSession taken at construction. The null checks on mSession choose between
 * doing the work and returning the false or null fallback.
 */
public class TempletDB {
    private static final String TAG = "TempletDB";
    /**
     * Set once in the constructor and read by the data methods below.
     */
    private DaoSession mSession;
    /**
     * Kept so that close can end the connection the session came from.
     */
    private DaoManager mDaoM;

    public TempletDB(Context context) {
        // The manager is initialised with the context before the session is requested, so
        // getDaoSession runs on an initialised manager.
        this.mDaoM = DaoManager.getInstance();
        this.mDaoM.init(context);
        this.mSession = this.mDaoM.getDaoSession();
    }

    public TextDao getTextDao() {
        return this.mSession.getTextDao();
    }
    /**
     * Loads a text row by key. Any exception is printed and turns into null, and a key with no row
     * also yields null from load.
     */
    public Text findTextDataByid(long id) {
        try {
            Text text = this.mSession.getTextDao().load(id);
            BLogUtil.d("=====id:"+id+"查到的数据："+text);
            return text;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Unlike findTextDataByid, this lookup and the similar ones for logo, shape, time and serial
     * do not catch exceptions, so a DAO failure reaches the caller.
     */
    public Barcode findBarcodeByid(long id) {
        Barcode barcode = this.mSession.getBarcodeDao().load(id);
        BLogUtil.d("=====id:"+id+"查到的数据："+barcode);
        return barcode;
    }


    public Logo findLogoByid(long id) {
        Logo logo = this.mSession.getLogoDao().load(id);
        BLogUtil.d("=====id:"+id+"查到的数据："+logo);
        return logo;
    }


    public Shape findShapeByid(long id) {
        Shape shape = this.mSession.getShapeDao().load(id);
        BLogUtil.d("=====id:"+id+"查到的数据："+shape);
        return shape;
    }


    public ITime findTimeByid(long id) {
        ITime time = this.mSession.getITimeDao().load(id);
        BLogUtil.d("=====id:"+id+"查到的数据："+time);
        return time;
    }


    public Serial findSerialByid(long id) {
        Serial serial = this.mSession.getSerialDao().load(id);
        BLogUtil.d("=====id:"+id+"查到的序列号数据："+serial);
        return serial;
    }


    /**
     * Loads the table row, then fills its cell list from queryTableitemList with the same id.
     * Cells are linked to the table through TableItemId, not stored in the table row. The id is
     * expected to exist, since the loaded table is used without a null check.
     */
    public TableDB findTableByid(long id) {
        TableDB table = this.mSession.getTableDBDao().load(id);
        BLogUtil.d("=====id:"+id+"查到的表格数据："+table);
        List<TableItem> list = queryTableitemList(id);
        table.setTableItems(list);
        return table;
    }


    /**
     * Saves a new templet built from editor items. It inserts the templet, turns each Item into an
     * ItemDB with copyParam, inserts the attached rows that the item's type calls for, copies
     * their generated ids onto the ItemDB, and finally inserts the ItemDB with the templet id.
     * Unlike insertTempletAS, ids already on the attached objects are left as they are. Any
     * exception stops the loop, is printed and gives false.
     */
    public boolean insertTemplet(Templet templet, List<Item> items) {
        try {
            if (mSession != null) {
                // The templet is inserted first so that its generated id is available for every
                // item row.
                mSession.insert(templet);
                Long temletId = templet.getId();
                for (Item item : items
                ) {
                    ItemDB itemDB = item.copyParam();
                    TLog.e(TAG, "itemDB = " + itemDB + " item " + item);
                    // Type codes 0, 1, 2, 4, 8 and 9 carry a text row. For example, a type 1 item
                    // gets a text row here and a barcode row below, while a type 8 item gets a
                    // text row and a time row.
                    if (item.type == 0 || item.type == 1 || item.type == 2 || item.type == 8 || item.type == 9 || item.type == 4) {
                        long textId = mSession.insert(item.text);
                        BLogUtil.d("添加TextId:" + textId);
                        TLog.e(TAG, "insertTemplet:item.text = " + item.text);
                        itemDB.setTextId(item.text.getId());
                        itemDB.setText(item.text);
                        // Reloads the new text row only to write it to the debug log.
                        BLogUtil.d("添加TextId后查询:" + mSession.getTextDao().load(textId).toString());
                    }
                    // Codes 7, 10 and 11 carry a logo. The checks are separate ifs, not else-if,
                    // so one item can collect several attached rows.
                    if (item.type == 7 || item.type == 10 || item.type == 11) {
                        mSession.insert(item.logo);
                        itemDB.logoId = item.logo.getId();
                    }
                    if (item.type == 1 || item.type == 2) {
                        mSession.insert(item.barcode);
                        itemDB.barcodeId = item.barcode.getId();
                    }

                    if (item.type == 5 || item.type == 6) {
                        Log.e("qob","item.shape "+ item.shape);
                        mSession.insert(item.shape);
                        itemDB.shapeId = item.shape.getId();
                    }
                    if (item.type == 8) {
                        mSession.insert(item.time);
                        itemDB.timeId = item.time.getId();
                    }
                    if (item.type == 9) {
                        mSession.insert(item.serial);
                        itemDB.serialId = item.serial.getId();
                    }
                    if (item.type == 4) {
                        // The editor table is converted to a TableDB row and inserted first, so
                        // its id exists before the cells are written. Each cell is then tagged
                        // with that id through setTableItemId. The loops walk row by cloum over
                        // the 2D array, so a 2 by 3 table inserts six cell rows; the array must be
                        // at least that large.
                        TableDB tableDB = TableUtil.covertToTableDB(item.table);
                        mSession.insert(tableDB);
                        itemDB.tableId = tableDB.getId();
                        TableItem[][] tableItems = item.table.tableItems;
                        for (int i = 0; i < item.table.row; i++) {
                            for (int j = 0; j < item.table.cloum; j++) {
                                TableItem tableItem = tableItems[i][j];
                                tableItem.setTableItemId(tableDB.getId());
                                BLogUtil.d("=====单元格："+tableItem);
                                mSession.insert(tableItem);
                            }
                        }
                    }
                    // The item row is inserted last, after all the foreign ids on it have been
                    // filled in.
                    itemDB.setTempletId(temletId);
                    BLogUtil.d("===保存数据库之前的数据："+itemDB.toString());
                    mSession.insert(itemDB);

                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Follows the same save path as insertTemplet with an item list, but each attached object,
     * table, cell and item has its id cleared before insert. Objects that already carry ids from
     * an earlier save are therefore written as new rows instead of reusing their keys. The templet
     * itself is inserted as given.
     */
    public boolean insertTempletAS(Templet templet, List<Item> items) {
        try {
            if (mSession != null) {
                mSession.insert(templet);
                Long temletId = templet.getId();
                for (Item item : items
                ) {
                    ItemDB itemDB = item.copyParam();
                    TLog.e(TAG, "itemDB = " + itemDB + " item " + item);
                    if (item.type == 0 || item.type == 1 || item.type == 2 || item.type == 8 || item.type == 9 || item.type == 4) {
                        item.text.setId(null);
                        long textId = mSession.insert(item.text);
                        BLogUtil.d("添加TextId:" + textId);
                        TLog.e(TAG, "insertTemplet:item.text = " + item.text);
                        itemDB.setTextId(item.text.getId());
                        itemDB.setText(item.text);
                        BLogUtil.d("添加TextId后查询:" + mSession.getTextDao().load(textId).toString());
                    }
                    if (item.type == 7 || item.type == 10 || item.type == 11) {
                        item.logo.setId(null);
                        mSession.insert(item.logo);
                        itemDB.logoId = item.logo.getId();
                    }
                    if (item.type == 1 || item.type == 2) {
                        item.barcode.setId(null);
                        mSession.insert(item.barcode);
                        itemDB.barcodeId = item.barcode.getId();
                    }

                    if (item.type == 5 || item.type == 6) {
                        Log.e("qob","item.shape "+ item.shape);
                        item.shape.setId(null);
                        mSession.insert(item.shape);
                        itemDB.shapeId = item.shape.getId();
                    }
                    if (item.type == 8) {
                        item.time.setId(null);
                        mSession.insert(item.time);
                        itemDB.timeId = item.time.getId();
                    }
                    if (item.type == 9) {
                        item.serial.setId(null);
                        mSession.insert(item.serial);
                        itemDB.serialId = item.serial.getId();
                    }
                    if (item.type == 4) {
                        TableDB tableDB = TableUtil.covertToTableDB(item.table);
                        // The converted table also gets a cleared id, so each call produces a
                        // fresh table row for the cells to point at.
                        tableDB.setId(null);
                        mSession.insert(tableDB);
                        itemDB.tableId = tableDB.getId();
                        TableItem[][] tableItems = item.table.tableItems;
                        for (int i = 0; i < item.table.row; i++) {
                            for (int j = 0; j < item.table.cloum; j++) {
                                TableItem tableItem = tableItems[i][j];
                                tableItem.setId(null);
                                tableItem.setTableItemId(tableDB.getId());
                                BLogUtil.d("=====单元格："+tableItem);
                                mSession.insert(tableItem);
                            }
                        }
                    }
                    itemDB.setTempletId(temletId);
                    itemDB.setId(null);
                    BLogUtil.d("===保存数据库之前的数据："+itemDB.toString());
                    // The row id returned by insert is set back on itemDB, so the caller's object
                    // matches its stored row.
                    long id = mSession.insert(itemDB);
                    itemDB.setId(id);
                    BLogUtil.d("===保存数据库后："+id);

                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Copies a templet that already holds ItemDB objects with their attached objects. Each
     * attached object's id is cleared and the object is inserted anew, and the new ids replace the
     * item's foreign ids before the item row is inserted under the new templet id. The templet row
     * is inserted as given.
     */
    public boolean insertTemplet(Templet templet) {
        try {
            if (mSession != null ) {
                mSession.insert(templet);
                Long temletId = templet.getId();
                for (ItemDB itemDB : templet.getItemList())
                {
                     // Uses the same type-to-row mapping as the Item-based saves.
                     if (itemDB.type == 0 || itemDB.type == 1 || itemDB.type == 2 || itemDB.type == 8 || itemDB.type == 9 || itemDB.type == 4) {
                        itemDB.text.setId(null);
                        mSession.insert(itemDB.text);
                        itemDB.textId = itemDB.text.getId();
                    }
                    if (itemDB.type == 7 || itemDB.type == 10 || itemDB.type == 11) {
                        itemDB.logo.setId(null);
                        mSession.insert(itemDB.logo);
                        itemDB.logoId = itemDB.logo.getId();
                    }
                    if (itemDB.type == 1 || itemDB.type == 2) {
                        itemDB.barcode.setId(null);
                        mSession.insert(itemDB.barcode);
                        itemDB.barcodeId = itemDB.barcode.getId();
                    }

                    if (itemDB.type == 5 || itemDB.type == 6) {
                        itemDB.shape.setId(null);
                        mSession.insert(itemDB.shape);
                        itemDB.shapeId = itemDB.shape.getId();
                    }
                    if (itemDB.type == 8) {
                        itemDB.time.setId(null);
                        mSession.insert(itemDB.time);
                        itemDB.timeId = itemDB.time.getId();
                    }
                    if (itemDB.type == 9) {
                        itemDB.serial.setId(null);
                        mSession.insert(itemDB.serial);
                        itemDB.serialId = itemDB.serial.getId();
                    }
                    // A table failure is caught here, so the item row below is still inserted with
                    // whatever tableId it holds at that point.
                    if (itemDB.type == 4) {
                        try {
                            TableDB tableDB = itemDB.table;
                            itemDB.table.setId(null);
                            mSession.insert(tableDB);
                            itemDB.tableId = tableDB.getId();
                            // Cells come from the TableDB's item list, not from a 2D array. Each
                            // cell gets a cleared id and the new table id as its link.
                            List<TableItem> tableItems = itemDB.table.getTableItems();
                            for (TableItem tableItem : tableItems
                            ) {
                                tableItem.setId(null);
                                tableItem.setTableItemId(tableDB.getId());
                                mSession.insert(tableItem);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    itemDB.templetId = temletId;
                    mSession.insert(itemDB);
                }

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Saves each templet through insertTemplet(Templet). The boolean each call returns is not
     * checked, so true means only that the session existed and no exception escaped.
     */
    public boolean insertTemplet(List<Templet> templets) {
        try {
            DaoSession session = mSession;
            if (session != null) {
                for (Templet templet : templets
                ) {
                    insertTemplet(templet);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Loads every templet row with no filter or ordering. Returns null only when there is no
     * session.
     */
    public List<Templet> queryAllTemplemt() {
        DaoSession session = mSession;
        if (session != null) {

            return session.loadAll(Templet.class);
        }
        return null;
    }


    /**
     * Returns the templets whose IsPrinted value equals the argument, newest TempletTime first.
     */
    public List<Templet> queryAllTemplemt(boolean IsPrinted) {
        DaoSession session = mSession;
        if (session != null) {
            return session.queryBuilder(Templet.class).where(TempletDao.Properties.IsPrinted.eq(IsPrinted)).orderDesc(TempletDao.Properties.TempletTime).list();
        }
        return null;
    }


    /**
     * Returns the templets in one folder with SaveType 0. No ordering is applied, so rows come
     * back in whatever order the query returns them.
     */
    public List<Templet> queryAllTemplemtByTagFolderId(long tagFolderId) {
        DaoSession session = mSession;
        if (session != null) {
            return session.queryBuilder(Templet.class).where(TempletDao.Properties.FolderId.eq(tagFolderId)).where(TempletDao.Properties.SaveType.eq(0)).list();
        }
        return null;
    }

    /**
     * Matches any of the given ids but returns just one templet, the one with the latest
     * TempletTime. Returns null when nothing matches.
     */
    public Templet queryTempletByIds(long[] ids) {
        DaoSession session = mSession;
        if (session != null) {
            // Each id becomes its own value of the IN clause
            Object[] idValues = new Object[ids.length];
            for (int i = 0; i < ids.length; i++) {
                idValues[i] = ids[i];
            }
            List<Templet> templets = session.queryBuilder(Templet.class).where(TempletDao.Properties.Id.in(idValues)).orderDesc(TempletDao.Properties.TempletTime).list();
            if (templets != null && templets.size() > 0) {
                return templets.get(0);
            }
        }
        return null;
    }

    /**
     * Returns the first row matching the id after sorting by TempletTime, or null when none
     * matches.
     */
    public Templet queryTempletById(long id) {
        DaoSession session = mSession;
        if (session != null) {
            List<Templet> templets = session.queryBuilder(Templet.class).where(TempletDao.Properties.Id.eq(id)).orderDesc(TempletDao.Properties.TempletTime).list();
            if (templets != null && templets.size() > 0) {
                return templets.get(0);
            }
        }
        return null;
    }

    /**
     * Deletes the templet's preview image, its items and their attached objects, and then the
     * templet row. The image file at picPath is removed first when it exists, before any database
     * row. A failure deleting the templet row returns false after the item rows are already gone,
     * and an earlier exception is printed and also gives false.
     */
    public boolean deleteTemplet(Templet templet) {
        DaoSession session = mSession;
        if (session != null) {
            try {
                String picPath= templet.picPath;
                if(picPath!=null){
                    File file = new File(picPath);
                    if (file.exists()){
                        file.delete();
                    }
                }

                List<ItemDB> itemList = templet.itemList;
                if (itemList != null && itemList.size() > 0) {

                    for (ItemDB itemDB : itemList) {
                        // For a type 4 item, the cell rows in its table's item list are deleted
                        // here. The item must have a table attached, because getTable is used
                        // without a check.
                        if (itemDB.getType() == 4) {
                            List<TableItem> tableItems = itemDB.getTable().getTableItems();
                            if (tableItems != null && tableItems.size() > 0) {
                                for (TableItem tableItem : tableItems
                                ) {
                                    session.delete(tableItem);
                                }
                            }
                        } else {
                            // The branches are else-if, so each non-table item deletes at most one
                            // attached object: type 0 its text, types 7, 10 and 11 the logo, types
                            // 1 and 2 the barcode, types 5 and 6 the shape, type 8 the time and
                            // type 9 the serial.
                            if (itemDB.type == 0) {
                                // The text is deleted only when it exists and carries an id.
                                if (itemDB.text != null && itemDB.text.getId() != null) {
                                    session.delete(itemDB.text);
                                }

                            } else if (itemDB.type == 7 || itemDB.type == 10 || itemDB.type == 11) {
                                if (itemDB.logo != null) {
                                    session.delete(itemDB.logo);
                                }

                            } else if (itemDB.type == 1 || itemDB.type == 2) {
                                if (itemDB.barcode != null) {
                                    session.delete(itemDB.barcode);
                                }

                            } else if (itemDB.type == 5 || itemDB.type == 6) {
                                if (itemDB.shape != null) {
                                    session.delete(itemDB.shape);
                                }

                            } else if (itemDB.type == 8) {
                                if (itemDB.time != null) {
                                    session.delete(itemDB.time);
                                }
                            } else if (itemDB.type == 9) {
                                if (itemDB.serial != null) {
                                    session.delete(itemDB.serial);
                                }
                            }
                        }
                        // The item row is deleted after its attached rows.
                        session.delete(itemDB);
                    }
                }
                // The templet delete has its own catch, so its failure is logged with a separate
                // message and reported as false.
                try {
                    session.delete(templet);
                }catch (Exception e){
                    e.printStackTrace();
                    BLogUtil.d("=====删除模板异常1："+e.getMessage());
                    return false;
                }

                return true;
            } catch (Exception e) {
                BLogUtil.d("=====删除模板异常："+e.getMessage());
                e.printStackTrace();
            }

        }
        return false;
    }

    /**
     * Returns the templets of one SaveType, newest TempletTime first.
     */
    public List<Templet> queryTempletByType(int type) {
        DaoSession session = mSession;
        if (session != null) {
            return session.queryBuilder(Templet.class).where(TempletDao.Properties.SaveType.eq(type)).orderDesc(TempletDao.Properties.TempletTime).list();
        }
        return null;
    }

    /**
     * Same as queryTempletByType, but capped at the ten newest rows.
     */
    public List<Templet> queryTempletByType10(int type) {
        DaoSession session = mSession;
        if (session != null) {
            return session.queryBuilder(Templet.class).where(TempletDao.Properties.SaveType.eq(type)).orderDesc(TempletDao.Properties.TempletTime).limit(10).list();
        }
        return null;
    }

    /**
     * Filters by SaveType and matches LabelName with SQL LIKE on strMsg exactly as given, newest
     * first. No wildcards are added, so a substring search needs the caller to put % around the
     * text. Only LabelName is matched.
     */
    public List<Templet> queryTempletByNameOrSize(String strMsg, int type) {
        DaoSession session = mSession;
        if (session != null) {
            return session.queryBuilder(Templet.class).where(TempletDao.Properties.SaveType.eq(type)).where(TempletDao.Properties.LabelName.like(strMsg)).orderDesc(TempletDao.Properties.TempletTime).list();
        }
        return null;
    }

    /**
     * Returns the cell rows whose TableItemId equals the argument. The inserts above store the
     * owning table row's id in that field, so callers pass a table id here.
     */
    public List<TableItem> queryTableitemList(long tableItemId) {
        DaoSession session = mSession;
        if (session != null) {
            return session.queryBuilder(TableItem.class).where(TableItemDao.Properties.TableItemId.eq(tableItemId)).list();

        }
        return null;
    }

    /**
     * Deletes each templet in turn. The result is that of the last deleteTemplet call only, so an
     * earlier false can be followed by true. A null or empty list, or no session, gives false.
     */
    public boolean deleteTemplet(List<Templet> templetList) {
        DaoSession session = mSession;
        boolean result = false;
        if (session != null && templetList != null && templetList.size() > 0) {
            for (Templet templet : templetList) {
                result = deleteTemplet(templet);
            }
        }
        return result;
    }

    /**
     * Rewrites a templet's items: each stored item row is deleted and inserted again with a new
     * id, its attached objects are saved along the way, and then the templet row is updated. With
     * an empty item list it returns true without updating the templet row. Exceptions are printed
     * and give false, possibly after some items have already been rewritten.
     */
    public boolean updateTemplet(Templet templet) {
        DaoSession session = mSession;
        if (session != null && templet != null) {
            try {
                List<ItemDB> itemDBList = templet.itemList;
                TLog.e(TAG, "itemDBList size = " + itemDBList.size());
                if (itemDBList != null && itemDBList.size() > 0) {
                    for (ItemDB itemDB : itemDBList
                    ) {
                        TLog.e(TAG, "updateTemplet id = " + itemDB.getId());
                        if (itemDB.getId() != null) {
                            // Only the item row is deleted here; its attached rows are kept and
                            // saved in place below.
                            session.delete(itemDB);
                        }
                        // The id is cleared here, so every item goes through the insert branch below
                        itemDB.setId(null);
                        if (itemDB.getId() != null) {
                            if (itemDB.getType() == 4) {
                                try {
                                    BLogUtil.d("==================itemDB id:"+itemDB.getTableId());
                                    TableDB table = itemDB.getTable2();
                                    BLogUtil.d("==================查到的表格:"+table.getId());
                                    List<TableItem> tableItems = table.getTableItems2();
                                    BLogUtil.d("==================查到的表格单元格数量:"+tableItems);
                                    if (tableItems != null && tableItems.size() > 0) {
                                        for (TableItem tableItem : tableItems
                                        ) {
                                            // A cell without an id is inserted, and a cell with an
                                            // id is updated in place.
                                            if (tableItem.getId() == null) {
                                                BLogUtil.d("=====单元格的内容："+tableItem.getContent());
                                                session.insert(tableItem);
                                            } else {
                                                session.update(tableItem);
                                            }
                                            BLogUtil.d("更新完后的tableItem id:"+ tableItem.getId());
                                        }
                                    }
                                    if (table.getId() == null) {
                                        itemDB.setTable(table);
                                        session.insert(table);
                                    } else {
                                        session.update(table);
                                    }
                                } catch (Exception e) {
                                    BLogUtil.d("列新表格异常:"+ e.getMessage());
                                    e.printStackTrace();
                                }
                            } else {
                                if (itemDB.type == 0) {
                                    session.getTextDao().update(itemDB.text);
                                } else if (itemDB.type == 7 || itemDB.type == 10 || itemDB.type == 11) {
                                    session.update(itemDB.logo);
                                } else if (itemDB.type == 1 || itemDB.type == 2) {
                                    session.update(itemDB.barcode);
                                } else if (itemDB.type == 5 || itemDB.type == 6) {
                                    session.update(itemDB.shape);
                                } else if (itemDB.type == 8) {
                                    session.update(itemDB.time);
                                } else if (itemDB.type == 9) {
                                    session.update(itemDB.serial);
                                }
                            }

                            TLog.e(TAG, "itemDB = " + itemDB);
                            itemDB.setTempletId(templet.getId());
                            session.update(itemDB);
                        } else {
                            // Uses the same type-to-row mapping as the insert methods.
                            if (itemDB.type == 0 || itemDB.type == 1 || itemDB.type == 2 || itemDB.type == 8 || itemDB.type == 9 || itemDB.type == 4) {
                                // save inserts when the id is null and updates otherwise, so
                                // existing text, logo, barcode, shape, time and serial rows are
                                // updated in place.
                                session.getTextDao().save(itemDB.text);
                                // Read after save, because save gives a newly inserted text its id
                                // and leaves an existing id as it is.
                                itemDB.textId = itemDB.text.getId();
                            }
                            if (itemDB.type == 7 || itemDB.type == 10 || itemDB.type == 11) {
                                session.getLogoDao().save(itemDB.logo);
                                itemDB.logoId = itemDB.logo.getId();
                            }
                            if (itemDB.type == 1 || itemDB.type == 2) {
                                session.getBarcodeDao().save(itemDB.barcode);
                                itemDB.barcodeId = itemDB.barcode.getId();
                            }

                            if (itemDB.type == 5 || itemDB.type == 6) {
                                session.getShapeDao().save(itemDB.shape);
                                itemDB.shapeId = itemDB.shape.getId();
                            }
                            if (itemDB.type == 8) {
                                session.getITimeDao().save(itemDB.time);
                                itemDB.timeId = itemDB.time.getId();
                            }
                            if (itemDB.type == 9) {
                                session.getSerialDao().save(itemDB.serial);
                                itemDB.serialId = itemDB.serial.getId();
                            }
                            if (itemDB.type == 4) {
                                try {
                                    // The table row is inserted with a cleared id before its
                                    // cells, and each cell's TableItemId is set to the new id.
                                    // A failure here is logged and the item row is still inserted.
                                    TableDB tableDB = itemDB.getTable2();
                                    List<TableItem> tableItems = tableDB.getTableItems2();
                                    tableDB.setId(null);
                                    session.insert(tableDB);
                                    itemDB.tableId = tableDB.getId();
                                    for (TableItem tableItem : tableItems
                                    ) {
                                        tableItem.setId(null);
                                        tableItem.setTableItemId(tableDB.getId());
                                        session.insert(tableItem);
                                    }
                                } catch (Exception e) {
                                    BLogUtil.d("插入表格异常:"+ e.getMessage());
                                    e.printStackTrace();
                                }

                            }
                            // The item is inserted with a fresh key, so anything holding its old
                            // id no longer points at it afterwards.
                            itemDB.templetId = templet.getId();
                            itemDB.setId(null);
                            session.insert(itemDB);
                        }
                    }
                    // The templet row is updated only after all of its items have been rewritten.
                    session.update(templet);
                    return true;
                }
                return true;
            } catch (Exception e) {
                BLogUtil.d("更新模版异常："+ e.getMessage());
                e.printStackTrace();
            }

        }
        return false;
    }

    /**
     * Writes only the templet row and leaves items and attached rows untouched. This suits changes
     * that live on the templet row alone.
     */
    public boolean updateTempletForPrint(Templet templet) {
        DaoSession session = mSession;
        if (session != null && templet != null) {
            try {
                session.update(templet);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return false;
    }


    /**
     * Returns every item row of every templet, unfiltered.
     */
    public List<ItemDB> queryAllItem() {
        DaoSession session = mSession;
        if (session != null) {

            return session.loadAll(ItemDB.class);
        }
        return null;
    }

    /**
     * Returns every table cell row across all tables, unfiltered.
     */
    public List<TableItem> queryAllTableItem() {
        DaoSession session = mSession;
        if (session != null) {

            return session.loadAll(TableItem.class);
        }
        return null;
    }

    private TableDB covertToTableDB(Table table) {
        TableDB table2 = new TableDB();
        return table2;
    }


    /**
     * Closes the connection through the DaoManager taken in the constructor.
     */
    public void close() {
        DaoManager daoManager = this.mDaoM;
        if (daoManager != null) {
            daoManager.closeConnection();
        }
    }

    /**
     * insertOrReplace overwrites an entry whose key already exists instead of rejecting it. Any
     * error is printed and gives false.
     */
    public boolean insertSearchLable(SeachHistory seachLable) {
        try {
            DaoSession session = mSession;
            if (session != null) {
                SeachHistoryDao seachLableDao = session.getSeachHistoryDao();
                long id = seachLableDao.insertOrReplace(seachLable);
                Log.d(TAG, "插入数据后：" + id);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Clears the whole search history with a single deleteAll.
     */
    public boolean deleteSearchLable() {
        try {
            DaoSession session = mSession;
            if (session != null) {

                SeachHistoryDao seachLableDao = session.getSeachHistoryDao();
                seachLableDao.deleteAll();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns every stored search entry. Returns null when there is no session or on error, so
     * callers must check for null as well as for an empty list.
     */
    public List<SeachHistory> getAllSearchLable() {
        try {
            DaoSession session = mSession;
            if (session != null) {

                SeachHistoryDao seachLableDao = session.getSeachHistoryDao();
                return seachLableDao.loadAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Plain insert, unlike the search history. A goods info whose key already exists makes the
     * insert fail, and that failure is caught and gives false.
     */
    public boolean insertGoodsInfo(GoodsInfo goodsInfo) {
        try {
            DaoSession session = mSession;
            if (session != null) {
                GoodsInfoDao goodsInfoDao = session.getGoodsInfoDao();
                long id = goodsInfoDao.insert(goodsInfo);
                Log.d(TAG, "插入数据后：" + id);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes by the entity's key, the same way deleteGoodsInfo does.
     */
    public boolean deleteGoodInfoById(GoodsInfo goodsInfo) {
        try {
            DaoSession session = mSession;
            if (session != null) {
                GoodsInfoDao seachLableDao = session.getGoodsInfoDao();
                seachLableDao.delete(goodsInfo);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns all goods info rows, or null when there is no session or on error.
     */
    public List<GoodsInfo> getAllGoodInfo() {
        try {
            DaoSession session = mSession;
            if (session != null) {
                GoodsInfoDao goodsInfoDao = session.getGoodsInfoDao();
                return goodsInfoDao.loadAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean deleteGoodsInfo(GoodsInfo goodsInfo) {
        try {
            DaoSession session = mSession;
            if (session != null) {
                GoodsInfoDao goodsInfoDao = session.getGoodsInfoDao();
                goodsInfoDao.delete(goodsInfo);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * update writes the row that matches the entity's key, so the entity must already carry the id
     * of a stored row.
     */
    public boolean updateGoodsInfo(GoodsInfo goodsInfo) {
        try {
            DaoSession session = mSession;
            if (session != null) {
                GoodsInfoDao goodsInfoDao = session.getGoodsInfoDao();
                goodsInfoDao.update(goodsInfo);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Plain insert of a goods type. A failure is printed and gives false.
     */
    public boolean insertGoodsType(GoodsType goodsType) {
        try {
            DaoSession session = mSession;
            if (session != null) {
                Log.d(TAG, "插入数据：");
                GoodsTypeDao goodsTypeDao = session.getGoodsTypeDao();
                long id = goodsTypeDao.insert(goodsType);
                Log.d(TAG, "插入数据后：" + id);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns all goods type rows, or null when there is no session or on error.
     */
    public List<GoodsType> getAllGoodType() {
        try {
            DaoSession session = mSession;
            if (session != null) {
                GoodsTypeDao goodsTypeDao = session.getGoodsTypeDao();
                return goodsTypeDao.loadAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Deletes the goods type row that matches the entity's key.
     */
    public boolean deleteGoodsType(GoodsType goodsType) {
        try {
            DaoSession session = mSession;
            if (session != null) {
                GoodsTypeDao goodsTypeDao = session.getGoodsTypeDao();
                goodsTypeDao.delete(goodsType);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Updates the goods type row that matches the entity's key. A failure gives false.
     */
    public boolean updateGoodsType(GoodsType goodsType) {
        try {
            DaoSession session = mSession;
            if (session != null) {
                GoodsTypeDao goodsTypeDao = session.getGoodsTypeDao();
                goodsTypeDao.update(goodsType);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}

package com.selnebex.template.core;

import com.selnebex.template.db.DaoSession;
import com.selnebex.template.db.TableItemDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Stored form of a Table (table TABLE_DB): its size, single-select flag and stroke width. Its cells
 * are TableItem rows whose tableItemId is this row's id, read in by getTableItems.
 */
public class TableDB {
    private Long id;
    public int row;
    public int cloum;
    /**
     * A new table starts single-select; the constructor overrides this with the stored value.
     */
    public boolean single = true;
    public float strokeWidth;

    /** The cells in row-major order; null until set or loaded. */
    public List<TableItem> tableItems;

    private transient DaoSession daoSession;

    public TableDB(Long id, int row, int cloum, boolean single, float strokeWidth) {
        this.id = id;
        this.row = row;
        this.cloum = cloum;
        this.single = single;
        this.strokeWidth = strokeWidth;
    }

    public TableDB() {
    }

    /**
     * To-many relationship, resolved on first access; a detached TableDB with no cells set throws.
     */
    public List<TableItem> getTableItems() {
        // Only null counts as not loaded. An empty list is kept, so cells stored later stay unseen
        // until the list is set to null again.
        if (tableItems == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TableItemDao targetDao = daoSession.getTableItemDao();
            // The query runs outside the lock to keep it short.
            List<TableItem> tableItemsNew = targetDao._queryTableDB_TableItems(id);
            synchronized (this) {
                // Checked again so a list set by another thread during the query wins over the
                // loaded one.
                if (tableItems == null) {
                    tableItems = tableItemsNew;
                }
            }
        }
        return tableItems;
    }

    public void setTableItems(List<TableItem> tableItems) {
        // Replaces the held list only. No rows are written, and each cell's tableItemId is left as
        // it is.
        this.tableItems = tableItems;
    }

    /** The cells as they are held, without loading them. */
    public List<TableItem> getTableItems2() {
        return tableItems;
    }

    public void setTableItems2(List<TableItem> tableItems) {
        this.tableItems = tableItems;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getCloum() {
        return cloum;
    }

    public void setCloum(int cloum) {
        this.cloum = cloum;
    }

    public boolean getSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @Override
    public String toString() {
        // Prints the cells only if they are held, without loading them.
        return "TableDB{" + "id=" + id + ", row=" + row + ", cloum=" + cloum + ", single=" + single
                + ", strokeWidth=" + strokeWidth + ", tableItems=" + tableItems + '}';
    }
}

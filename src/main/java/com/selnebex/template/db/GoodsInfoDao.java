/*
 * Maps GoodsInfo objects to rows of the GOODS_INFO table: it creates and drops the table, writes
 * an object's fourteen fields into an insert or update statement, and builds or refills an object
 * from a cursor row. The Properties ordinals, the column order in createTable, the bind indexes
 * and the cursor offsets form one layout. A field at ordinal n is bound at index n + 1 and read at
 * offset + n. After an insert, the row id SQLite assigned is written back into the object, so
 * later updates and deletes find the row by that key.
 */
package com.selnebex.template.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selnebex.template.core.GoodsInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GOODS_INFO".
*/
public class GoodsInfoDao extends AbstractDao<GoodsInfo, Long> {

    /**
     * Same name as the quoted literal in createTable and dropTable; renaming one without the
     * others would point the DAO and the schema at different tables.
     */
    public static final String TABLENAME = "GOODS_INFO";

    /**
     * Properties of entity GoodsInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, whether it is the primary key, and
         * column name; Id is the only key and maps to _id, which as INTEGER PRIMARY KEY is
         * SQLite's rowid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProductEn13 = new Property(1, String.class, "productEn13", false, "PRODUCT_EN13");
        public final static Property ProductName = new Property(2, String.class, "productName", false, "PRODUCT_NAME");
        public final static Property ProductOrigin = new Property(3, String.class, "productOrigin", false, "PRODUCT_ORIGIN");
        public final static Property ProductUnit = new Property(4, String.class, "productUnit", false, "PRODUCT_UNIT");
        public final static Property ProductSize = new Property(5, String.class, "productSize", false, "PRODUCT_SIZE");
        public final static Property ProductLevel = new Property(6, String.class, "productLevel", false, "PRODUCT_LEVEL");
        /**
         * Prices are kept as TEXT, not numbers, so ordering or comparing them in a query is by
         * text: "9.5" sorts after "10.0".
         */
        public final static Property ProductRetailPrice = new Property(7, String.class, "productRetailPrice", false, "PRODUCT_RETAIL_PRICE");
        public final static Property ProductSalePrice = new Property(8, String.class, "productSalePrice", false, "PRODUCT_SALE_PRICE");
        public final static Property ProductPriceClerk = new Property(9, String.class, "productPriceClerk", false, "PRODUCT_PRICE_CLERK");
        /**
         * A primitive int in a NOT NULL column, so it is always bound and never left empty.
         */
        public final static Property Type = new Property(10, int.class, "type", false, "TYPE");
        public final static Property TypeName = new Property(11, String.class, "typeName", false, "TYPE_NAME");
        public final static Property ProductCode = new Property(12, String.class, "productCode", false, "PRODUCT_CODE");
        /**
         * Stored as 1 or 0 in an INTEGER NOT NULL column.
         */
        public final static Property Selected = new Property(13, boolean.class, "selected", false, "SELECTED");
    }


    public GoodsInfoDao(DaoConfig config) {
        super(config);
    }

    public GoodsInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "GOODS_INFO" (...)
        // and does nothing when the table is already there; with false a second call fails because
        // the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GOODS_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PRODUCT_EN13\" TEXT," + // 1: productEn13
                "\"PRODUCT_NAME\" TEXT," + // 2: productName
                "\"PRODUCT_ORIGIN\" TEXT," + // 3: productOrigin
                "\"PRODUCT_UNIT\" TEXT," + // 4: productUnit
                "\"PRODUCT_SIZE\" TEXT," + // 5: productSize
                "\"PRODUCT_LEVEL\" TEXT," + // 6: productLevel
                "\"PRODUCT_RETAIL_PRICE\" TEXT," + // 7: productRetailPrice
                "\"PRODUCT_SALE_PRICE\" TEXT," + // 8: productSalePrice
                "\"PRODUCT_PRICE_CLERK\" TEXT," + // 9: productPriceClerk
                "\"TYPE\" INTEGER NOT NULL ," + // 10: type
                "\"TYPE_NAME\" TEXT," + // 11: typeName
                "\"PRODUCT_CODE\" TEXT," + // 12: productCode
                "\"SELECTED\" INTEGER NOT NULL );"); // 13: selected
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the drop fails when the table is absent; with true it is a no-op
        // then.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodsInfo entity) {
        // The statement may be reused across entities, and null fields below are skipped rather
        // than bound; clearing first makes a skipped field NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();

        // A null id stays unbound, so an insert gives _id NULL and SQLite picks the next key; a
        // set id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each nullable String follows the same rule: bound when present, left NULL otherwise, at
        // index ordinal + 1, so productEn13 with ordinal 1 goes to index 2.
        String productEn13 = entity.getProductEn13();
        if (productEn13 != null) {
            stmt.bindString(2, productEn13);
        }

        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(3, productName);
        }

        String productOrigin = entity.getProductOrigin();
        if (productOrigin != null) {
            stmt.bindString(4, productOrigin);
        }

        String productUnit = entity.getProductUnit();
        if (productUnit != null) {
            stmt.bindString(5, productUnit);
        }

        String productSize = entity.getProductSize();
        if (productSize != null) {
            stmt.bindString(6, productSize);
        }

        String productLevel = entity.getProductLevel();
        if (productLevel != null) {
            stmt.bindString(7, productLevel);
        }

        String productRetailPrice = entity.getProductRetailPrice();
        if (productRetailPrice != null) {
            stmt.bindString(8, productRetailPrice);
        }

        String productSalePrice = entity.getProductSalePrice();
        if (productSalePrice != null) {
            stmt.bindString(9, productSalePrice);
        }

        String productPriceClerk = entity.getProductPriceClerk();
        if (productPriceClerk != null) {
            stmt.bindString(10, productPriceClerk);
        }
        // Type is primitive and always bound, at index 11 for ordinal 10.
        stmt.bindLong(11, entity.getType());

        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(12, typeName);
        }

        String productCode = entity.getProductCode();
        if (productCode != null) {
            stmt.bindString(13, productCode);
        }
        // True becomes 1 and false 0; readEntity treats any nonzero value as true.
        stmt.bindLong(14, entity.getSelected() ? 1L: 0L);
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a plain Android SQLiteStatement; both
     * must change together when a column is added or moved.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodsInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String productEn13 = entity.getProductEn13();
        if (productEn13 != null) {
            stmt.bindString(2, productEn13);
        }

        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(3, productName);
        }

        String productOrigin = entity.getProductOrigin();
        if (productOrigin != null) {
            stmt.bindString(4, productOrigin);
        }

        String productUnit = entity.getProductUnit();
        if (productUnit != null) {
            stmt.bindString(5, productUnit);
        }

        String productSize = entity.getProductSize();
        if (productSize != null) {
            stmt.bindString(6, productSize);
        }

        String productLevel = entity.getProductLevel();
        if (productLevel != null) {
            stmt.bindString(7, productLevel);
        }

        String productRetailPrice = entity.getProductRetailPrice();
        if (productRetailPrice != null) {
            stmt.bindString(8, productRetailPrice);
        }

        String productSalePrice = entity.getProductSalePrice();
        if (productSalePrice != null) {
            stmt.bindString(9, productSalePrice);
        }

        String productPriceClerk = entity.getProductPriceClerk();
        if (productPriceClerk != null) {
            stmt.bindString(10, productPriceClerk);
        }
        stmt.bindLong(11, entity.getType());

        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(12, typeName);
        }

        String productCode = entity.getProductCode();
        if (productCode != null) {
            stmt.bindString(13, productCode);
        }
        stmt.bindLong(14, entity.getSelected() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, and the key is the first
        // of them; a NULL _id gives null rather than the 0 getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GoodsInfo readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order; each nullable text column becomes null when NULL,
        // while type and selected are read directly because their columns are NOT NULL.
        GoodsInfo entity = new GoodsInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productEn13
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // productName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // productOrigin
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // productUnit
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // productSize
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // productLevel
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // productRetailPrice
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // productSalePrice
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // productPriceClerk
            cursor.getInt(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // typeName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // productCode
            cursor.getShort(offset + 13) != 0 // selected
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GoodsInfo entity, int offset) {
        // Refills an existing object in place, with the same offsets and null handling as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductEn13(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductOrigin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProductUnit(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProductSize(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProductLevel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProductRetailPrice(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProductSalePrice(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProductPriceClerk(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.getInt(offset + 10));
        entity.setTypeName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setProductCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // A stored 1 reads as true and 0 as false.
        entity.setSelected(cursor.getShort(offset + 13) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(GoodsInfo entity, long rowId) {
        // A new object with a null id gets the row id SQLite returned, for example 7 after being
        // stored as row 7, so the same object can then be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GoodsInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GoodsInfo entity) {
        // An entity counts as keyed only once it has an id; a new one stays without a key until
        // updateKeyAfterInsert sets it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets GoodsInfo rows be updated through this DAO rather than treated as
        // read-only.
        return true;
    }

}

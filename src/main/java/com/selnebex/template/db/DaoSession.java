/*
 * Gives one unit of work access to every DAO in the schema, all on the same database, each with a
 * cache of entities for this session. The constructor copies each DAO's config from the map
 * DaoMaster built, sets up that copy's identity scope, builds the DAO on it and registers the DAO
 * under its entity class, so the base session's generic calls such as insert or load by class can
 * find it. The config fields are kept so clear() can empty every cache, and the getters return the
 * same DAO instances for the session's whole life.
 */
package com.selnebex.template.db;

import com.selnebex.template.core.Barcode;
import com.selnebex.template.core.GoodsInfo;
import com.selnebex.template.core.GoodsType;
import com.selnebex.template.core.ITime;
import com.selnebex.template.core.ItemDB;
import com.selnebex.template.core.Logo;
import com.selnebex.template.core.SeachHistory;
import com.selnebex.template.core.Serial;
import com.selnebex.template.core.Shape;
import com.selnebex.template.core.TableDB;
import com.selnebex.template.core.TableItem;
import com.selnebex.template.core.TagFolder;
import com.selnebex.template.core.Templet;
import com.selnebex.template.core.Text;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config copy per table, each holding that table's identity scope for this session only.
     */
    private final DaoConfig barcodeDaoConfig;
    private final DaoConfig goodsInfoDaoConfig;
    private final DaoConfig goodsTypeDaoConfig;
    private final DaoConfig iTimeDaoConfig;
    private final DaoConfig itemDBDaoConfig;
    private final DaoConfig logoDaoConfig;
    private final DaoConfig seachHistoryDaoConfig;
    private final DaoConfig serialDaoConfig;
    private final DaoConfig shapeDaoConfig;
    private final DaoConfig tableDBDaoConfig;
    private final DaoConfig tableItemDaoConfig;
    private final DaoConfig tagFolderDaoConfig;
    private final DaoConfig templetDaoConfig;
    private final DaoConfig textDaoConfig;

    /**
     * Built once in the constructor; each DAO works through this session's copy of its config.
     */
    private final BarcodeDao barcodeDao;
    private final GoodsInfoDao goodsInfoDao;
    private final GoodsTypeDao goodsTypeDao;
    private final ITimeDao iTimeDao;
    private final ItemDBDao itemDBDao;
    private final LogoDao logoDao;
    private final SeachHistoryDao seachHistoryDao;
    private final SerialDao serialDao;
    private final ShapeDao shapeDao;
    private final TableDBDao tableDBDao;
    private final TableItemDao tableItemDao;
    private final TagFolderDao tagFolderDao;
    private final TempletDao templetDao;
    private final TextDao textDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps the scope set on the next line local to this session; setting it on the
        // shared map entry would make every session from the same master share one cache. For a
        // DAO not registered in DaoMaster, get returns null and the clone call throws.
        barcodeDaoConfig = daoConfigMap.get(BarcodeDao.class).clone();
        // With IdentityScopeType.Session, loading the same id twice in this session returns the
        // same Barcode object; with None no cache is kept.
        barcodeDaoConfig.initIdentityScope(type);

        goodsInfoDaoConfig = daoConfigMap.get(GoodsInfoDao.class).clone();
        goodsInfoDaoConfig.initIdentityScope(type);

        goodsTypeDaoConfig = daoConfigMap.get(GoodsTypeDao.class).clone();
        goodsTypeDaoConfig.initIdentityScope(type);

        iTimeDaoConfig = daoConfigMap.get(ITimeDao.class).clone();
        iTimeDaoConfig.initIdentityScope(type);

        itemDBDaoConfig = daoConfigMap.get(ItemDBDao.class).clone();
        itemDBDaoConfig.initIdentityScope(type);

        logoDaoConfig = daoConfigMap.get(LogoDao.class).clone();
        logoDaoConfig.initIdentityScope(type);

        seachHistoryDaoConfig = daoConfigMap.get(SeachHistoryDao.class).clone();
        seachHistoryDaoConfig.initIdentityScope(type);

        serialDaoConfig = daoConfigMap.get(SerialDao.class).clone();
        serialDaoConfig.initIdentityScope(type);

        shapeDaoConfig = daoConfigMap.get(ShapeDao.class).clone();
        shapeDaoConfig.initIdentityScope(type);

        tableDBDaoConfig = daoConfigMap.get(TableDBDao.class).clone();
        tableDBDaoConfig.initIdentityScope(type);

        tableItemDaoConfig = daoConfigMap.get(TableItemDao.class).clone();
        tableItemDaoConfig.initIdentityScope(type);

        tagFolderDaoConfig = daoConfigMap.get(TagFolderDao.class).clone();
        tagFolderDaoConfig.initIdentityScope(type);

        templetDaoConfig = daoConfigMap.get(TempletDao.class).clone();
        templetDaoConfig.initIdentityScope(type);

        textDaoConfig = daoConfigMap.get(TextDao.class).clone();
        textDaoConfig.initIdentityScope(type);

        // DAOs are built only after every scope is set, because each DAO takes its identity scope
        // from its config when constructed; building one earlier would leave it without the cache.
        barcodeDao = new BarcodeDao(barcodeDaoConfig, this);
        goodsInfoDao = new GoodsInfoDao(goodsInfoDaoConfig, this);
        goodsTypeDao = new GoodsTypeDao(goodsTypeDaoConfig, this);
        iTimeDao = new ITimeDao(iTimeDaoConfig, this);
        itemDBDao = new ItemDBDao(itemDBDaoConfig, this);
        logoDao = new LogoDao(logoDaoConfig, this);
        seachHistoryDao = new SeachHistoryDao(seachHistoryDaoConfig, this);
        serialDao = new SerialDao(serialDaoConfig, this);
        shapeDao = new ShapeDao(shapeDaoConfig, this);
        tableDBDao = new TableDBDao(tableDBDaoConfig, this);
        tableItemDao = new TableItemDao(tableItemDaoConfig, this);
        tagFolderDao = new TagFolderDao(tagFolderDaoConfig, this);
        templetDao = new TempletDao(templetDaoConfig, this);
        textDao = new TextDao(textDaoConfig, this);

        // Maps each entity class to its DAO, so a call like insert(barcode) on the session is
        // routed to barcodeDao by the object's class.
        registerDao(Barcode.class, barcodeDao);
        registerDao(GoodsInfo.class, goodsInfoDao);
        registerDao(GoodsType.class, goodsTypeDao);
        registerDao(ITime.class, iTimeDao);
        registerDao(ItemDB.class, itemDBDao);
        registerDao(Logo.class, logoDao);
        registerDao(SeachHistory.class, seachHistoryDao);
        registerDao(Serial.class, serialDao);
        registerDao(Shape.class, shapeDao);
        registerDao(TableDB.class, tableDBDao);
        registerDao(TableItem.class, tableItemDao);
        registerDao(TagFolder.class, tagFolderDao);
        registerDao(Templet.class, templetDao);
        registerDao(Text.class, textDao);
    }
    
    /**
     * Empties each table's entity cache, so later loads read rows from the database instead of
     * returning objects held from earlier; the DAOs and configs stay in use afterwards.
     */
    public void clear() {
        barcodeDaoConfig.clearIdentityScope();
        goodsInfoDaoConfig.clearIdentityScope();
        goodsTypeDaoConfig.clearIdentityScope();
        iTimeDaoConfig.clearIdentityScope();
        itemDBDaoConfig.clearIdentityScope();
        logoDaoConfig.clearIdentityScope();
        seachHistoryDaoConfig.clearIdentityScope();
        serialDaoConfig.clearIdentityScope();
        shapeDaoConfig.clearIdentityScope();
        tableDBDaoConfig.clearIdentityScope();
        tableItemDaoConfig.clearIdentityScope();
        tagFolderDaoConfig.clearIdentityScope();
        templetDaoConfig.clearIdentityScope();
        textDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance made in the constructor, so every caller shares this session's Barcode
     * cache.
     */
    public BarcodeDao getBarcodeDao() {
        return barcodeDao;
    }

    public GoodsInfoDao getGoodsInfoDao() {
        return goodsInfoDao;
    }

    public GoodsTypeDao getGoodsTypeDao() {
        return goodsTypeDao;
    }

    public ITimeDao getITimeDao() {
        return iTimeDao;
    }

    public ItemDBDao getItemDBDao() {
        return itemDBDao;
    }

    public LogoDao getLogoDao() {
        return logoDao;
    }

    public SeachHistoryDao getSeachHistoryDao() {
        return seachHistoryDao;
    }

    public SerialDao getSerialDao() {
        return serialDao;
    }

    public ShapeDao getShapeDao() {
        return shapeDao;
    }

    public TableDBDao getTableDBDao() {
        return tableDBDao;
    }

    public TableItemDao getTableItemDao() {
        return tableItemDao;
    }

    public TagFolderDao getTagFolderDao() {
        return tagFolderDao;
    }

    public TempletDao getTempletDao() {
        return templetDao;
    }

    public TextDao getTextDao() {
        return textDao;
    }

}

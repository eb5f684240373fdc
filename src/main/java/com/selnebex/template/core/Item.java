/*
 * Model of one template element. It holds position, size, rotation, content and data fields, plus
 * one sub-object per element kind, all created when the Item is built. copyOne makes an in-memory
 * duplicate with copied sub-objects but without id, templetId, lock or labelType. copyParam
 * instead flattens only the scalar fields, including both ids, into an ItemDB.
 */
package com.selnebex.template.core;

public class Item {
    public Long id;
    public Long templetId;
    public int type;
    public float left;
    public float top;
    public float width;
    public float height;
    public int scale = 1;
    public int rotate;
    public boolean lock;
    public String content;
    public String pic;
    public String datas;//后续分隔符的分割
    public int index;//数据项的下标
    public boolean needPrint;
    /**
     * Sub-objects are created eagerly, so a new Item has none null. Since the fields are public,
     * they can still be set to null later, and copyOne and getExcelTitle must cope with that.
     */
    public Text text = new Text();
    public Barcode barcode = new Barcode();
    public ITime time = new ITime();
    public Serial serial = new Serial();
    public Shape shape = new Shape();
    public Table table = new Table();
    public Logo logo = new Logo();
    public int labelType;
    public String columName;
    public boolean isVisibleColum;

    /**
     * Delegates to the text sub-object and throws NullPointerException if text has been set to
     * null.
     */
    public String getExcelTitle() {
        return text.excelTitle;
    }

    public void setExcelTitle(String excelTitle) {
        text.excelTitle = excelTitle;
    }

    /**
     * The copy keeps the same geometry, so it lies exactly over the source. id and templetId stay
     * null, lock false and labelType 0. If a source sub-object is null, the copy keeps its own
     * fresh default instance. The Barcode, Serial and Logo copies drop their id.
     */
    public Item copyOne(){
        Item item = new Item();
        item.left = this.left;
        item.top = this.top;
        item.width = this.width;
        item.height = this.height;
        item.type = this.type;
        item.rotate = this.rotate;
        item.scale = this.scale;
        item.content = this.content;
        item.datas = this.datas;
        item.index = this.index;
        item.needPrint = this.needPrint;
        item.isVisibleColum = isVisibleColum;
        item.columName = columName;
        item.pic = pic;
        if(this.text != null){
            item.text = this.text.copy();
        }
        if(this.barcode != null){
            item.barcode = this.barcode.copy();
        }
        if(this.serial != null){
            item.serial = this.serial.copy();
        }
        if(this.shape != null){
            item.shape = this.shape.copy();
        }
        if(this.time != null){
            item.time = this.time.copy();
        }
        if(this.table != null){
            item.table = this.table.copy();
        }
        if(this.logo != null){
            item.logo = this.logo.copy();
        }
        return item;
    }

    /**
     * Unlike copyOne, this keeps id, templetId, lock and labelType. columName, isVisibleColum and
     * every sub-object are not carried over.
     */
    public ItemDB copyParam(){
        ItemDB iti = new ItemDB();
        iti.left = left;
        iti.top = top;
        iti.width = width;
        iti.height = height;
        iti.type = type;
        iti.rotate = rotate;
        iti.scale = scale;
        iti.content = content;
        iti.pic = pic;
        iti.lock = lock;
        iti.datas = datas;
        iti.index = index;
        iti.needPrint = needPrint;
        iti.setLabelType(labelType);
        iti.setId(id);
        iti.setTempletId(templetId);
        return iti;
    }

    @Override
    public String toString() {
        return "Item{" + "id=" + id + ", templetId=" + templetId + ", type=" + type + ", left=" + left + ", top=" + top + ", width=" + width + ", height=" + height + ", scale=" + scale + ", rotate=" + rotate + ", lock=" + lock + ", content='" + content + '\'' + ", pic='" + pic + '\'' + ", datas='" + datas + '\'' + ", index=" + index + ", needPrint=" + needPrint + ", text=" + text + ", barcode=" + barcode + ", time=" + time + ", serial=" + serial + ", shape=" + shape + ", table=" + table + ", logo=" + logo + ", labelType=" + labelType + ", columName='" + columName + '\'' + ", isVisibleColum=" + isVisibleColum + '}';
    }
}

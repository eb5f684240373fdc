/*
 * Carries what a template upload needs: the user token and identity, organization, printer, paper
 * size, type and direction, tail settings, category, software type, language and the template
 * content itself. Field initializers set defaults for the creation flag, product-template flag,
 * colour, edit flag, organization id and name, and the local-print flag. Every other field starts
 * at 0, false or null. userId is a boxed Long, so it stays null until set, and unboxing it would
 * throw NullPointerException. Each getter returns its field unchanged.
 */
package com.mw.airlabel.bean;

public class UploadTempletBean {

    /**
     * iscreate : 0
     * isProudctTempleate : 11111
     * en13 : 二维码链接
     * language : en 或者  中文
     * userId : 1
     * colour : black (黑标)， white （不干胶白标），trans （透明的）
     * edit : 1
     * size : string
     * width : 30
     * height : 15
     * machine : Dx
     * name : 测试logo
     * organizationId : 0
     * userName : aaa
     * paperDirection : 0 水平 1 竖直
     * paperType : 0 黑标 1 不干胶标
     * picturePath : 2
     * softwareType : 0
     * tailDirection : 1
     * tailLength : 15
     * value : eycs6g...
     * categoryId : 0
     * categoryName : 产品部
     * machineId : ""
     * label : 是否将58转96
     */

    private String usertoken;
    /**
     * The default of 0 marks each newly built bean as a new template until setIscreate(1) is
     * called.
     */
    private int iscreate = 0; /* 是否为新建模板
   （1或者被省略为旧模板，打印后模板编号和模板名不变。 0 为新模板，新增+1，模板名+1）*/
    private int isProudctTempleate = 1;// 1 不需要弹出弹框 0 需要弹框 创建相同名称的产品模板
    private String en13;/*   二维码链接*/
    private String language;/* Enum:
[ en, 中文 ] 语言，意味着生产此标签需要的语言版本*/
    private Long userId;/* 用户ID*/
    /**
     * Because it is public, code can assign it directly as well as through setColour.
     */
    public String colour = "ffffff";/* Enum:
[ black, white, trans ] 标签底色  第一次为这个字段 先注视*/
    private int edit = 1;//临时 ，是否能进行编辑，0为不能编辑。1为能进行编辑。
    private int width;/* 宽度*/
    private int height;/* 高度*/
    private String machine;/* Enum:
[ D, Dx, Dtx, FT ] 打印机*/
    private String name;/* 模板名字*/
    /**
     * Held as a String with the default "10000", so numeric use needs parsing; ShareBean and
     * VideoBean keep their organizationId as a long.
     */
    private String organizationId = "10000";/* 组织ID*/
    private int paperDirection;/* 纸张放置方向 0横向 1纵向*/
    private int paperType;/* Enum:
[ Black_label_paper, Blank_label_paper ] 纸张类型 0黑标纸  1 不干胶纸 */
    private String picturePath;/* 图片路径*/
    private String softwareType;/* Enum:
[ Codesoft, nicelabel ] 软件类型*/
    private int tailDirection;/* 标尾放置方向 0前 1后  (0 头部1,尾部2,头尾3)(  模式2,4,6产品) */
    private int tailLength;/* 标尾长度*/
    private String value;/* 内容*/
    private int categoryId;/* 分类ID*/
    private String categoryName;/* 类别名*/
    /**
     * The sample shows an empty string, but the field starts as null until it is set.
     */
    private String machineId;/* 打印机ID*/
    private String userName;/* 用户名*/
    /**
     * Starts as false, so it stays off unless setLabel(true) is called.
     */
    private boolean label;//是否将58转96
    /**
     * Starts with a fixed sample name, so it is null only if setOrganizationName(null) is called.
     */
    private String organizationName = "样例企业";
    /**
     * Read through isis_self, which returns this int rather than a boolean.
     */
    private int is_self = 1;//是否是本地打印的 1 是，0 否 为了准备生产不停的上传  本地打印可以选择忽略

    /**
     * Starts at 0, and it is the one field that toString leaves out.
     */
    private int labelid;//nicelabel软件id标识








    /**
     * Leaves each field at its initializer value; width, height, the tail settings, categoryId,
     * paperDirection and paperType start at 0, which for paperDirection and paperType selects the
     * first option in their comments.
     */
    public UploadTempletBean() {
    }

    public int getLabelid() {
        return labelid;
    }

    public void setLabelid(int labelid) {
        this.labelid = labelid;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public int getIscreate() {
        return iscreate;
    }

    public void setIscreate(int iscreate) {
        this.iscreate = iscreate;
    }

    public int getIsProudctTempleate() {
        return isProudctTempleate;
    }

    public void setIsProudctTempleate(int isProudctTempleate) {
        this.isProudctTempleate = isProudctTempleate;
    }

    public String getEn13() {
        return en13;
    }

    public void setEn13(String en13) {
        this.en13 = en13;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public int getEdit() {
        return edit;
    }

    public void setEdit(int edit) {
        this.edit = edit;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getMachine() {
        return machine;
    }

    public void setMachine(String machine) {
        this.machine = machine;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public int getPaperDirection() {
        return paperDirection;
    }

    public void setPaperDirection(int paperDirection) {
        this.paperDirection = paperDirection;
    }

    public int getPaperType() {
        return paperType;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getSoftwareType() {
        return softwareType;
    }

    public void setSoftwareType(String softwareType) {
        this.softwareType = softwareType;
    }

    public int getTailDirection() {
        return tailDirection;
    }

    public void setTailDirection(int tailDirection) {
        this.tailDirection = tailDirection;
    }

    public int getTailLength() {
        return tailLength;
    }

    public void setTailLength(int tailLength) {
        this.tailLength = tailLength;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isLabel() {
        return label;
    }

    public void setLabel(boolean label) {
        this.label = label;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    /**
     * Despite the is prefix, this returns an int, so compare it with 1 rather than using it as a
     * condition.
     */
    public int isis_self() {
        return is_self;
    }

    public void setis_self(int is_self) {

    }

    /**
     * paperDirection, paperType and tailDirection are printed inside quotes although they are
     * ints, while organizationId and machineId are printed without quotes. The output includes
     * usertoken and the whole template value, so it can be long.
     */
    @Override
    public String toString() {
        return "UploadTempletBean{" +
                "usertoken='" + usertoken + '\'' +
                ", iscreate=" + iscreate +
                ", isProudctTempleate=" + isProudctTempleate +
                ", en13='" + en13 + '\'' +
                ", language='" + language + '\'' +
                ", userId=" + userId +
                ", colour='" + colour + '\'' +
                ", edit=" + edit +
                ", width=" + width +
                ", height=" + height +
                ", machine='" + machine + '\'' +
                ", name='" + name + '\'' +
                ", organizationId=" + organizationId +
                ", paperDirection='" + paperDirection + '\'' +
                ", paperType='" + paperType + '\'' +
                ", picturePath='" + picturePath + '\'' +
                ", softwareType='" + softwareType + '\'' +
                ", tailDirection='" + tailDirection + '\'' +
                ", tailLength=" + tailLength +
                ", value='" + value + '\'' +
                ", categoryId=" + categoryId +
                ", categoryName='" + categoryName + '\'' +
                ", machineId=" + machineId +
                ", userName='" + userName + '\'' +
                ", label=" + label +
                ", organizationName='" + organizationName + '\'' +
                ", is_self=" + is_self +
                '}';
    }
}

/*
 * Public-field record of one print job: device, paper size, user, organization and picture path,
 * which defaults to device D50 on 50 by 50 paper with ids 0 and empty strings.
 */
package com.mw.airlabel.bean;

public class PrintHistoryBean {
//    打印机类型
    public int deviceId = 0;
    public String deviceName = "D50";
//    编辑保存时候，对纸张类型的备注，比如是30*20自定义还是20*15 黑标，和D50本身的抽象参数混合保存
    public int height = 50;
    public int width = 50;

    public int userId = 0;
    public String userName = "";
    public String labelName = "";
    public int organizationId = 0;
    public String organizationName = "";

//    图片
    public String picturePath = "";

}

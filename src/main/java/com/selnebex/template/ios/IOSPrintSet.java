/*
 * Holds label and printer settings as public fields, most of which have a default, so a new
 * instance is already filled in: labelWidth and labelHeight 50, rotationAngle 90, paperType 2,
 * deviceType 10 and softwareType "android". labelName, backGroundColor, backgroundImageURL and
 * previewImagesURL have no default and start null. toString leaves out organizationId,
 * organization, appType, language, softwareType, category, labelType and isVisibleColum.
 */
package com.selnebex.template.ios;

import java.util.Map;

public class IOSPrintSet {

    public long organizationId = 10000;
    public String organization = " =张三" ;
    public String appType = "";
    public String language = "cn";
    public String backGroundColor;
    public boolean enableBackGroundColor = false;
    public String softwareType = "android";
    public int sourceType = 0;
    public int deviceType = 10;
    public float labelHeight = 50;
    public String labelName;
    public float labelWidth = 50;
    public int paperType = 2;
    public String category = "珠宝首饰";
    public int rotationAngle = 90;
    public boolean cableLabel = false;
    public String labelType = "通用";
    public int tailDirection = 0;
    public int tailLength = 0;
    public boolean isVisibleColum;
    public String backgroundImageURL;
    public Map<String, String> previewImagesURL;

    @Override
    public String toString() {
        // previewImagesURL is printed under the key imagesURL.
        return "IOSPrintSet{" +
                "backGroundColor='" + backGroundColor + '\'' +
                ", backgroundImageURL='" + backgroundImageURL + '\'' +
                ", cableLabel=" + cableLabel +
                ", deviceType=" + deviceType +
                ", enableBackGroundColor=" + enableBackGroundColor +
                ", labelHeight=" + labelHeight +
                ", labelName='" + labelName + '\'' +
                ", labelWidth=" + labelWidth +
                ", paperType=" + paperType +
                ", rotationAngle=" + rotationAngle +
                ", sourceType=" + sourceType +
                ", tailDirection=" + tailDirection +
                ", tailLength=" + tailLength +
                ", imagesURL=" + previewImagesURL +
                '}';
    }
}

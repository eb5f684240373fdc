package com.mw.airlabel.bean;

/**
 * Cable-label settings sent inside UploadLabelBean; the field names are the JSON keys of the
 * upload payload, e.g. {"bTKEN":"1","bTKENLEN":"2","bTKENLINE":"1","cLW":"1","wRITE":"0","lINESPAD":"1"}.
 */
public class CableLabel {

    private String bTKEN;
    private String bTKENLEN;
    private String bTKENLINE;
    private String cLW;
    private String wRITE;
    private String lINESPAD;
}

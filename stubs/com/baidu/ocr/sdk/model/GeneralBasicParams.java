// Stand-in for com.baidu.ocr.sdk.model.GeneralBasicParams (Baidu's cloud OCR SDK, not served by any registry):
// the picture to read and whether its direction is to be detected.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class GeneralBasicParams {
    private File imageFile;
    private boolean detectDirection;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }
}

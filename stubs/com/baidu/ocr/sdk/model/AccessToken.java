// Stand-in for com.baidu.ocr.sdk.model.AccessToken (Baidu's cloud OCR SDK, not served by any registry):
// the token a granted OCR session holds. This stand-in's tokens are local, not Baidu's.
package com.baidu.ocr.sdk.model;

public class AccessToken {
}

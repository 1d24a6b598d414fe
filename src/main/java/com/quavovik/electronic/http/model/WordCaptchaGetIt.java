/*
 * Word-click captcha payload; its four fields have no accessors in this class.
 */
package com.quavovik.electronic.http.model;

import java.util.List;

/**
 * 文字点选验证码：底图与依次点选的文字
 */
public class WordCaptchaGetIt {
    private String originalImageBase64;
    private List<String> wordList;
    private String token;
    private String secretKey;
}

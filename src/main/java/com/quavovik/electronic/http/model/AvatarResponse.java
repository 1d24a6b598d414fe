/*
 * Holds an avatar upload result: a status code, a message and an image URL. Every static ok and
 * fail factory goes through restResult, which fills all three fields. ok uses SUCCESS (0), and
 * fail uses FAIL (1) unless fail(int, String) supplies its own code.
 */
package com.quavovik.electronic.http.model;

public class AvatarResponse {
    /**
     * These codes differ from the 200 success code the response converter checks, and this class
     * is not among that converter's envelopes.
     */
    public final static int SUCCESS = 0;
    public final static int FAIL = 1;

    /**
     * 状态码
     */
    private int code;
    /**
     * 结果说明
     */
    private String msg;
    /**
     * 图片地址
     */
    private String imgUrl;

    public static AvatarResponse ok() {
        return restResult(null, SUCCESS, null);
    }

    public static AvatarResponse ok(String imgUrl) {
        return restResult(imgUrl, SUCCESS, null);
    }

    public static AvatarResponse ok(String imgUrl, String msg) {
        return restResult(imgUrl, SUCCESS, msg);
    }

    public static AvatarResponse fail() {
        return restResult(null, FAIL, null);
    }

    public static AvatarResponse fail(String imgUrl, String msg) {
        return restResult(imgUrl, FAIL, msg);
    }

    /**
     * Example: fail(500, "x") yields code 500, msg "x" and a null imgUrl.
     */
    public static AvatarResponse fail(int code, String msg) {
        return restResult(null, code, msg);
    }

    private static AvatarResponse restResult(String imgUrl, int code, String msg) {
        AvatarResponse avatarResult = new AvatarResponse();
        avatarResult.setCode(code);
        avatarResult.setImgUrl(imgUrl);
        avatarResult.setMsg(msg);
        return avatarResult;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}

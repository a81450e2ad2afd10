/*
 * Serializable captcha description sent by the server. Only captchaData has a setter; type, id,
 * width and height have getters only.
 */
package com.ld.smile.bean;

import java.io.Serializable;

/** A captcha the server asks for: type 1 = image + text answer, else an H5 page (captchaData = url). */
public class CaptchaBean implements Serializable {
    private int captchaType;
    private String captchaId;
    private String captchaData;
    private int width;
    private int height;

    public int getCaptchaType() {
        return captchaType;
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public String getCaptchaData() {
        return captchaData;
    }

    /**
     * The sole setter, which lets callers replace the captcha data after the bean has been parsed.
     */
    public void setCaptchaData(String captchaData) {
        this.captchaData = captchaData;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        // Leaves out width and height; captchaData is printed in full.
        return "CaptchaBean{type=" + captchaType + ", id=" + captchaId + ", data=" + captchaData + "}";
    }
}

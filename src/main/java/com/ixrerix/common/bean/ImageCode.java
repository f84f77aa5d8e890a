/*
 * Holds two strings that come back together: the uuid and the image.
 */
package com.ixrerix.common.bean;

/**
 * 图片验证码，image为Base64
 */
public class ImageCode {

    public String imageCodeUuid;
    public String image;
}

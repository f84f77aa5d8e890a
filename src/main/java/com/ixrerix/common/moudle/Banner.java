/*
 * Holds a carousel item's image url, link url and info type as strings.
 */
package com.ixrerix.common.moudle;

/**
 * 首页轮播图
 */
public class Banner {

    public String carouselImgUrl;
    public String carouselLinkUrl;
    public String infoType;
}

package com.ld.projectcore.entity;

/**
 * Picture the server shows in the popup for a newly won medal.
 */
public class MedalPopupImgInfo {
    public int medaltype;
    public String imgurl;
}

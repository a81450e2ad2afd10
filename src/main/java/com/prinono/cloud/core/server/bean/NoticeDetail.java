/*
 * Plain data holder for one notice's id, title, content and jump settings.
 */
package com.prinono.cloud.core.server.bean;

public class NoticeDetail {

    public long id;
    public String noticeTitle;
    public String noticeContent;
    public int jumptype;
    public String jumppath;

}

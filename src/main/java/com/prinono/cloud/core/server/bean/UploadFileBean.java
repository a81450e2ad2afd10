package com.prinono.cloud.core.server.bean;

/** A file the user uploaded to the cloud store. */
public class UploadFileBean {
    public int id;
    public String uid;
    public String fileMd5;
    public String fileName;
    public long size;
    public String url;
    public String exdesc;
}

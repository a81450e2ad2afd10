package com.prinono.cloud.core.channel.netty.bean;

/** An emulator's editable settings; resolution is "width,height,dpi". */
public class MnqAttrInfo implements java.io.Serializable {
    public String resolution = "";
    public String cpu = "";
    public String memory = "";
    public boolean isRoot;
    public boolean isModify;
}

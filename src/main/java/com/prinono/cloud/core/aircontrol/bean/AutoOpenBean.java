package com.prinono.cloud.core.aircontrol.bean;

import java.util.List;

/** Server list of the settings entries the accessibility service taps to turn on dev options / USB debugging. */
public class AutoOpenBean {
    public int status;
    public List<ListJsonBean> listJson;

    public static class ListJsonBean {
        public String keywork;
        public String clickcount;
    }
}

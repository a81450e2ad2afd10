/*
 * An envelope whose data holds two lists of the same ReceivedlistBean type, one for claimed gift
 * packages and one for unclaimed ones; either list is null when absent.
 */
package com.ld.sdk.account.api.result;

/** Reply of the gift-package query. */
public class PackageResultInfo extends ApiResponse<PackageResultInfo.DataBean> {
    public static class DataBean implements java.io.Serializable {
        public java.util.List<ReceivedlistBean> receivedlist, unreceivedlist;

        public static class ReceivedlistBean implements java.io.Serializable {
            public int gameid;
            public int id;
            public String packageCode, packageGuid, packageName, gameName, packageDesc;
        }
    }
}

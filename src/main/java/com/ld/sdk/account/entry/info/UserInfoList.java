/*
 * Holds the saved accounts of the old account file in a list and writes them back out as one JSON
 * object through toJson.
 */
package com.ld.sdk.account.entry.info;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The saved accounts of the old account file: {"list":[{"userName","password","times"}]}. */
public class UserInfoList implements java.io.Serializable {
    private ArrayList<UserInfo> userInfos = new ArrayList<>();

    public ArrayList<UserInfo> getUserInfos() { return userInfos; }
    /**
     * Keeps the given list reference as is; the caller's later changes to it show up here.
     */
    public void setUserInfos(ArrayList<UserInfo> userInfos) { this.userInfos = userInfos; }

    /**
     * Builds one object per UserInfo in list order, writing loginTimes under the key times, then
     * wraps the array under list; an empty list gives {"list":[]}.
     */
    public String toJson() {
        JSONArray list = new JSONArray();
        try {
            for (UserInfo u : userInfos) {
                list.put(new JSONObject().put("userName", u.getUserName()).put("password", u.getPassword()).put("times", u.getLoginTimes()));
            }
            return new JSONObject().put("list", list).toString();
        } catch (Exception e) {
            // On any exception the result is the empty-list form rather than a partial list.
            return "{\"list\":[]}";
        }
    }
}

/*
 * Turns the JSON text kept by UserInfoFile back into a UserInfoList: an object whose "list" array
 * holds entries with "userName", "password" and an optional "times" count.
 */
package app.userstore;

import com.ld.sdk.account.entry.info.UserInfo;
import com.ld.sdk.account.entry.info.UserInfoList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserInfoListParser {
    /**
     * 将JsonStr转换成UserInfoList
     *
     * @return 转换后的 UserInfoList
     */
    public static UserInfoList parseUserInfoList(String pUserInfoListJson) {
        UserInfoList mUserInfoList = null;
        try {
            // Null input throws here and is caught, so null and "" both return null rather than an
            // empty list.
            if (pUserInfoListJson.length() > 0) {
                JSONObject userInfoListJson = new JSONObject(pUserInfoListJson);
                JSONArray list = userInfoListJson.getJSONArray("list");
                // The list object exists from here on, so an error in any entry returns it with
                // setUserInfos never called.
                mUserInfoList = new UserInfoList();
                ArrayList<UserInfo> mList = new ArrayList<UserInfo>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject userInfo = list.getJSONObject(i);
                    String userName = userInfo.getString("userName");
                    String password = userInfo.getString("password");
                    UserInfo mUserInfo = new UserInfo(userName, password);
                    // An entry without "times" keeps whatever count the UserInfo constructor sets.
                    if (userInfo.has("times")) {
                        long loginTimes = userInfo.getLong("times");
                        mUserInfo.setLoginTimes(loginTimes);
                    }
                    mList.add(mUserInfo);
                }
                mUserInfoList.setUserInfos(mList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mUserInfoList;
    }

}

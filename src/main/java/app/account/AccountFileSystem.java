/*
 * Keeps the device's saved account logins in two places: SessionStore and an encoded JSON file on
 * external storage. When SharedUserStore.hasUsersInFlySilkworm reports users, user-list reads and
 * writes go to SharedUserStore instead of the file. getCurrentSession first copies the legacy file
 * to the new path if only the legacy one exists. It then returns the first stored session, or
 * builds and saves one from the first listed user. saveSessionAsync stores a session on a
 * background thread and, for qualifying logins, adds the user to the list. File access is
 * serialized by locking on the userInfoFile string, on top of the synchronized methods.
 */
package app.account;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.ld.sdk.account.api.ThreadManager;
import com.ld.sdk.account.entry.info.PublicUserInfo;
import com.ld.sdk.account.entry.info.Session;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.session.SessionStore;
import app.userstore.Codec;
import app.log.Logger2;
import app.userstore.SharedUserStore;

public class AccountFileSystem {

	public static final String TAG = "AccountFileSystem";

	public static AccountFileSystem instance = null;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static AccountFileSystem getInstance() {
        if (instance == null) {
            instance = new AccountFileSystem();
        }
        return instance;
    }
	
	/**
	 * Falls back to a new empty Session when the store has none for userName, so callers never
	 * receive null.
	 */
	public static Session getSession(Context context, String userName) {
		SessionStore store = SessionStore.getInstance(context);
		Session session = store.getSessionByUserName(userName);
		if(session == null) {
			session = new Session();
		}
		return session;
	}


    //旧版用户信息文件路径
    public final String sdkDir = Environment.getExternalStorageDirectory() + UrlConfig.getInstance().getUserInfoFile();
    //新生成的用户文件名
    public final String userInfoFile =Environment.getExternalStorageDirectory()+ "/ldsdk/ld_new_user_info.properties";

    /**
     * Migration runs only when the new file is missing and the legacy file exists.
     * readUserInfoFile returns decoded text, and writeFile encodes it again under the new path. A
     * null read (an error) skips the copy.
     */
    public Session getCurrentSession(Context context) {

        Session result;

        //兼容处理 从旧文件迁移到新文件
        if(!new File(userInfoFile).exists()){
            if(new File(sdkDir).exists()) {
                String r = readUserInfoFile(sdkDir);
                if (r != null) {
                    writeFile(r, userInfoFile);
                }
            }
        }

        // Stored sessions take priority, and the first one in the store's order is treated as
        // current.
        Session[] allSessions = SessionStore.getInstance(context).getAllSessions();
        if (allSessions != null && allSessions.length > 0) {
            result = allSessions[0];
        } else {
            // Without sessions, a session is built from the first listed user with autoLogin 1 and
            // hideBindPhone 0. It is saved so the next call finds it in the store directly.
            PublicUserInfo first_user = getFirstUser(context);
            if(first_user != null) {
                result = new Session();
                result.userName = first_user.username;
                result.password = first_user.password;
                result.loginWay = first_user.login_way;
                result.loginInfo = first_user.login_info;
                result.avatarUrl = first_user.portrait_url;
                result.sessionId = first_user.userid;
                result.autoLogin = 1;
                result.hideBindPhone = 0;
                SessionStore.getInstance(context).saveSession(result);
            } else {
                // Null only when neither the session store nor the user list holds anyone.
                result = null;
            }
        }
   
        return result;
    }

    public void initSessionStore(Context context) {
        // Called only to force SessionStore to be created for this context.
        SessionStore.getInstance(context);
    }

    /**
     * 删除指定用户名的用户
     */
    public synchronized void removeUser(Context context, String username) {

        // A null username is a no-op, so equals below is never called with a null argument.
        if(username == null){
            return ;
        }

        List<PublicUserInfo> list;
        try{
            // With shared-store users present, the user is deleted from the session store and the
            // shared store, and the local file is left untouched.
            if (SharedUserStore.hasUsersInFlySilkworm(context)) {
                SessionStore.getInstance(context).deleteSessionByName(username);
                SharedUserStore.removeUser(context, username);
                return;
            }

            // Locks on the same string object as loadUserList and addUserToFile. getAllUsers
            // merges sessions with file entries, so when a match is found, the rewritten file also
            // receives users that existed only in the session store.
            synchronized (userInfoFile) {
                list = getAllUsers(context);
                if(list != null && !list.isEmpty()){
                    for(int i = 0; i < list.size(); i++){
                        if(list.get(i).username.equals(username)){
                            list.remove(i);
                            SessionStore.getInstance(context).deleteSessionByName(username);
                            writeFile(toJson(list), userInfoFile);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Returns null both when the list is empty and when loading failed.
     */
    public PublicUserInfo getFirstUser(Context context){
        List<PublicUserInfo> list = loadUserList(context);
        if(list != null && !list.isEmpty()){
            return list.get(0);
        }else{
            return null;
        }
    }

    /**
     * Returns null on any exception, and also when the file is missing or empty, because
     * parseUserList maps "" to null.
     */
    public final List<PublicUserInfo> loadUserList(Context context) {
        try{
            if (SharedUserStore.hasUsersInFlySilkworm(context)) {
                return SharedUserStore.readUserList(context);
            }

            synchronized (userInfoFile) {
                return parseUserList(readUserInfoFile(userInfoFile));
            }
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }



    /**
     * 获取可登陆的用户（排除登录方式 3 和 4）
     */
    public List<PublicUserInfo> getLoginableUsers(Context context){
        List<PublicUserInfo> list = getAllUsers(context);
        List<PublicUserInfo> result = new ArrayList<>();
        if(list != null && list.size() > 0){
            for(PublicUserInfo info:list){
                // Login ways 3 and 4 are excluded; these are the same values saveSessionAsync
                // declines to add to the user list.
                if(info.login_way!= 3 && info.login_way != 4){
                    result.add(info);
                }
            }
        }
        return result;
    }



    /**
     * Session-store entries come first, in store order. Each listed user whose username matches
     * one of them overwrites that entry's password; otherwise the user is appended. Example:
     * sessions [a, b] and list [b', c] give [a, b with b'.password, c].
     */
    public List<PublicUserInfo> getAllUsers(Context context){
        List<PublicUserInfo> result = new ArrayList<>();
        Session[] allSessions = SessionStore.getInstance(context).getAllSessions();
        if (allSessions != null && allSessions.length > 0) {
            for (Session s : allSessions) {
                PublicUserInfo publicUserInfo = new PublicUserInfo();
                publicUserInfo.username = s.userName;
                publicUserInfo.userid = s.sessionId;
                publicUserInfo.password = s.password;
                publicUserInfo.login_way = s.loginWay;
                publicUserInfo.login_info = s.loginInfo;
                publicUserInfo.portrait_url = s.avatarUrl;
                result.add(publicUserInfo);
            }
        }

        List<PublicUserInfo> pList = loadUserList(context);
        if(pList != null && pList.size() > 0){
            for(int i = 0; i < pList.size(); i++){
                boolean isAdd = true;
                for(int j = 0; j < result.size(); j++){
                    if(result.get(j).username.equals(pList.get(i).username)){
                        isAdd = false;
                        result.get(j).password = pList.get(i).password;
                        break;
                    }
                }
                if(isAdd){
                    result.add(pList.get(i));
                }
            }
        }
        return result;
    }

    /**
     * "mounted" is the string value of Environment.MEDIA_MOUNTED. Any exception is reported as not
     * mounted.
     */
    public static boolean isStorageMounted(){
        try {
            String sdcardState = Environment.getExternalStorageState();
            if(sdcardState.equals("mounted")){
                return true;
            }else{
                Logger2.log(TAG, "SDCard无法正常使用...");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;

        }
    }

    /**
     * Lines are concatenated without separators, and only non-empty content is passed to
     * Codec.decode. Returns "" when the path is missing or not a regular file, and null when
     * reading or decoding throws.
     */
    public final String readUserInfoFile(String path){
        StringBuilder result = new StringBuilder();
        try{
            File file = new File(path);
            if(!file.exists() || !file.isFile()) {
                return "";
            }
            FileReader fis = new FileReader(file);
            BufferedReader br = new BufferedReader(fis);
            String line;
            while((line=br.readLine())!=null){
                result.append(line);
            }
            br.close();

            String r = result.toString();

            // Skipping decode for empty content keeps an empty file as "", which parseUserList
            // treats as no list.
            if(!TextUtils.isEmpty(r)){
                Codec c = new Codec();
                result = new StringBuilder(c.decode(result.toString()));
            }
    }catch(Exception e){
        e.printStackTrace();
        return null;
    }
    return result.toString();

}


    /**
     * A null info is ignored.
     */
    public synchronized void addUserToFile(PublicUserInfo info){

        if(info == null){
            return ;
        }
        try{
            synchronized (userInfoFile) {
                String userListJson = readUserInfoFile(userInfoFile);
                // A null read means an error occurred, so the method returns without writing
                // rather than replacing the file's contents.
                if (userListJson == null) {
                    return;
                }
                List<PublicUserInfo> list = parseUserList(userListJson);
                // The parsed list, null when the file is empty, goes through
                // SharedUserStore.insertUserFirst together with the new user before being
                // serialized back.
                list = SharedUserStore.insertUserFirst(list, info);
                String json = toJson(list);
                writeFile(json, userInfoFile);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 保存用户登陆信息
     */
    public final void storeUserInfo(final Context context, final PublicUserInfo info) {
        // Nothing is stored unless external storage is mounted.
        boolean ret = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (!ret) return;
        // 存在共享存储时在其中保存用户信息
        if (SharedUserStore.hasUsersInFlySilkworm(context)) {
            SharedUserStore.saveUser(context, info);
            return;
        }

        addUserToFile(info);

    }

    public void saveSessionAsync(final Context context, final Session newSession) {
        ThreadManager.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                SessionStore store = SessionStore.getInstance(context);
                // The session is saved unconditionally; the checks below only decide whether the
                // user is also added to the user list.
                store.saveSession(newSession);

                // 登录方式 3、4 不保存用户信息
                if (newSession.loginWay == 4
                        || newSession.loginWay == 3) {
                    return;
                }

                // Sessions with null or empty loginInfo are kept in the session store only.
                if (newSession.loginInfo == null || newSession.loginInfo.equals("")) {
                    return;
                }

                PublicUserInfo info = new PublicUserInfo();
                info.username = newSession.userName;
                info.userid = newSession.sessionId;
                info.password = newSession.password;
                info.login_info = newSession.loginInfo;
                info.login_way = newSession.loginWay;
                info.portrait_url = newSession.avatarUrl;

                storeUserInfo(context, info);
            }
        });
    }


    /**
     * 将列表中的User信息转化为json
     * @param l list
     */
    public String toJson(List<PublicUserInfo> l) {
        // Returns null for a null or empty list. Otherwise it produces {"list":[...]} with
        // userName, password, loginInfo, loginWay, portrait_url and userid, the keys parseUserList
        // reads back.
        String result = null;
        try {
            if (l != null && l.size() > 0) {
                JSONObject root = new JSONObject();
                JSONArray list = new JSONArray();
                for (int i = 0; i < l.size(); i++) {
                    PublicUserInfo user = l.get(i);
                    JSONObject json = new JSONObject();
                    json.put("userName", user.username);
                    json.put("password", user.password);
                    json.put("loginInfo", user.login_info);
                    json.put("loginWay", user.login_way);
                    json.put("portrait_url", user.portrait_url);
                    json.put("userid", user.userid);
                    list.put(json);
                }
                root.put("list", list);
                result = root.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


   /**
    * The second argument is the target file path. Its directory part is everything up to and
    * including the last '/', e.g. "/a/b/c.txt" gives "/a/b/", which is created if absent. Content
    * is encoded by Codec and overwrites the file, since append is false. Errors are printed and
    * swallowed.
    */
   public final void writeFile(String str, String utf){
       try{
           File file = new File(utf); //utf 形如：  "xxx/xx/xx 或这 xxx/xx/xx.xxx"
           String directoryPath = utf.substring(0, utf.lastIndexOf("/") + 1); // utf 形如：  "xxx/xx/" 或却 "xxx/xx/xx/"
           File directory = new File(directoryPath);
           if(!directory.exists() || !directory.isDirectory()){
               directory.mkdirs();
           }
           if(!file.exists() || !file.isFile()){
               file.createNewFile();
           }
           Codec c = new Codec();
           str = c.encode(str);
           Writer fwriter = new FileWriter(file, false);
           try {
               fwriter.write(str);
           } finally {
               fwriter.close();
           }
       }catch(Exception e){
           e.printStackTrace();
       }
   }

   /**
    * Returns null for null or empty input and when the outer object or its "list" array cannot be
    * parsed. A failure partway through the array returns the entries read so far. Missing fields
    * become "" via optString and 0 via optInt.
    */
   public static List<PublicUserInfo> parseUserList(String json){
        List<PublicUserInfo> result = null;
        if(json != null && json.length() > 0){
           try{
               JSONObject object = new JSONObject(json);
               JSONArray array = object.getJSONArray("list");
               result = new ArrayList<PublicUserInfo>();
               for(int i = 0; i < array.length(); i++){
                   object = array.getJSONObject(i);
                   PublicUserInfo info = new PublicUserInfo();
                   info.username = object.optString("userName");
                   info.password = object.optString("password");
                   info.login_info = object.optString("loginInfo");
                   info.login_way = object.optInt("loginWay");
                   info.portrait_url = object.optString("portrait_url");
                   info.userid = object.optString("userid");
                   result.add(info);
               }
           }catch (Exception e){
               e.printStackTrace();
           }
       }
       return result;
   }

}

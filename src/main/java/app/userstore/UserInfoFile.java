/*
 * Keeps a list of UserInfo accounts in one file at filePath, stored as JSON encoded by Codec.
 * Every update reads the file with readFileContent, parses it with UserInfoListParser, rebuilds
 * the list and writes it back with writeFileContent. The updates are synchronized on the instance
 * and then lock the filePath string, which is the only lock the getters take. getInstance shares a
 * single instance, replaced when a path is asked for that the current one does not end with.
 * getTopUser also passes the parsed list to migrateToStandalone, which copies it in the background
 * to the UrlConfig user-info file on external storage.
 */
package app.userstore;

import android.content.Context;

import app.log.Logger2;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.account.UrlConfig;

import com.ld.sdk.account.api.ThreadManager;
import com.ld.sdk.account.entry.info.UserInfo;
import com.ld.sdk.account.entry.info.UserInfoList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;

public class UserInfoFile {
    public static final String TAG = "UserFileUtil";

    /**
     * This is the single shared instance handed out by getInstance; replacing it does not affect
     * callers still holding the old one.
     */
    public static UserInfoFile instance;

    public String filePath = "";

    public UserInfoFile(String filePath) {
        this.filePath = filePath;
    }

    public static UserInfoFile getInstance(String filePath) {
        try{
            // A new instance is made when none exists or the stored path does not end with the
            // argument. With "/x/y/users" stored, "y/users" keeps it, while "/z/users" replaces
            // it.
            if (instance == null || !instance.filePath.endsWith(filePath)) {
                synchronized (UserInfoFile.class) {
                    instance = new UserInfoFile(filePath);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * 记录一次登录：
     * 登录次数最多的用户排在第一位，当前用户与其不同时排第二位，
     * 其余历史用户依次跟在后面，列表最多保留5个用户。
     */
    public synchronized void recordLogin(UserInfo mUserInfo, Context ctx) {
        if (mUserInfo == null) {
            return;
        }
        try {
            // Locking the filePath string makes this block exclusive with the getters, which lock
            // only on that string and not on the instance.
            synchronized (filePath) {
                String userInfosJson = readFileContent();
                UserInfoList mUserInfoList = UserInfoListParser.parseUserInfoList(userInfosJson);
                ArrayList<UserInfo> mList = new ArrayList<UserInfo>();
                // An unreadable or empty file is treated as a first login, so the file is
                // rewritten with just this user and a count of 1.
                if (mUserInfoList == null || mUserInfoList.getUserInfos().size() == 0) {//没有记录时,则为第一次登录
                    mUserInfoList = new UserInfoList();
                    mUserInfo.setLoginTimes(1);
                    mList.add(mUserInfo);
                } else {//有记录时,则读出来比较排序
                    long times = mUserInfoList.getUserInfos().get(0).getLoginTimes();
                    UserInfo topUser = mUserInfoList.getUserInfos().get(0);//第一条
                    // This scans for the highest loginTimes. The comparison is strict, so on a tie
                    // the earliest entry stays top.
                    for (int i = 1; i < mUserInfoList.getUserInfos().size(); i++) {//找出登录次数最多的用户
                        long tempTimes = mUserInfoList.getUserInfos().get(i).getLoginTimes();
                        if (tempTimes > times) {
                            times = tempTimes;
                            topUser = mUserInfoList.getUserInfos().get(i);
                        }
                    }
                    // When every stored count is 0 there is no real top user, so the current user
                    // takes that place and the equality below then raises its own count.
                    if (times == 0) {
                        topUser = mUserInfo;
                    }
                    boolean newList = false;
                    // When the top user is the current one, the stored entry is kept with its
                    // count raised by one, and the passed object is not written.
                    if (topUser.getUserName().equals(mUserInfo.getUserName())) {
                        topUser.setLoginTimes(topUser.getLoginTimes() + 1);
                        newList = true;
                    }
                    mList.add(topUser);
                    if (!newList) {
                        mList.add(mUserInfo);
                    }
                    // maxSize counts the extra users appended. It starts at 1 when the current
                    // user already holds a second slot, so the list ends at most 1+4 or 2+3 = 5
                    // entries.
                    int maxSize = 1;
                    if (newList) {
                        maxSize = 0;
                    }
                    int userListSize = mUserInfoList.getUserInfos().size();
                    // Example: stored [a(3), b(5), c(1)], login as c. Top is b, mList=[b, c]; a is
                    // appended, b is skipped, c's count becomes 1+1=2, giving [b(5), c(2), a(3)].
                    for (int m = 0; m < userListSize; m++) {
                        // Once four extras are counted the loop stops, so a stored entry for the
                        // current user further on is not reached and its count is not carried
                        // over.
                        if (maxSize > 3) {
                            break;
                        }
                        String userName = mUserInfoList.getUserInfos().get(m).getUserName();
                        if (topUser.getUserName().equals(userName)) {
                            continue;
                        }
                        UserInfo oldUserInfo = mUserInfoList.getUserInfos().get(m);
                        if (mUserInfo.getUserName().equals(userName)) {
                            // mUserInfo is already in mList by reference, so setting its count
                            // here changes the entry that gets written.
                            mUserInfo.setLoginTimes(oldUserInfo.getLoginTimes() + 1);
                        } else {
                            mList.add(oldUserInfo);
                            maxSize++;
                        }
                    }
                }
                mUserInfoList.setUserInfos(mList);
                userInfosJson = mUserInfoList.toJson();
                writeFileContent(userInfosJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void saveUser(UserInfo mUserInfo, Context ctx) {
        if (mUserInfo == null) {
            return;
        }
        try {
            synchronized (filePath) {
                String userInfosJson = readFileContent();
                UserInfoList mUserInfoList = UserInfoListParser
                        .parseUserInfoList(userInfosJson);
                ArrayList<UserInfo> mList = new ArrayList<UserInfo>();
                if (mUserInfoList == null
                        || mUserInfoList.getUserInfos().size() == 0) {// 没有记录时,则为第一次登录
                    mUserInfoList = new UserInfoList();
                    mUserInfo.setLoginTimes(1);
                    mList.add(mUserInfo);
                } else {
                    boolean newList = false;
                    // Each entry with the same name is replaced in place by the passed object,
                    // keeping its position and the passed loginTimes. Users not found are appended
                    // at the end, and there is no size limit.
                    for (int i = 0; i < mUserInfoList.getUserInfos().size(); i++) {// 遍历列表，若用户名相同，则替换成最新的用户信息
                        UserInfo oneInfo = mUserInfoList.getUserInfos().get(i);
                        if (mUserInfo.getUserName().equals(oneInfo.getUserName())) {
                            mList.add(mUserInfo);
                            newList = true;
                        } else {
                            mList.add(oneInfo);
                        }
                    }
                    if (!newList) {
                        mList.add(mUserInfo);
                    }
                }
                mUserInfoList.setUserInfos(mList);
                userInfosJson = mUserInfoList.toJson();
                writeFileContent(userInfosJson);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void removeUser(UserInfo mUserInfo, Context ctx) {
        if (mUserInfo == null) {
            return;
        }
        try {
            synchronized (filePath) {
                String userInfosJson = readFileContent();
                UserInfoList mUserInfoList = UserInfoListParser
                        .parseUserInfoList(userInfosJson);
                if (mUserInfoList != null
                        && mUserInfoList.getUserInfos().size() != 0) {
                    // The file is rewritten after each removal, and nothing is written when no
                    // name matches.
                    for (int i = 0; i < mUserInfoList.getUserInfos().size(); i++) {// 遍历列表，删除同名用户
                        UserInfo oneInfo = mUserInfoList.getUserInfos().get(i);
                        if (mUserInfo.getUserName().equals(oneInfo.getUserName())) {
                            mUserInfoList.getUserInfos().remove(i);//删除列表中的该用户
                            userInfosJson = mUserInfoList.toJson();
                            writeFileContent(userInfosJson);
                        }
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public UserInfo getTopUser(Context ctx) {
        try {
            synchronized (filePath) {
                String userInfosJson = readFileContent();
                UserInfoList mUserInfoList = UserInfoListParser
                        .parseUserInfoList(userInfosJson);
                // An empty "list" makes get(0) throw, which is caught and ends as null. Index 0
                // holds the most-logged-in user only as long as recordLogin wrote the list last.
                if (mUserInfoList != null) {
                    // Each successful read schedules the background copy unless the preference
                    // flag is already true.
                    migrateToStandalone(mUserInfoList, ctx);
                    return mUserInfoList.getUserInfos().get(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public UserInfo getFirstUser(Context ctx) {
        try {
            synchronized (filePath) {
                String userInfosJson = readFileContent();
                UserInfoList mUserInfoList = UserInfoListParser
                        .parseUserInfoList(userInfosJson);
                if (mUserInfoList != null) {
                    // This is the same lookup as getTopUser but without the migration side effect.
                    return mUserInfoList.getUserInfos().get(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public ArrayList<UserInfo> getUserInfos() {
        try {
            synchronized (filePath) {
                String userInfosJson = readFileContent();
                UserInfoList mUserInfoList = UserInfoListParser
                        .parseUserInfoList(userInfosJson);
                if (mUserInfoList != null) {
                    // A missing or empty file gives null here rather than an empty list, because
                    // the parser returns null for "".
                    return mUserInfoList.getUserInfos();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final boolean isExternalStorageMounted() {
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 把内容写入文件，带加密
     */
    public final void writeFileContent(String userInfosJson) {
        try {
            File file = new File(filePath);
            // This keeps the part up to the last "/", so parent folders exist before the file is
            // created and overwritten.
            String filedir = filePath.substring(0,
                    filePath.lastIndexOf("/") + 1);
            File folder = new File(filedir);// 没有目录的话自动创建文件夹
            if (!(folder.exists() && folder.isDirectory())) {
                folder.mkdirs();
            }
            if (!(file.exists() && file.isFile())) {// 没有文件的话自动创建文件
                file.createNewFile();
            }
            FileWriter filerWriter = new FileWriter(file, false);// true的意思是向文件中追加内容，false的意思是覆盖原来的内容
            try {
            // 加点密吧
            Codec codec = new Codec();
            // The JSON is encoded as a whole, and the finally block closes the writer even if
            // encoding or writing throws.
            String codeJson = codec.encode(userInfosJson);
            filerWriter.write(codeJson);
            } finally {
            filerWriter.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取文件中的内容，并且得到解密后的文本。
     *
     * @return 文件中的内容字符串
     */
    public final String readFileContent() {
        // Unlike ExternalMapStore.readFileText, a missing file gives "" rather than null, which
        // the parser then turns into null.
        String allContent = "";
        try {
            File file = new File(filePath);
            if (file.exists() && file.isFile()) {
                BufferedReader bufferedReader = new BufferedReader(new FileReader(
                        file));
                try {
                String line = null;
                while ((line = bufferedReader.readLine()) != null) {
                    // Lines are joined without separators, since readLine strips terminators, and
                    // an empty result skips decoding.
                    allContent += line;
                }
                } finally {
                bufferedReader.close();
                }
                if (!TextUtils.isEmpty(allContent)) {
                    Codec codec = new Codec();
                    allContent = codec.decode(allContent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allContent;
    }

    /**
     * 未标记过时，在后台把用户列表加密写入sd卡上的独立文件
     */
    public void migrateToStandalone(final UserInfoList userInfos, Context ctx) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        // The flag defaults to false and nothing in this class sets it, so here every call
        // schedules a copy.
        boolean isFirst = sp.getBoolean("first", false);
        if (!isFirst) {
            Logger2.log("用户迁移中到独立系统..");
            ThreadManager.getInstance().execute(new Runnable() {

                @Override
                public void run() {
                    // The list is serialized on the worker thread, so the copy reflects the object
                    // as it is when the task runs.
                    String userInfosJson = userInfos.toJson();
                    try {
                        String path = Environment.getExternalStorageDirectory() + UrlConfig.getInstance().getUserInfoFile();
                        File file = new File(path);
                        // The parent comes from getParentFile rather than string slicing; a path
                        // with no parent throws here and is caught below.
                        String filedir = file.getParentFile().getAbsolutePath();
                        File folder = new File(filedir);// 没有目录的话自动创建文件夹
                        if (!(folder.exists() && folder.isDirectory())) {
                            folder.mkdirs();
                        }
                        if (!(file.exists() && file.isFile())) {// 没有文件的话自动创建文件
                            file.createNewFile();
                        }
                        FileWriter filerWriter = new FileWriter(file, false);// true的意思是向文件中追加内容，false的意思是覆盖原来的内容
                        try {
                        // 加点密吧
                        Codec codec = new Codec();
                        String codeJson = codec.encode(userInfosJson);
                        filerWriter.write(codeJson);
                        } finally {
                        filerWriter.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

}

/*
 * Keeps saved login sessions in a local SQLite table named "session", one row per account keyed in
 * practice by user name. SessionDbHelper opens or creates the database once when a SessionStore is
 * built, and every method then works on that single database handle. Writes go through
 * sessionToValues, which turns a Session into a row and stamps the current time. Reads go through
 * cursorToSession, which rebuilds a Session from a row, so the two methods must agree on every
 * column. Errors are caught and printed, and callers see false or null instead of an exception.
 */
package app.session;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ld.sdk.account.entry.info.Session;

import java.util.ArrayList;
import java.util.List;

import app.userstore.Codec;
import app.log.Logger2;

/**
 * 数据库操作类
 */
public class SessionStore {

    /**
     * Lazily created shared instance; getInstance builds it on first use and returns the same
     * object afterwards.
     */
    public static SessionStore instance = null;

    public static final String COLUMN_USER_ID = "user_id"; // 用户id

    public static final String COLUMN_USER_NAME = "user_name";

    public static final String COLUMN_PASSWORD = "password"; // 用户密码

    public static final String COLUMN_EMAIL = "email"; // 邮箱

    public static final String COLUMN_MONEY = "money"; // 用户金币

    public static final String COLUMN_OLD_ID = "old_id"; // 用户旧id

    public static final String COLUMN_AUTO_LOGIN = "auto_login"; // 是否自动登录

    public static final String COLUMN_LAST_LOGIN_TIME = "last_login_time"; // 最后一次登录的时间

    public static final String COLUMN_HIDE_BIND_PHONE = "hide_bind_phone";

    public static final String COLUMN_MOBILE = "mobile"; //用户手机号码

    public static final String COLUMN_NEW_PASSWORD = "new_password";//用户加密后的密码

    public static final String COLUMN_LOGIN_WAY = "login_way";//登录方式

    public static final String COLUMN_LOGIN_INFO = "login_info";//登录参数

    public static final String TABLE_SESSION = "session";

    /**
     * Stays null if opening the database failed, which is why most methods check it before use.
     */
    public SQLiteDatabase database;

    public static SessionStore getInstance(Context context) {
        if (instance == null) {
            instance = new SessionStore(context);
        }
        return instance;
    }

    /**
     * A failure in getWritableDatabase is only printed, leaving database null rather than failing
     * construction.
     */
    public SessionStore(Context context) {
        try {
            database = new SessionDbHelper(context).getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理用户数据
     */
    public boolean clearSessions() {
        try {
            if (database == null) {
                return false;
            }
            // delete with a null where clause removes every row and returns how many, so an
            // already empty table gives false.
            if (database.delete(TABLE_SESSION, null, null) > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 根据名字删除账号
     */
    public boolean deleteSessionByName(String userName) {
        try {
            if (this.database == null) {
                return false;
            }
            String where = "user_name = ?";
            String[] params = new String[]{userName};
            long i = this.database.delete("session", where, params);
            // delete returns a row count, never -1, so this returns true even when no row matched,
            // unlike removeSessionByName, which needs at least one deleted row.
            if (i != -1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取全部用户数据
     */
    public Session[] getAllSessions() {
        try {
            // Rows come newest first by last_login_time; if database is null the call throws, the
            // catch returns null.
            Cursor c = database.query(TABLE_SESSION, null, null, null, null, null,
                    COLUMN_LAST_LOGIN_TIME + " desc ");
            List<Session> sessionList = new ArrayList<Session>();
            if (c.moveToFirst()) {
                while (!c.isAfterLast()) {
                    sessionList.add(cursorToSession(c));
                    c.moveToNext();
                }
            }
            c.close();
            // An empty table gives null, not an empty array, so callers must check for null.
            if (sessionList.size() > 0) {
                return (Session[]) sessionList.toArray(new Session[sessionList.size()]);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Columns are looked up by name, so this works whatever column order the query returned.
     */
    public final Session cursorToSession(Cursor c) {
        Session session = new Session();
        // sessionToValues stores the id with an "ld" prefix; it is stripped here. Only the leading
        // prefix is removed: "ld12" gives "12".
        String storedId = c.getString(c.getColumnIndex(COLUMN_USER_ID));
        session.sessionId = storedId.startsWith("ld") ? storedId.substring(2) : storedId;
        session.userName = c.getString(c.getColumnIndex(COLUMN_USER_NAME));
        session.oldId = c.getString(c.getColumnIndex(COLUMN_OLD_ID));
        session.mobile = c.getString(c.getColumnIndex(COLUMN_MOBILE));
        session.money = c.getInt(c.getColumnIndex(COLUMN_MONEY));
        // Both email and avatarUrl are filled from the same email column, because sessionToValues
        // stores the avatar there when the email is empty.
        session.email = c.getString(c.getColumnIndex(COLUMN_EMAIL));//这个再这里存了头像
        session.autoLogin = c.getInt(c.getColumnIndex(COLUMN_AUTO_LOGIN));
        session.lastLoginTime = c.getLong(c.getColumnIndex(COLUMN_LAST_LOGIN_TIME));
        session.hideBindPhone = c.getInt(c.getColumnIndex(COLUMN_HIDE_BIND_PHONE));
        session.loginWay = c.getInt(c.getColumnIndex(COLUMN_LOGIN_WAY));
        session.loginInfo = c.getString(c.getColumnIndex(COLUMN_LOGIN_INFO));
        session.avatarUrl = c.getString(c.getColumnIndex(COLUMN_EMAIL));
        try {
            session.password = c.getString(c.getColumnIndex(COLUMN_PASSWORD));
            session.newPassword = c.getString(c.getColumnIndex(COLUMN_NEW_PASSWORD));
            // A stored new_password replaces the value of the password column; sessionToValues
            // writes "" when there is no password, and "" is not null, so it is passed to decrypt
            // as well.
            if (session.newPassword != null) {
                Codec codec = new Codec();
                session.password = codec.decrypt(session.newPassword);
            }
        } catch (Exception ex) {
            // If reading or decoding fails, password keeps whatever was read before the failure
            // and newPassword is cleared.
            session.newPassword = null;
        }
        return session;
    }

    /**
     * 根据条件查询
     *
     * @param seletion 查询条件
     */
    public Session querySession(String seletion, String[] selectionArgs) {
        try {
            if (database == null) {
                return null;
            }
            // Ordering by last_login_time descending makes the first row the match that was saved
            // most recently.
            Cursor cursor = database.query(TABLE_SESSION, null, seletion, selectionArgs, null, null,
                    COLUMN_LAST_LOGIN_TIME + " desc ");
            Session session = null;
            // Only the first matching row is turned into a Session; any other matches are ignored.
            if (cursor.moveToFirst() && !cursor.isAfterLast()) {
                session = cursorToSession(cursor);
            }
            cursor.close();
            Logger2.log("getSessionBySeletion");
            return session;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据用户名获取用户信息
     */
    public Session getSessionByUserName(String userName) {
        // A null name returns early, since it cannot be bound as a query argument.
        if (userName == null) {
            return null;
        }
        try {
            return querySession(COLUMN_USER_NAME + "=?", new String[]{userName});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final ContentValues sessionToValues(Session session) {
        if (session == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        // The "ld" prefix added here is removed again by cursorToSession.
        values.put(COLUMN_USER_ID, "ld" + session.sessionId);
        values.put(COLUMN_USER_NAME, session.userName);
        Codec codec = new Codec();
        // The plain password column is always written empty; the password is kept only in encoded
        // form in new_password.
        values.put(COLUMN_PASSWORD, "");
        if (session.password != null && !session.password.equals("")) {
            values.put(COLUMN_NEW_PASSWORD, codec.encrypt(session.password));
        } else {
            values.put(COLUMN_NEW_PASSWORD, "");
        }
        values.put(COLUMN_MOBILE, session.mobile);
        values.put(COLUMN_LOGIN_WAY, session.loginWay);
        values.put(COLUMN_LOGIN_INFO, session.loginInfo);
        values.put(COLUMN_MONEY, session.money);
        values.put(COLUMN_OLD_ID, session.oldId);
        //如果邮箱为空，封装头像地址
        if (session.email == null || session.email.equals("")) {
            // With no email, the avatar URL goes into the email column; cursorToSession reads that
            // column back into both fields.
            values.put(COLUMN_EMAIL, session.avatarUrl);
        } else {
            values.put(COLUMN_EMAIL, session.email);
        }
        values.put(COLUMN_AUTO_LOGIN, session.autoLogin);
        // The time is taken now, not from the session, so each save moves this account to the
        // front of getAllSessions.
        values.put(COLUMN_LAST_LOGIN_TIME, System.currentTimeMillis());
        values.put(COLUMN_HIDE_BIND_PHONE, session.hideBindPhone);
        return values;
    }

    /**
     * 根据用户名删除用户数据
     *
     * @param userName 用户名
     */
    public boolean removeSessionByName(String userName) {
        try {
            if (database == null) {
                return false;
            }
            int ret = database.delete(TABLE_SESSION, COLUMN_USER_NAME + "=?",
                    new String[]{userName});
            if (ret > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 保存用户数据，如果已存则更新
     */
    public boolean saveSession(Session session) {
        try {
            if (session != null && database != null) {
                ContentValues values = sessionToValues(session);
                // Update first, by user name; if no row was changed, insert a new one. Several
                // rows sharing a name are all updated.
                long ret = database.update(TABLE_SESSION, values, COLUMN_USER_NAME + "=?",
                        new String[]{session.userName});
                if (ret <= 0) {
                    // insert returns the new row id, or -1 on failure, which the check below turns
                    // into false.
                    ret = database.insert(TABLE_SESSION, null, values);
                }
                if (ret > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Opens the database and handles schema creation and version changes.
     */
    public class SessionDbHelper extends SQLiteOpenHelper {

        /**
         * Raising this number makes onUpgrade run on existing installs, which drops all saved
         * sessions.
         */
        public static final int DATABASE_VERSION = 5;

        public static final String DATABASE_NAME = "user_db";


        public SessionDbHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            try {
                // "if not exists" makes it harmless to call this again from onUpgrade after the
                // drop.
                db.execSQL("create table if not exists " + TABLE_SESSION + " ( " + "_id"
                        + " integer primary key autoincrement , " + COLUMN_MOBILE + " String, "
                        + COLUMN_USER_ID + " String, " + COLUMN_USER_NAME + " String, "
                        + COLUMN_OLD_ID + " String, " + COLUMN_PASSWORD + " String , "
                        + COLUMN_NEW_PASSWORD + " String , " + COLUMN_EMAIL + " String , "
                        + COLUMN_MONEY + " integer, " + COLUMN_AUTO_LOGIN + " integer, "
                        + COLUMN_LAST_LOGIN_TIME + " long, " + COLUMN_HIDE_BIND_PHONE + " integer, "
                        + COLUMN_LOGIN_WAY + " integer, " + COLUMN_LOGIN_INFO + " String "
                        + ");");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Overriding keeps SQLiteOpenHelper's default downgrade behaviour, which throws, from
         * running; the stored version is just reset to this helper's version.
         */
        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // 版本号倒退时处理
            if (oldVersion > newVersion) {
                db.setVersion(DATABASE_VERSION);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            try {
                Log.d("android__log", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
                // No data migration: the table is dropped and rebuilt empty, so every saved login
                // is lost on upgrade.
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_SESSION);
                onCreate(db);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}

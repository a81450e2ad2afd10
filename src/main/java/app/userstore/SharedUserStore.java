/*
 * Reads and writes an account list and a few device values through ContentResolver.call on
 * providers at three fixed authorities. The account list lives behind the flysilkworm provider.
 * readUserList decodes its "user_info" string with Codec and parses it with AccountFileSystem.
 * saveUser and removeUser read that list, change it, serialize it with AccountFileSystem.toJson,
 * encode it and send it with the write method, but only after isSignedAsThisApp confirms a
 * signature match. Those two are synchronized on the class, which orders their read-modify-write
 * steps within this process only. Failures are printed and end as false, null, "" or 0.
 */
package app.userstore;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.account.AccountFileSystem;
import app.session.SessionStore;

import com.ld.sdk.account.entry.info.PublicUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * shared user store between multiple packages.
 */
public class SharedUserStore {
    // content provider authority for SharedUserStore.
    public static final String phonestoreAuthority = "com.ld.phonestore.app.shared";
    public static final String flysilkwormAuthority = "com.android.flysilkworm.app.shared";
    public static final String dianquanAuthority = "com.ld.dianquan.app.shared";

    /**
     * provider call methods and result keys.
     */
    public static final String readMethod = "read";
    public static final String writeMethod = "write";
    public static final String existMethod = "exist";
    /**
     * The imei, eindex and version names serve both as the method passed to call and as the key
     * read back from the result bundle.
     */
    public static final String imeiKey = "imei";
    public static final String eindexKey = "eindex";
    public static final String versionKey = "version";

    /**
     * get phonestore authority uri.
     *
     * @return uri.
     */
    public static Uri phonestoreUri() {
        return Uri.parse("content://" + phonestoreAuthority);
    }

    /**
     * get flysilkworm authority uri.
     *
     * @return uri.
     */
    public static Uri flysilkwormUri() {
        return Uri.parse("content://" + flysilkwormAuthority);
    }

    public static Uri dianquanUri() {
        return Uri.parse("content://" + dianquanAuthority);
    }

    /**
     * 新用户要加到最前面
     */
    public static List<PublicUserInfo> insertUserFirst(List<PublicUserInfo> users, PublicUserInfo newUser) {
        // The input list is not modified. Duplicates by username are dropped, keeping the first,
        // then any entry named like newUser is removed and newUser goes to index 0. Example:
        // [a,b,a,c] with new b gives [a,b,c], then [a,c], then [b,a,c]. users must be non-null and
        // every username non-null, since equals is called on them.
        List<PublicUserInfo> result = new ArrayList<PublicUserInfo>();
        if (users.size() == 0) {
            result.add(newUser);
        } else {
            for (PublicUserInfo user : users) {
                boolean isAdd = true;
                for (PublicUserInfo user2 : result) {
                    if (user2.username.equals(user.username)) {
                        isAdd = false;
                        break;
                    }
                }
                if (isAdd) {
                    result.add(user);
                }
            }
            // After the de-duplication above at most one entry can match, so stopping at the first
            // removal is enough.
            for (int i = 0; i < result.size(); i++) {
                PublicUserInfo user = result.get(i);
                if (newUser.username.equals(user.username)) {
                    result.remove(user);
                    break;
                }
            }
            result.add(0, newUser);
        }
        return result;
    }

    /**
     * put a user first in the shared store.
     *
     * @param user user to put first.
     * @return true means success.
     */
    public synchronized static boolean saveUser(final Context ctx, PublicUserInfo user) {
        try {
            // This check comes before any provider call, so an uninstalled provider or a different
            // signature returns false without reading.
            if (!isSignedAsThisApp(ctx, flysilkwormAuthority)) {
                return false;
            }
            List<PublicUserInfo> users = readUserList(ctx);
            if (users == null) {
                users = new ArrayList<PublicUserInfo>();
            }
            List<PublicUserInfo> results = insertUserFirst(users, user);
            AccountFileSystem fs = AccountFileSystem.getInstance();
            String json = fs.toJson(results);
            Codec codec = new Codec();
            json = codec.encode(json);
            Bundle b = ctx.getContentResolver().call(flysilkwormUri(), writeMethod, json, null);
            // Success is judged only by a non-null bundle; its contents are not inspected.
            return b != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public synchronized static boolean removeUser(final Context ctx, String username) {
        try {
            // A null or empty list means there is nothing to remove. Only the first entry with a
            // matching username is taken out.
            List<PublicUserInfo> users = readUserList(ctx);
            if (users == null || users.isEmpty()) {
                return false;
            }
            for (int i = 0; i < users.size(); i++) {
                PublicUserInfo user = users.get(i);
                if (user.username.equals(username)) {
                    users.remove(i);
                    //remove token
                    SessionStore.getInstance(ctx).deleteSessionByName(username);
                    AccountFileSystem fs = AccountFileSystem.getInstance();
                    String json = fs.toJson(users);
                    Codec codec = new Codec();
                    json = codec.encode(json);
                    if (!isSignedAsThisApp(ctx, flysilkwormAuthority)) {
                        return false;
                    }
                    Bundle b = ctx.getContentResolver().call(flysilkwormUri(), writeMethod, json, null);
                    return b != null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The user list goes only to a provider whose app is signed with this app's key.
     */
    public static boolean isSignedAsThisApp(final Context ctx, String authority) {
        PackageManager pm = ctx.getPackageManager();
        // A null ProviderInfo means no installed provider claims the authority, which counts as
        // not signed alike.
        ProviderInfo provider = pm.resolveContentProvider(authority, 0);
        return provider != null && pm.checkSignatures(ctx.getPackageName(), provider.packageName) == PackageManager.SIGNATURE_MATCH;
    }

    public static String getEindex(final Context ctx, Uri uri) {
        String index = "";
        try {
            // The caller's package name goes as the call argument. The result is "" on exception
            // or no bundle, else whatever the bundle holds under eindex, possibly null.
            Bundle b = ctx.getContentResolver().call(uri, eindexKey, ctx.getPackageName(), null);
            if (b != null) {
                index = b.getString(eindexKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }

    /**
     * 从共享账号存储中获取设备编号
     */
    public static String getImei(final Context ctx) {
        String device_id = "";
        try {
            // This has the same shape as getEindex but sends an empty argument; the fallback is
            // "".
            Bundle b = ctx.getContentResolver().call(flysilkwormUri(), imeiKey, "", null);
            if (b != null) {
                device_id = b.getString(imeiKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return device_id;
    }

    /**
     * 获取版本号
     */
    public static int getVersion(final Context ctx) {
        int version = 0;
        try {
            Bundle b = ctx.getContentResolver().call(flysilkwormUri(), versionKey, ctx.getPackageName(), null);
            if (b != null) {
                // Bundle.getInt yields 0 when the key is absent, so a missing entry and a failed
                // call both give 0.
                version = b.getInt(versionKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static boolean hasUsersInFlySilkworm(final Context ctx) {
        try {
            // Only whether a bundle comes back is used as the answer; nothing is read from it.
            Bundle b = ctx.getContentResolver().call(flysilkwormUri(), existMethod, "", null);
            return b != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean hasUsersInPhoneStore(final Context ctx) {
        try {
            Bundle b = ctx.getContentResolver().call(phonestoreUri(), existMethod, "", null);
            return b != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getImeiFromPhoneStore(final Context ctx) {
        String device_id = "";
        try {
            Bundle b = ctx.getContentResolver().call(phonestoreUri(), imeiKey, "", null);
            if (b != null) {
                device_id = b.getString(imeiKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return device_id;
    }

    /**
     * read user list from user store.
     *
     * @return user list, or null
     */
    public static List<PublicUserInfo> readUserList(final Context context) {
        try {
            // This returns null when there is no bundle, when "user_info" is empty, or on any
            // exception; saveUser turns null into an empty list.
            Bundle b = context.getContentResolver().call(flysilkwormUri(), readMethod, null, null);
            if (b != null) {
                String users = b.getString("user_info");
                if (!TextUtils.isEmpty(users)) {
                    Codec codec = new Codec();
                    users = codec.decode(users);
                    return AccountFileSystem.parseUserList(users);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}

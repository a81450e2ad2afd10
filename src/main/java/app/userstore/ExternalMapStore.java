/*
 * Keeps a small string-to-string map in one file on external storage, at the channel path from
 * UrlConfig, stored as a JSON object passed through Codec encode on write and decode on read. Both
 * public accessors return early unless external storage is mounted. They then go through
 * readFileText and parseJsonMap, and putStoredValue writes back through mapToJson and
 * writeFileText. Keys are add-only, so a stored value is never replaced. When the device id is not
 * usable, getStoredValue skips the file and asks the shared content providers instead. Exceptions
 * are printed and end as null or a silent return.
 */
package app.userstore;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import app.account.UrlConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 外部存储介质map存储，需要sd卡，内容加密存储。<br />
 *
 */
public class ExternalMapStore {

    /**
     * 获取某个下标。<br />
     */
    public static String getStoredValue(Context ctx, String key) {
        try {
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                return null;
            }

            // 设备编号不可用时，依次从飞蚕、手机商店、点券的共享存储获取下标。
            if (!DeviceIdUtil.isDeviceIdUsable(ctx)) {
                // The fallback order is flysilkworm, then phonestore, then dianquan, and a later
                // provider is asked only while the value so far is null or empty; the key argument
                // plays no part in this branch.
                String value = SharedUserStore.getEindex(ctx, SharedUserStore.flysilkwormUri());
                if (value == null || value.equals("")) {
                    value = SharedUserStore.getEindex(ctx, SharedUserStore.phonestoreUri());
                }
                if (value == null || value.equals("")) {
                    value = SharedUserStore.getEindex(ctx, SharedUserStore.dianquanUri());
                }
                // This can still be null or "": getEindex gives "" when a call throws or returns
                // no bundle, and null when the bundle lacks the eindex entry.
                return value;
            }

            // A missing file makes readFileText return null, parseJsonMap then returns null, and
            // the method falls through to return null.
            String raw = readFileText(Environment.getExternalStorageDirectory() + UrlConfig.getInstance().getChannelPath());
            Map<String, String> map = parseJsonMap(raw);
            if (map != null && map.containsKey(key)) {
                return map.get(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 增加值，如果已存在，则不用写入。<br />
     */
    public static void putStoredValue(String key, String value) {
        try {
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                return;
            }

            // This is built the same way as in getStoredValue, so reads and writes always hit the
            // same file.
            String path = Environment.getExternalStorageDirectory() + UrlConfig.getInstance().getChannelPath();

            String raw = readFileText(path);
            Map<String, String> map = null;
            // No file and unparseable content both lead to an empty map. In the second case the
            // rewrite below replaces the whole file with just the new key.
            if (raw == null) {
                map = new HashMap<String, String>();
            } else {
                map = parseJsonMap(raw);
            }
            if (map == null) {
                map = new HashMap<String, String>();
            }

            // An existing key keeps its first value: putting ("a","2") after ("a","1") leaves "1"
            // and does not touch the file.
            if (!map.containsKey(key)) {
                map.put(key, value);
                writeFileText(mapToJson(map), path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将map转为JSON
     */
    public static String mapToJson(Map<String, String> map) {
        try {
            JSONObject json = new JSONObject(map);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解析字符串到map
     */
    public static Map<String, String> parseJsonMap(String raw) {
        // Null in gives null out, which putStoredValue treats like an unreadable file.
        if (raw == null) {
            return null;
        }
        try {
            Map<String, String> map = new HashMap<String, String>();
            JSONObject json = new JSONObject(raw);
            // Each value is read with getString, and any error on any key discards the whole map,
            // so the result is all of the entries or null.
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String key = it.next();
                String value = json.getString(key);
                map.put(key, value);
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 把内容写入文件，带加密
     */
    public static void writeFileText(String whichJson, String whichFile) {
        try {
            File file = new File(whichFile);
            // This keeps everything up to and including the last "/", e.g. "/x/y/z.dat" gives
            // "/x/y/", so missing parent folders are created before the file.
            String filedir = whichFile.substring(0, whichFile.lastIndexOf("/") + 1);
            // 没有目录的话自动创建文件夹
            File folder = new File(filedir);
            if (!(folder.exists() && folder.isDirectory())) {
                folder.mkdirs();
            }
            // 没有文件的话自动创建文件
            if (!(file.exists() && file.isFile())) {
                file.createNewFile();
            }

            FileWriter filerWriter = new FileWriter(file, false);// true的意思是向文件中追加内容，false的意思是覆盖原来的内容
            try {
            // 加点密吧
            Codec codec = new Codec();
            // The JSON is encoded as a whole before writing, and the finally block closes the
            // writer even when encoding or writing throws.
            String codeJson = codec.encode(whichJson);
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
     * @param filePathAndName 文件原始路径
     * @return 文件中的内容字符串
     */
    public static String readFileText(String filePathAndName) {
        try {
            StringBuffer readContent = new StringBuffer();
            File file = new File(filePathAndName);
            // A missing path or a directory falls through to null, while an existing empty file
            // returns "" without decoding.
            if (file.exists() && file.isFile()) {
                BufferedReader bufferedReader = new BufferedReader(
                        new FileReader(file));
                try {
                String line = null;
                // readLine drops line terminators, so a multi-line file is joined into one string
                // with no separators before it is decoded.
                while ((line = bufferedReader.readLine()) != null) {
                    readContent.append(line);
                }
                } finally {
                bufferedReader.close();
                }
                String allContent = readContent.toString();
                if (!TextUtils.isEmpty(allContent)) {
                    Codec codec = new Codec();
                    allContent = codec.decode(allContent);
                }
                return allContent;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}

/*
 * A slide-in panel lists selectable key styles in an 8-column grid. The grid is backed by static
 * key lists that every instance shares. Built-in drawable keys seed COMMON_KEYS and FPS_KEYS.
 * getServerKeyStyleFile fetches a remote descriptor; when its configValue differs from the stored
 * file, it downloads an archive into STYLE_CONFIG_FILE and checks its entries. It then unpacks the
 * archive into STYLE_CONFIG_DIR and posts getServerGameKeyStyleList to the main looper. That
 * rebuild resets the lists, reads category names from config.json, and appends file-based keys
 * from each subdirectory into ALL_KEYS. Tapping a key passes it to the listener given to show,
 * then slides the panel out.
 */
package com.prinono.cloud.view.game.interactionview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.log.Logger2;
import app.network.ApiClient;
import app.network.ApiObserver;
import app.network.ApiServiceManager;
import app.player.util.ZipFileUtil;
import app.util.DensityUtils2;
import app.util.ResourceUtils;
import app.util.ScreenUtils;

import app.util.Callbacks.Action1;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;
import com.ld.playstream.databinding.GameKeyViewStyleControlBinding;
import com.ld.projectcore.base.application.BaseApplication;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.server.bean.GameKeyFileBean;

import files.FileUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import scheduler.IoScheduler;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import app.util.LocaleUtils;

public class GameKeyViewStyleControl extends FrameLayout {

    public static final String LOG_TAG = "GameKeyViewStyleControl--";
    /**
     * Both paths are resolved once, at class initialization, from the application instance, so
     * that instance must exist before this class is first touched.
     */
    public static final String STYLE_CONFIG_FILE = BaseApplication.getInstance().getExternalFilesDir(null) + "/pc_game_key_style_config.data";
    public static final String STYLE_CONFIG_DIR = BaseApplication.getInstance().getExternalFilesDir(null) + "/pc_game_key_style_config/";
    public GameKeyViewStyleControlBinding binding;
    public OnKeySelectedListener listener;

    /**
     * Order is always common keys, FPS keys, then server categories; the list is cleared and
     * refilled in place, never reassigned, and is the list handed to the adapter in initViews.
     */
    public static final ArrayList<KeyItem> ALL_KEYS = new ArrayList<>();
    public static final ArrayList<KeyItem> COMMON_KEYS = new ArrayList<>();
    public static final ArrayList<KeyItem> FPS_KEYS = new ArrayList<>();


    static {
        // Each list starts with a TitleItem, which the adapter draws as a full-width header; these
        // entries must stay identical to resetKeyLists, which rebuilds the same lists later.
        COMMON_KEYS.add(new KeyItem.TitleItem(ResourceUtils.getString(R.string.common_key)));
        COMMON_KEYS.add(new KeyItem("ic_game_key_attack", R.drawable.ic_game_key_attack, R.drawable.ic_game_key_attack_press));
        COMMON_KEYS.add(new KeyItem("ic_game_key_menu", R.drawable.ic_game_key_menu, R.drawable.ic_game_key_menu_press));
        COMMON_KEYS.add(new KeyItem("ic_game_key_switch_weapon", R.drawable.ic_game_key_switch_weapon, R.drawable.ic_game_key_switch_weapon_press));
        COMMON_KEYS.add(new KeyItem("ic_game_key_beg", R.drawable.ic_game_key_beg, R.drawable.ic_game_key_beg_press));
        COMMON_KEYS.add(new KeyItem("ic_game_key_info", R.drawable.ic_game_key_info, R.drawable.ic_game_key_info_press));
        COMMON_KEYS.add(new KeyItem("ic_game_key_task", R.drawable.ic_game_key_task, R.drawable.ic_game_key_task_press));
        COMMON_KEYS.add(new KeyItem("ic_game_key_map", R.drawable.ic_game_key_map, R.drawable.ic_game_key_map_press));
        COMMON_KEYS.add(new KeyItem("ic_game_key_return", R.drawable.ic_game_key_return, R.drawable.ic_game_key_return_press));
        COMMON_KEYS.add(new KeyItem("ic_game_key_scoreboard", R.drawable.ic_game_key_scoreboard, R.drawable.ic_game_key_scoreboard_press));

        FPS_KEYS.add(new KeyItem.TitleItem(ResourceUtils.getString(R.string.fps_gun_game)));
        FPS_KEYS.add(new KeyItem("ic_game_key_gun_attack", R.drawable.ic_game_key_gun_attack, R.drawable.ic_game_key_gun_attack_press));
        FPS_KEYS.add(new KeyItem("ic_game_key_crosshair", R.drawable.ic_game_key_crosshair, R.drawable.ic_game_key_crosshair_press));
        FPS_KEYS.add(new KeyItem("ic_game_key_walk", R.drawable.ic_game_key_walk, R.drawable.ic_game_key_walk_press));
        FPS_KEYS.add(new KeyItem("ic_game_key_jump", R.drawable.ic_game_key_jump, R.drawable.ic_game_key_jump_press));
        FPS_KEYS.add(new KeyItem("ic_game_key_run", R.drawable.ic_game_key_run, R.drawable.ic_game_key_run_press));
        FPS_KEYS.add(new KeyItem("ic_game_key_squat_down", R.drawable.ic_game_key_squat_down, R.drawable.ic_game_key_squat_down_press));
        FPS_KEYS.add(new KeyItem("ic_game_key_lay_down", R.drawable.ic_game_key_lay_down, R.drawable.ic_game_key_lay_down_press));
        FPS_KEYS.add(new KeyItem("ic_game_key_bullet", R.drawable.ic_game_key_bullet, R.drawable.ic_game_key_bullet_press));
        FPS_KEYS.add(new KeyItem("ic_game_key_missile", R.drawable.ic_game_key_missile, R.drawable.ic_game_key_missile_press));
        FPS_KEYS.add(new KeyItem("ic_game_key_medical", R.drawable.ic_game_key_medical, R.drawable.ic_game_key_medical_press));
        FPS_KEYS.add(new KeyItem("ic_game_key_delete", R.drawable.ic_game_key_delete, R.drawable.ic_game_key_delete_press));

        ALL_KEYS.clear();
        ALL_KEYS.addAll(COMMON_KEYS);
        ALL_KEYS.addAll(FPS_KEYS);
    }

    /**
     * Maps a category directory name to a map from country code to display name, filled from
     * config.json by loadStyleConfig; inner keys are compared with Locale.getCountry() values such
     * as "US".
     */
    public static HashMap<String, HashMap<String, String>> categoryNames = new HashMap<>();

    public boolean isShowing() {
        return shown;
    }

    /**
     * Flipped at the start of show and hide, so it reads false while the slide-out animation is
     * still running.
     */
    public boolean shown = false;

    public interface OnKeySelectedListener {
        void onKeySelected(KeyItem bean);
    }

    public GameKeyViewStyleControl(@NonNull Context context) {
        super(context);
        initViews();
    }

    public GameKeyViewStyleControl(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void onCloseClicked(View view) {
        hide();
    }

    /**
     * Returns 0 for null, -1 when nothing matches, otherwise iconRes of the first match;
     * file-based keys never set iconRes, so a match on one also returns 0, and "" matches the
     * first TitleItem, whose key is "".
     */
    public static int findKeyResId(String iconName) {
        if (iconName == null) {
            return 0;
        }
        for (KeyItem item : ALL_KEYS) {
            if (item.key.equals(iconName)) {
                return item.iconRes;
            }
        }
        return -1;
    }

    /**
     * A null name matches nothing because equals(null) is false, so it returns null; "" returns
     * the first TitleItem.
     */
    public static KeyItem findKeyByName(String iconName) {
        for (KeyItem item : ALL_KEYS) {
            if (item.key.equals(iconName)) {
                return item;
            }
        }
        return null;
    }

    /**
     * A read failure is printed before categoryNames is cleared, so the old names stay; a JSON
     * failure after the clear leaves the map empty or only partly filled.
     */
    public static void loadStyleConfig(File file) {
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            // available() serves as the file length here, and the bytes are taken in a single read
            // call.
            byte[] buffer = new byte[fileInputStream.available()];
            fileInputStream.read(buffer);
            fileInputStream.close();
            String jsonString = new String(buffer, "UTF-8");


            categoryNames.clear();
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> categoryKeys = jsonObject.keys();

            while (categoryKeys.hasNext()) {
                String category = categoryKeys.next();
                JSONObject categoryJson = jsonObject.getJSONObject(category);
                HashMap<String, String> map = new HashMap<>();
                Iterator<String> categoryInfoKeys = categoryJson.keys();
                while (categoryInfoKeys.hasNext()) {
                    String key = categoryInfoKeys.next();
                    String value = categoryJson.getString(key);
                    map.put(key,value);
                }
                categoryNames.put(category, map);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one file-based KeyItem per normal image in dir, skipping subdirectories and "_press"
     * files, which are only the pressed variants of other keys.
     */
    public static void loadKeysFromDir(String dir, ArrayList<KeyItem> items) {
        try {
            for (File file : FileUtils2.listFilesInDir(dir, false)) {
                if (file.isDirectory()){
                    continue;
                }

                String name = file.getName();
                // A name with no dot gives -1 here, so substring throws; the catch below then
                // stops the whole directory, and files after it are not loaded.
                int index = name.lastIndexOf(".");
                String substring = name.substring(0, index);

                if (substring.endsWith("_press")) {
                    continue;
                }

                // the comparison result is unused; existing keys are not skipped
                for (KeyItem item : items) {
                    item.key.equals(substring);
                }

                // The pressed image is always expected as <name>_press.png beside the file,
                // whatever the normal file's extension; e.g. attack.webp gives key "attack" and
                // press path .../attack_press.png.
                String path = file.getParent() +"/" +substring+ "_press.png";
                items.add(new KeyItem(substring, file.getPath(), path));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getStyleDir() {
        return STYLE_CONFIG_DIR;
    }

    public static String getStyleConfigFile() {
        return STYLE_CONFIG_FILE;
    }

    /**
     * Rebuilds the key lists from the local style directory only. The first pass reads config.json
     * so that categoryNames is filled before the second pass looks names up. Without a
     * config.json, names from an earlier load stay in the map.
     */
    public static void getServerGameKeyStyleList() {

        // Resetting first keeps repeated rebuilds from appending server keys twice to COMMON_KEYS
        // and FPS_KEYS.
        resetKeyLists();

        try {
            ArrayList<KeyItem> allKeyItems = new ArrayList<>();
            for (File file : FileUtils2.listFilesInDir(STYLE_CONFIG_DIR, false)) {

                if (file.isDirectory()){
                    continue;
                }

                file.getName();
                if (file.getName().equals("config.json")) {
                    loadStyleConfig(file);
                }
            }

            for (File file : FileUtils2.listFilesInDir(STYLE_CONFIG_DIR, false)) {
                if (!file.isDirectory()){
                    continue;
                }

                file.getName();
                // "common" and "fps_gun" extend the built-in sections under their existing
                // headers; any other directory becomes a new section headed by its own TitleItem.
                if (file.getName().equals("common")) {
                    loadKeysFromDir(file.getPath(), COMMON_KEYS);
                }else if (file.getName().equals("fps_gun")) {
                    loadKeysFromDir(file.getPath(), FPS_KEYS);
                }else {
                    HashMap<String, String> stringStringHashMap = categoryNames.get(file.getName());
                    // The app locale's country wins when set, else the system's; with no matching
                    // entry, e.g. country "GB" and no "GB" key, the header falls back to the
                    // directory name.
                    String language = LocaleUtils.getSystemLocale().getCountry();
                    Locale locale = LocaleUtils.getAppLocale();
                    if (locale != null) {
                        language = locale.getCountry();
                    }
                    String categoryName = file.getName();

                    if(stringStringHashMap != null && stringStringHashMap.containsKey(language)){
                        categoryName = stringStringHashMap.get(language);
                    }

                    ArrayList<KeyItem> items = new ArrayList<>();

                    items.add(new KeyItem.TitleItem(categoryName));
                    loadKeysFromDir(file.getPath(), items);
                    allKeyItems.addAll(items);
                }
            }

            // If an exception skips this, ALL_KEYS keeps only the built-in keys set by
            // resetKeyLists.
            ALL_KEYS.clear();
            ALL_KEYS.addAll(COMMON_KEYS);
            ALL_KEYS.addAll(FPS_KEYS);
            ALL_KEYS.addAll(allKeyItems);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onNext performs a blocking download and unzip, so it depends on running on the IO scheduler
     * thread; the list rebuild is posted to the main looper afterwards.
     */
    public static void getServerKeyStyleFile() {
        // A failed mkdir is only logged; the request still goes ahead.
        if (!FileUtils2.createOrExistsDir(STYLE_CONFIG_DIR)) {
            Logger2.infoTagged(LOG_TAG, "create config dir failed.");
        }

        ApiClient.getInstance().getGameKeyFileGlobal().subscribeOn(IoScheduler.io()).subscribe(new ApiObserver<ApiResponse<GameKeyFileBean>>() {
            @Override
            public void onError(@NonNull Throwable throwable) {
                Logger2.formatAndLog(LOG_TAG, "failure pcGameKeyStyleConfig error: " + throwable);
            }

            @Override
            public void onNext(@NonNull ApiResponse<GameKeyFileBean> gameKeyFileBeanApiResponse) {
                Logger2.formatAndLog(LOG_TAG, "success pcGameKeyStyleConfig: " + gameKeyFileBeanApiResponse);

                // A non-success response changes nothing and posts no rebuild.
                if (gameKeyFileBeanApiResponse.isSuccess()) {
                    // With no stored file this stays empty, so any non-empty configValue, or a
                    // null one, fails the comparison below and forces a download.
                    String configFileData = "";
                    if (FileUtils2.isFileExists(getStyleConfigFile())) {
                        configFileData = FileUtils2.readFile(getStyleConfigFile()).toString();
                    }
                    // Equal content skips the download and only rebuilds the lists from what is
                    // already unpacked.
                    if (!configFileData.equalsIgnoreCase(gameKeyFileBeanApiResponse.data.configValue)) {
                        // configKey serves as the archive's download URL.
                        Request downloadRequest = new Request.Builder().url(gameKeyFileBeanApiResponse.data.configKey).build();
                        try (Response downloadResponse = ApiServiceManager.createHttpClient().newCall(downloadRequest).execute()) {
                            if (downloadResponse.isSuccessful()) {
                                InputStream inputStream = Objects.requireNonNull(downloadResponse.body()).byteStream();
                                //save to file
                                FileOutputStream outputStream;
                                File file = new File(getStyleConfigFile());
                                if (file.exists()) {
                                    file.delete();
                                }
                                outputStream = new FileOutputStream(file);
                                // A failed copy is printed and the steps below are skipped, so the
                                // unpacked styles already on disk are kept.
                                try {
                                    // The body is copied in 2048-byte chunks straight into the
                                    // stored file.
                                    byte[] buffer = new byte[2048];
                                    int bytesRead;
                                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                                        outputStream.write(buffer, 0, bytesRead);
                                    }
                                    outputStream.flush();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    return;
                                } finally {
                                    outputStream.close();
                                }

                                // The old unpacked styles are removed before the check, so a
                                // rejected archive leaves no server keys for the rebuild posted
                                // below.
                                if (FileUtils2.isFileExists(getStyleDir())) {
                                    FileUtils2.deleteDir(getStyleDir());
                                }
                                // An unreadable archive makes this throw IOException, caught
                                // below, and then no rebuild is posted.
                                if (entriesStayInDir(file, getStyleDir())) {
                                    ZipFileUtil.unzipFile(file, getStyleDir());
                                } else {
                                    Logger2.infoTagged(LOG_TAG, "style archive has entries outside the style dir.");
                                }
                                // Posted whether the archive was unpacked or rejected, so the
                                // lists always match the directory's current state.
                                new Handler(Looper.getMainLooper()).post(GameKeyViewStyleControl::getServerGameKeyStyleList);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }else {
                        new Handler(Looper.getMainLooper()).post(GameKeyViewStyleControl::getServerGameKeyStyleList);
                    }
                }
            }
        });
    }

    /**
     * Returns true only when every entry, resolved against dir and canonicalized, is dir itself or
     * lies beneath it; an empty archive returns true. E.g. with dir /x/styles, "../a.png" resolves
     * to /x/a.png and gives false.
     */
    private static boolean entriesStayInDir(File zip, String dir) throws IOException {
        String base = new File(dir).getCanonicalPath();
        // getCanonicalPath drops a trailing separator, so one is appended; without it a sibling
        // such as /x/styles2 would pass the startsWith test.
        String basePrefix = base.endsWith(File.separator) ? base : base + File.separator;
        try (ZipFile zipFile = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String target = new File(dir, entries.nextElement().getName()).getCanonicalPath();
                if (!target.equals(base) && !target.startsWith(basePrefix)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static OnKeySelectedListener getListener(GameKeyViewStyleControl obj) {
        return obj.listener;
    }

    /**
     * Wires the back button to hide and fills the grid from ALL_KEYS; call it once per instance,
     * as both constructors do.
     */
    public final void initViews() {
        binding = GameKeyViewStyleControlBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.back.setOnClickListener(this::onCloseClicked);

        // The listener is read at click time, so the one passed to a later show is used; it stays
        // null until show, hence the check.
        KeyStyleAdapter adapter = new KeyStyleAdapter(ALL_KEYS, new Action1<KeyItem>() {
            @Override
            public void invoke(KeyItem iKeyItem) {
                if (getListener(GameKeyViewStyleControl.this) != null) {
                    getListener(GameKeyViewStyleControl.this).onKeySelected(iKeyItem);
                }
            }
        });

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(8, StaggeredGridLayoutManager.VERTICAL);


        binding.recyclerview.setLayoutManager(layoutManager);
        // 10dp split evenly gives every item 5dp padding on each side, so neighbours end up 10dp
        // apart.
        binding.recyclerview.addItemDecoration(new SpaceItemDecoration((int) DensityUtils2.dp2px(10.0F)));
        binding.recyclerview.setAdapter(adapter);
    }


    /**
     * Restores both built-in lists and sets ALL_KEYS to them alone, dropping any server keys; it
     * must match the static initializer entry for entry.
     */
    public static void resetKeyLists(){
        COMMON_KEYS.clear();
        COMMON_KEYS.add(new KeyItem.TitleItem(ResourceUtils.getString(R.string.common_key)));
        COMMON_KEYS.add(new KeyItem("ic_game_key_attack", R.drawable.ic_game_key_attack, R.drawable.ic_game_key_attack_press));
        COMMON_KEYS.add(new KeyItem("ic_game_key_menu", R.drawable.ic_game_key_menu, R.drawable.ic_game_key_menu_press));
        COMMON_KEYS.add(new KeyItem("ic_game_key_switch_weapon", R.drawable.ic_game_key_switch_weapon, R.drawable.ic_game_key_switch_weapon_press));
        COMMON_KEYS.add(new KeyItem("ic_game_key_beg", R.drawable.ic_game_key_beg, R.drawable.ic_game_key_beg_press));
        COMMON_KEYS.add(new KeyItem("ic_game_key_info", R.drawable.ic_game_key_info, R.drawable.ic_game_key_info_press));
        COMMON_KEYS.add(new KeyItem("ic_game_key_task", R.drawable.ic_game_key_task, R.drawable.ic_game_key_task_press));
        COMMON_KEYS.add(new KeyItem("ic_game_key_map", R.drawable.ic_game_key_map, R.drawable.ic_game_key_map_press));
        COMMON_KEYS.add(new KeyItem("ic_game_key_return", R.drawable.ic_game_key_return, R.drawable.ic_game_key_return_press));
        COMMON_KEYS.add(new KeyItem("ic_game_key_scoreboard", R.drawable.ic_game_key_scoreboard, R.drawable.ic_game_key_scoreboard_press));

        FPS_KEYS.clear();
        FPS_KEYS.add(new KeyItem.TitleItem(ResourceUtils.getString(R.string.fps_gun_game)));
        FPS_KEYS.add(new KeyItem("ic_game_key_gun_attack", R.drawable.ic_game_key_gun_attack, R.drawable.ic_game_key_gun_attack_press));
        FPS_KEYS.add(new KeyItem("ic_game_key_crosshair", R.drawable.ic_game_key_crosshair, R.drawable.ic_game_key_crosshair_press));
        FPS_KEYS.add(new KeyItem("ic_game_key_walk", R.drawable.ic_game_key_walk, R.drawable.ic_game_key_walk_press));
        FPS_KEYS.add(new KeyItem("ic_game_key_jump", R.drawable.ic_game_key_jump, R.drawable.ic_game_key_jump_press));
        FPS_KEYS.add(new KeyItem("ic_game_key_run", R.drawable.ic_game_key_run, R.drawable.ic_game_key_run_press));
        FPS_KEYS.add(new KeyItem("ic_game_key_squat_down", R.drawable.ic_game_key_squat_down, R.drawable.ic_game_key_squat_down_press));
        FPS_KEYS.add(new KeyItem("ic_game_key_lay_down", R.drawable.ic_game_key_lay_down, R.drawable.ic_game_key_lay_down_press));
        FPS_KEYS.add(new KeyItem("ic_game_key_bullet", R.drawable.ic_game_key_bullet, R.drawable.ic_game_key_bullet_press));
        FPS_KEYS.add(new KeyItem("ic_game_key_missile", R.drawable.ic_game_key_missile, R.drawable.ic_game_key_missile_press));
        FPS_KEYS.add(new KeyItem("ic_game_key_medical", R.drawable.ic_game_key_medical, R.drawable.ic_game_key_medical_press));
        FPS_KEYS.add(new KeyItem("ic_game_key_delete", R.drawable.ic_game_key_delete, R.drawable.ic_game_key_delete_press));

        ALL_KEYS.clear();
        ALL_KEYS.addAll(COMMON_KEYS);
        ALL_KEYS.addAll(FPS_KEYS);


    }

    /**
     * Stores the listener and places the panel off to the left by the converted screen width, then
     * animates translation back to 0.
     */
    public void show(OnKeySelectedListener listener) {
        this.shown = true;
        this.listener = listener;
        setVisibility(VISIBLE);
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        setX(-DensityUtils2.dpToPx(getContext(), screenWidth));
        animate().translationX(DensityUtils2.dpToPx(getContext(), 0.0F)).start();
    }

    /**
     * Visibility turns GONE only when the slide-out animation ends; until then the panel is still
     * drawn.
     */
    public void hide() {
        this.shown = false;
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        animate().translationX(-DensityUtils2.dpToPx(getContext(), screenWidth)).withEndAction(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        }).start();
    }

    /**
     * A key is either drawable-based (hasIconRes true, iconRes and iconPressRes) or file-based
     * (hasIconRes false, imagePath and pressImagePath); a TitleItem has key "" and every resource
     * 0.
     */
    public static class KeyItem {
        public String key;
        public int iconRes;
        public int iconPressRes;
        public int keyNormalRes;
        public int keyPressRes;
        public int keyDarkRes;
        public int keyActiveRes;
        public int bgNormalRes;
        public int bgPressRes;

        /**
         * convert and the touch listener use this flag to choose between drawable icons and
         * decoding image files.
         */
        public boolean hasIconRes;
        public String imagePath;
        public String pressImagePath;

        /**
         * key is "" rather than null so the equals lookups in findKeyResId and findKeyByName never
         * hit null on title rows.
         */
        public KeyItem() {
            key = "";
        }

        public KeyItem(int iconRes, int iconPressRes, int keyNormalRes, int keyPressRes, int keyDarkRes, int keyActiveRes, int bgNormalRes, int bgPressRes) {
            key = "";
            this.iconRes = iconRes;
            this.iconPressRes = iconPressRes;
            this.keyNormalRes = keyNormalRes;
            this.keyPressRes = keyPressRes;
            this.keyDarkRes = keyDarkRes;
            this.keyActiveRes = keyActiveRes;
            this.bgNormalRes = bgNormalRes;
            this.bgPressRes = bgPressRes;
            hasIconRes = true;
        }


        /**
         * The active state reuses the pressed frame, and the normal background reuses the normal
         * frame.
         */
        public KeyItem(String key, int iconRes, int iconPressRes) {
            this.key = key;
            this.iconRes = iconRes;
            this.iconPressRes = iconPressRes;
            keyNormalRes = R.drawable.key_normal;
            keyPressRes = R.drawable.key_press;
            keyDarkRes = R.drawable.key_dark;
            keyActiveRes = keyPressRes;
            bgNormalRes = keyNormalRes;
            bgPressRes = R.drawable.key_bg_press;
            hasIconRes = true;
        }


        public KeyItem(String key, String imagePath, String pressImagePath) {
            this.key = key;
            this.imagePath = imagePath;
            this.pressImagePath = pressImagePath;
            keyNormalRes = R.drawable.key_normal;
            keyPressRes = R.drawable.key_press;
            keyDarkRes = R.drawable.key_dark;
            keyActiveRes = keyPressRes;
            bgNormalRes = keyNormalRes;
            bgPressRes = R.drawable.key_bg_press;
            hasIconRes = false;
        }

        /**
         * Header row; convert shows only its title and stretches it across all 8 columns.
         */
        public static class TitleItem extends KeyItem {
            public String title;

            public TitleItem(String title) {
                this.title = title;
            }
        }
    }


    /**
     * Each side gets spacing/2 with integer division, so an odd spacing such as 27 gives 13 per
     * side and 26 between items.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing/2;
            outRect.right = spacing/2;
            outRect.top = spacing/2;
            outRect.bottom = spacing/2;
        }
    }

    public class KeyStyleAdapter extends BaseQuickAdapter<KeyItem, BaseViewHolder> {
        public Action1<KeyItem> listener;

        public KeyStyleAdapter(List<KeyItem> data, Action1<KeyItem> listener) {
            super(R.layout.game_key_style_item, data);
            this.listener = listener;
        }

        /**
         * The selection reaches the panel's listener before the panel starts hiding.
         */
        private void onItemClicked(KeyItem item, View v) {
            listener.invoke(item);
            GameKeyViewStyleControl.this.hide();

        }

        @Override
        public void convert(BaseViewHolder holder, KeyItem item) {
            // Title rows show only the title view; key rows show the frame and icon and hide the
            // title.
            if (item instanceof KeyItem.TitleItem) {
                KeyItem.TitleItem titleItem = (KeyItem.TitleItem) item;
                holder.setGone(R.id.key_image, false);
                holder.setGone(R.id.key_center, false);
                holder.setGone(R.id.title, true);
                holder.setText(R.id.title, titleItem.title);

                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                // Makes the header span all 8 columns of the staggered grid, not just one cell.
                params.setFullSpan(true);
            } else {
                holder.setGone(R.id.key_image, true);
                holder.setGone(R.id.key_center, true);
                holder.setGone(R.id.title, false);

                holder.setBackgroundRes(R.id.key_image, item.keyNormalRes);

                // Drawable keys set the icon as the view background; file keys decode the image
                // into the ImageView, and an unreadable file leaves it without a bitmap.
                if (item.hasIconRes) {
                    holder.setBackgroundRes(R.id.key_center, item.iconRes);
                } else {
                    ((ImageView) holder.getView(R.id.key_center)).setImageBitmap(BitmapFactory.decodeFile(item.imagePath));
                }

                // Swaps in the pressed frame and icon on ACTION_DOWN and restores them on UP or
                // CANCEL; file-based icons are decoded from disk again on every change.
                holder.itemView.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            holder.setBackgroundRes(R.id.key_image, item.bgPressRes);
                            if (item.hasIconRes) {
                                holder.setBackgroundRes(R.id.key_center, item.iconPressRes);
                            } else {
                                ((ImageView) holder.getView(R.id.key_center)).setImageBitmap(BitmapFactory.decodeFile(item.pressImagePath));
                            }
                        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            holder.setBackgroundRes(R.id.key_image, item.bgNormalRes);
                            if (item.hasIconRes) {
                                holder.setBackgroundRes(R.id.key_center, item.iconRes);
                            } else {
                                ((ImageView) holder.getView(R.id.key_center)).setImageBitmap(BitmapFactory.decodeFile(item.imagePath));
                            }
                        }
                        // Returning false leaves the event unconsumed, so the click listener set
                        // below still fires.
                        return false;
                    }
                });

                holder.itemView.setOnClickListener(v -> onItemClicked(item, v));
            }
        }
    }
}

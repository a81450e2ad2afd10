/*
 * Keeps a per-package list of game records in memory and mirrors it to the shared LDCache under
 * one key, so that launch counts, statuses and click times survive a reload. Public entry points
 * first find a package's record with query, then either append a new record or change every
 * matching one. Each change builds a fresh mutable list from the current one, edits it, and passes
 * it to setCurrentList, which replaces the field and saves or clears the cache entry.
 * loadCurrentList fills the field from the cache without writing it back, so a caller should run
 * it before the first lookup if stored data should count.
 */
package com.ld.growing.cache;

import com.google.gson.reflect.TypeToken;
import com.ld.growing.GameBean;
import com.ld.growing.LDGameInfo;
import com.ld.smile.cache.ICache;
import com.ld.smile.cache.LDCache;
import com.ld.smile.util.LDLog;
import com.ld.smile.util.LDUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nLDGrowingCacheHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LDGrowingCacheHelper.kt\ncom/ld/growing/cache/LDGrowingCacheHelper\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,210:1\n766#2:211\n857#2,2:212\n1855#2,2:214\n766#2:216\n857#2,2:217\n1855#2,2:219\n766#2:221\n857#2,2:222\n1855#2,2:224\n350#2,7:226\n350#2,7:234\n1#3:233\n*S KotlinDebug\n*F\n+ 1 LDGrowingCacheHelper.kt\ncom/ld/growing/cache/LDGrowingCacheHelper\n*L\n84#1:211\n84#1:212,2\n85#1:214,2\n107#1:216\n107#1:217,2\n108#1:219,2\n130#1:221\n130#1:222,2\n131#1:224,2\n143#1:226,7\n170#1:234,7\n*E\n"})
public final class LDGrowingCacheHelper {

    // Holds the lazily created singleton; getInstance is synchronized on the Companion object, so
    // two threads cannot both see null and build two helpers.
    public static final class Companion {
        @JvmStatic
        @NotNull
        public final synchronized LDGrowingCacheHelper getInstance() {
            if (LDGrowingCacheHelper.instance == null) {
                LDGrowingCacheHelper.instance = new LDGrowingCacheHelper();
            }
            return LDGrowingCacheHelper.instance;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // The one cache key for the whole list; loadCurrentList reads it and setCurrentList writes or
    // clears it.
    @NotNull
    private static final String KEY_GAME_LIST = "KEY_GAME_LIST";

    // Written only inside the synchronized Companion.getInstance; being volatile, the stored
    // reference is visible to all threads.
    private static volatile LDGrowingCacheHelper instance;

    @NotNull
    public static final Companion Companion = new Companion(null);

    // The in-memory list that every lookup and edit reads. It stays null until loadCurrentList
    // finds a non-empty cached list or a setter runs, so query sees no records before then.
    @Nullable
    private List<GameBean> currentListField;

    private LDGrowingCacheHelper() {
    }

    // Only called when query found no record, so it appends without checking for duplicates. The
    // fourth constructor argument is 1, the same count that getOrUpdateStartCount returns for a
    // new package.
    private final void insertStartCount(String packageName, int status) {
        List<GameBean> list;
        List<GameBean> currentList = getCurrentList();
        // A missing list becomes an empty ArrayList, so the add below always has a mutable list to
        // work on.
        if (currentList == null || (list = CollectionsKt.toMutableList(currentList)) == null) {
            list = new ArrayList<>();
        }
        List<GameBean> games = list;
        LDLog.e("LDGrowingCacheHelper -> insertStartCount 之前：" + games.size() + " - " + LDUtil.toJson(games));
        games.add(new GameBean(packageName, status, 0L, 1));
        setCurrentList(games);
        List<GameBean> after = getCurrentList();
        LDLog.e("LDGrowingCacheHelper -> insertStartCount 之后：" + (after != null ? Integer.valueOf(after.size()) : null) + " - " + LDUtil.toJson(getCurrentList()));
    }

    // The fourth constructor argument comes from the status: a status of 2 or more gives 1, so
    // status 3 stores 1 and status 1 stores 0.
    private final void insertStatus(String packageName, int status) {
        List<GameBean> list;
        List<GameBean> currentList = getCurrentList();
        if (currentList == null || (list = CollectionsKt.toMutableList(currentList)) == null) {
            list = new ArrayList<>();
        }
        List<GameBean> games = list;
        LDLog.e("LDGrowingCacheHelper -> insertStatus 之前：" + games.size() + " - " + LDUtil.toJson(games));
        games.add(new GameBean(packageName, status, 0L, status >= 2 ? 1 : 0));
        setCurrentList(games);
        List<GameBean> after = getCurrentList();
        LDLog.e("LDGrowingCacheHelper -> insertStatus 之后：" + (after != null ? Integer.valueOf(after.size()) : null) + " - " + LDUtil.toJson(getCurrentList()));
    }

    // Stores the current time in milliseconds as the third constructor argument, the value that
    // checkGameClickTime later reads back as the click time.
    private final void insertTime(String packageName, int status) {
        List<GameBean> list;
        List<GameBean> currentList = getCurrentList();
        if (currentList == null || (list = CollectionsKt.toMutableList(currentList)) == null) {
            list = new ArrayList<>();
        }
        List<GameBean> games = list;
        LDLog.e("LDGrowingCacheHelper -> insertTime 之前：" + games.size() + " - " + LDUtil.toJson(games));
        games.add(new GameBean(packageName, status, System.currentTimeMillis(), 0));
        setCurrentList(games);
        List<GameBean> after = getCurrentList();
        LDLog.e("LDGrowingCacheHelper -> insertTime 之后：" + (after != null ? Integer.valueOf(after.size()) : null) + " - " + LDUtil.toJson(getCurrentList()));
    }

    // Finds the first record whose package name equals the argument and returns it, or null when
    // the list is missing, empty or has no match.
    private final GameBean query(String packageName) {
        List<GameBean> list;
        LDLog.e("LDGrowingCacheHelper -> query：" + packageName);
        List<GameBean> currentList = getCurrentList();
        if (currentList == null || (list = CollectionsKt.toMutableList(currentList)) == null) {
            list = new ArrayList<>();
        }
        if (list.isEmpty()) {
            return null;
        }
        Iterator<GameBean> it = list.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                // -1 marks that the loop ran out without a match; it is then turned into a null
                // foundIndex rather than used as a list index.
                index = -1;
                break;
            }
            if (Intrinsics.areEqual(it.next().getPackageName(), packageName)) {
                break;
            }
            index++;
        }
        Integer foundIndex = index != -1 ? Integer.valueOf(index) : null;
        if (foundIndex != null) {
            return list.get(foundIndex.intValue());
        }
        return null;
    }

    // Sets the start count on every record with this package name, not only the first, then saves
    // the whole list.
    private final void updateStartCount(String packageName, int startCount) {
        List<GameBean> list;
        List<GameBean> currentList = getCurrentList();
        if (currentList == null || (list = CollectionsKt.toMutableList(currentList)) == null) {
            list = new ArrayList<>();
        }
        List<GameBean> games = list;
        LDLog.e("LDGrowingCacheHelper -> updateStartCount 之前：" + games.size() + " - " + LDUtil.toJson(games));
        ArrayList matches = new ArrayList();
        for (Object obj : games) {
            if (Intrinsics.areEqual(((GameBean) obj).getPackageName(), packageName)) {
                matches.add(obj);
            }
        }
        Iterator it = matches.iterator();
        while (it.hasNext()) {
            ((GameBean) it.next()).setStartCount(startCount);
        }
        // The list is saved even when no record matched, so the cache is rewritten on every call.
        setCurrentList(games);
        List<GameBean> after = getCurrentList();
        LDLog.e("LDGrowingCacheHelper -> updateStartCount 之后：" + (after != null ? Integer.valueOf(after.size()) : null) + " - " + LDUtil.toJson(getCurrentList()));
    }

    // Same pattern as updateStartCount, but every matching record gets the new status.
    private final void updateStatus(String packageName, int status) {
        List<GameBean> list;
        List<GameBean> currentList = getCurrentList();
        if (currentList == null || (list = CollectionsKt.toMutableList(currentList)) == null) {
            list = new ArrayList<>();
        }
        List<GameBean> games = list;
        LDLog.e("LDGrowingCacheHelper -> updateStatus 之前：" + games.size() + " - " + LDUtil.toJson(games));
        ArrayList matches = new ArrayList();
        for (Object obj : games) {
            if (Intrinsics.areEqual(((GameBean) obj).getPackageName(), packageName)) {
                matches.add(obj);
            }
        }
        Iterator it = matches.iterator();
        while (it.hasNext()) {
            ((GameBean) it.next()).setStatus(status);
        }
        setCurrentList(games);
        List<GameBean> after = getCurrentList();
        LDLog.e("LDGrowingCacheHelper -> updateStatus 之后：" + (after != null ? Integer.valueOf(after.size()) : null) + " - " + LDUtil.toJson(getCurrentList()));
    }

    // Stamps every matching record with the current time; the time is read again for each record,
    // so two matches can get slightly different values.
    private final void updateTime(String packageName) {
        List<GameBean> list;
        List<GameBean> currentList = getCurrentList();
        if (currentList == null || (list = CollectionsKt.toMutableList(currentList)) == null) {
            list = new ArrayList<>();
        }
        List<GameBean> games = list;
        LDLog.e("LDGrowingCacheHelper -> updateTime 之前：" + games.size() + " - " + LDUtil.toJson(games));
        ArrayList matches = new ArrayList();
        for (Object obj : games) {
            if (Intrinsics.areEqual(((GameBean) obj).getPackageName(), packageName)) {
                matches.add(obj);
            }
        }
        Iterator it = matches.iterator();
        while (it.hasNext()) {
            ((GameBean) it.next()).setClickTime(System.currentTimeMillis());
        }
        setCurrentList(games);
        List<GameBean> after = getCurrentList();
        LDLog.e("LDGrowingCacheHelper -> updateTime 之后：" + (after != null ? Integer.valueOf(after.size()) : null) + " - " + LDUtil.toJson(getCurrentList()));
    }

    // Runs the callback and records a new click time only when the game was never clicked or the
    // last click is older than timeStampCondition milliseconds. A record that the check lets
    // through gets its time refreshed, and a package with no record gets a new one.
    public final void checkGameClickTime(@NotNull LDGameInfo data, long timeStampCondition, @NotNull Function0<Unit> callback) {
        GameBean query = query(data.getPackageName());
        long clickTime = query != null ? query.getClickTime() : 0L;
        // Example: with timeStampCondition 60000 and a click stored 1000 ms ago, 1000 > 60000 is
        // false, so nothing is recorded and the callback does not run. A click time of 0 always
        // passes.
        if (clickTime == 0 || System.currentTimeMillis() - clickTime > timeStampCondition) {
            if (query == null) {
                insertTime(data.getPackageName(), data.getStatus());
            } else {
                updateTime(data.getPackageName());
            }
            callback.invoke();
        }
    }

    // Removes at most one record, the first with this package name; any later duplicates stay in
    // the list.
    public final void deleteGame(@NotNull String packageName) {
        List<GameBean> list;
        List<GameBean> currentList = getCurrentList();
        if (currentList == null || (list = CollectionsKt.toMutableList(currentList)) == null) {
            list = new ArrayList<>();
        }
        List<GameBean> games = list;
        // An empty list returns here before setCurrentList, so the cache is not touched.
        if (games.isEmpty()) {
            return;
        }
        LDLog.e("deleteGame 之前：" + games.size() + " - " + LDUtil.toJson(games));
        Iterator<GameBean> it = games.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (Intrinsics.areEqual(it.next().getPackageName(), packageName)) {
                break;
            } else {
                index++;
            }
        }
        Integer foundIndex = index != -1 ? Integer.valueOf(index) : null;
        if (foundIndex != null) {
            games.remove(foundIndex.intValue());
        }
        // If the removal left the list empty, setCurrentList clears the cache key instead of
        // saving an empty list.
        setCurrentList(games);
        List<GameBean> after = getCurrentList();
        LDLog.e("deleteGame 之后：" + (after != null ? Integer.valueOf(after.size()) : null) + " - " + LDUtil.toJson(getCurrentList()));
    }

    @Nullable
    public final List<GameBean> getCurrentList() {
        return this.currentListField;
    }

    // Returns the stored count plus one and stores that value. Example: a record with count 3
    // returns 4 and now holds 4; an unknown package returns 1 and gets a new record through
    // insertStartCount.
    public final int getOrUpdateStartCount(@NotNull LDGameInfo game) {
        GameBean query = query(game.getPackageName());
        int startCount = (query != null ? query.getStartCount() : 0) + 1;
        if (query == null) {
            insertStartCount(game.getPackageName(), game.getStatus());
        } else {
            updateStartCount(game.getPackageName(), startCount);
        }
        return startCount;
    }

    // Reads the cached list and makes it current only when it is a non-empty List; otherwise it
    // returns null and leaves the field as it was.
    @Nullable
    public final List<GameBean> loadCurrentList() {
        // The anonymous TypeToken subclass carries the full generic type ArrayList<GameBean>, so
        // the cache can rebuild elements as GameBean rather than as untyped objects.
        Type type = new TypeToken<ArrayList<GameBean>>() {
        }.getType();
        LDCache cache = LDCache.Companion.getInstance();
        Object loadList = cache != null ? cache.loadList(KEY_GAME_LIST, Long.MAX_VALUE, type) : null;
        if (!(loadList instanceof List)) {
            loadList = null;
        }
        // save is false because the list has just come from the cache, so writing it back is not
        // needed.
        if (loadList != null && !((List) loadList).isEmpty()) {
            setCurrentList((List<GameBean>) loadList, false);
            return getCurrentList();
        }
        return null;
    }

    // The public setter always persists; only loadCurrentList uses the non-saving form.
    public final void setCurrentList(@Nullable List<GameBean> list) {
        setCurrentList(list, true);
    }

    // A package with no record is added through insertStatus; otherwise every matching record
    // takes the new status.
    public final void updateGameStatus(@NotNull LDGameInfo data) {
        if (query(data.getPackageName()) == null) {
            insertStatus(data.getPackageName(), data.getStatus());
        } else {
            updateStatus(data.getPackageName(), data.getStatus());
        }
    }

    // Replaces the in-memory list first, then, if save is true, writes it to the cache or clears
    // the key; nothing is written when LDCache.Companion.getInstance returns null.
    private final void setCurrentList(List<GameBean> list, boolean save) {
        this.currentListField = list;
        if (save) {
            // A null or empty list clears the key rather than saving an empty value, so
            // loadCurrentList later returns null for it.
            if (list != null && !list.isEmpty()) {
                LDCache cache = LDCache.Companion.getInstance();
                if (cache != null) {
                    cache.saveList(KEY_GAME_LIST, list);
                }
            } else {
                ICache cache = LDCache.Companion.getInstance();
                if (cache != null) {
                    cache.clear(KEY_GAME_LIST);
                }
            }
        }
    }

    // Static access for Java callers; it hands off to Companion.getInstance, which does the lazy
    // creation.
    @JvmStatic
    @NotNull
    public static final synchronized LDGrowingCacheHelper getInstance() {
        return Companion.getInstance();
    }
}

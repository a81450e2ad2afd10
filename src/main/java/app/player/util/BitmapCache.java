/*
 * Keeps the latest video frame of each player in a memory-bounded LRU cache, keyed by player id
 * and tagged with the orientation it was captured in. cacheSnapshot grabs a frame from the video
 * view and stores it. setSnapshotView later reads that frame back for a container, rotating it to
 * the target orientation, or shows a static placeholder image when nothing is cached. initCache
 * must run before any put, get or remove, because the static cache field stays null until then.
 */
package app.player.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.LruCache;
import android.util.Size;
import android.widget.FrameLayout;

import app.util.ScreenUtils;

import com.ld.playstream.R;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.preview.MyVideoView;
import com.prinono.cloud.view.preview.VideoContainer;

// 播放画面截图缓存
public class BitmapCache {
    public static LruCache<String, CachedBitmap> bitmapCache;

    /**
     * Guards initCache so that repeated calls keep the existing cache and its entries.
     */
    public static boolean initialized = false;
    public static final String TAG = "Cache---BGUtils:";

    public static void putBitmap(String id, CachedBitmap bitmap) {
        bitmapCache.put(id, bitmap);
    }

    public static void cacheSnapshot(Player player, MyVideoView videoView, boolean isLand) {
        if (player == null || videoView == null) {
            return;
        }
        String id = player.getPlayerId();
        // A null frame leaves any earlier snapshot for this id in place.
        Bitmap bitmap = videoView.getBitmap();
        if (bitmap != null) {
            putBitmap(id, new CachedBitmap(isLand, bitmap));
        }
    }

    public static CachedBitmap getBitmap(String id) {
        return bitmapCache.get(id);
    }

    public static void initCache() {
        if (initialized) {
            return;
        }
        // Capacity is a sixth of the heap limit in KB, and sizeOf charges each entry its pixel
        // bytes in KB. With a 256 MB limit the cache holds 43690 KB, which is about five 1080x1920
        // ARGB_8888 frames of 8100 KB each.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024); // 最大分配内存
        int cacheSize = maxMemory / 6; // 设置缓存大小
        bitmapCache = new LruCache<String, CachedBitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, CachedBitmap value) {
                return value.bitmap.getByteCount() / 1024;
            }
        };
        initialized = true;
    }

    public static void removeBitmap(Player player) {
        if (player == null) {
            return;
        }
        String playerId = player.getPlayerId();
        // After removal, a later setSnapshotView for this player shows the placeholder.
        bitmapCache.remove(playerId);
    }

    public static class CachedBitmap {
        public boolean landscape;
        public Bitmap bitmap;

        public CachedBitmap(boolean landscape, Bitmap bitmap) {
            this.landscape = landscape;
            this.bitmap = bitmap;
        }
    }

    // 提供一个旋转Bitmap的辅助方法
    public static Bitmap rotate(Bitmap bm, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Returns a new bitmap, and the cached entry keeps its original orientation, so each call
        // rotates again.
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
    }

    public static void setSnapshotView(Boolean changPlayer, Boolean render, VideoContainer.ContainerListener containerListener, boolean isLand) {
        if (containerListener == null || containerListener.binding == null) {
            return;
        }
        // The key built from deviceId and playerIndex must equal the id cacheSnapshot stored
        // under, or the placeholder branch runs.
        CachedBitmap cachedBitmap = BitmapCache.getBitmap(Player.getPlayerId(containerListener.deviceId, containerListener.playerIndex));
        Bitmap bitmap;
        if (cachedBitmap != null) {
            bitmap = cachedBitmap.bitmap;
            // 根据两者的状态来旋转Bitmap
            if (isLand) {
                // 目标横屏，如果缓存中是竖屏，则逆时针旋转90度
                // 如果缓存中是横屏，则暂不需要旋转
                if (!cachedBitmap.landscape) {
                    bitmap = rotate(bitmap, -90);
                }
            } else {
                // 目标竖屏，如果缓存中是横屏，则顺时针旋转90度
                // 如果缓存中是竖屏，则暂不需要旋转
                if (cachedBitmap.landscape) {
                    bitmap = rotate(bitmap, 90);
                }
            }
            containerListener.binding.snapshotImage.setImageBitmap(bitmap);
        } else {
            if (Player.isWindows(containerListener.playerIndex)) {
                containerListener.binding.snapshotImage.setImageResource(isLand ? R.mipmap.video_switch_win_bg
                        : R.mipmap.video_switch_win_port_bg);
            } else {
                containerListener.binding.snapshotImage.setImageResource(isLand ? R.mipmap.video_switch_bg_land
                        : R.mipmap.video_switch_bg_port);
            }
        }
        // changPlayer and render are unboxed here, so a null Boolean throws.
        if (changPlayer && render && Player.isWindows(containerListener.playerIndex)) {
            // Windows 设备按屏幕尺寸设置截图控件的宽高
            Context context = containerListener.binding.getRoot().getContext();
            Size size = ScreenUtils.getScreenSize(context);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerListener.binding.snapshotImage.getLayoutParams();
            if (isLand) {
                layoutParams.width = size.getWidth();
                // This is integer math: a 1920 px wide screen gives 1920 x 1080, and in portrait a
                // 2400 px tall screen gives 1350 x 2400.
                layoutParams.height = size.getWidth() * 9 / 16;
            } else {
                // 竖屏
                layoutParams.height = size.getHeight();
                layoutParams.width = size.getHeight() * 9 / 16;
            }
        }
    }
}

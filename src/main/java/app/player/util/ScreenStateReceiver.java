/*
 * Forwards screen-on, screen-off and user-present (unlock) broadcasts to a single
 * ScreenStateListener. The constructor builds the filter for those three actions. register and
 * unregister attach and detach the inner receiver on the stored context, and setListener may be
 * called before or after registering.
 */
package app.player.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 屏幕状态接收器
 */
public class ScreenStateReceiver {
    public Context context;
    public IntentFilter filter = null;
    /**
     * Null until setListener is called; broadcasts that arrive while it is null are ignored.
     */
    public ScreenStateListener listener = null;
    
    /**
     * Dispatches on the intent's action string; any other action is ignored.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                //打开屏幕
                if (listener != null) {
                    listener.onScreenOn();
                }
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                //锁屏
                if (listener != null) {
                    listener.onScreenOff();
                }
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                //解锁
                if (listener != null) {
                    listener.onUserPresent();
                }
            }
        }
    };
    
    public ScreenStateReceiver(Context c) {
        this.context = c;
        filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
    }
    
    public void setListener(ScreenStateListener listener) {
        this.listener = listener;
    }
    
    /**
     * Does nothing when context is null, so no broadcasts are ever delivered.
     */
    public void register() {
        if (context != null) {
            context.registerReceiver(receiver, filter);
        }
    }
    
    /**
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered, so call this only once after each successful register.
     */
    public void unregister() {
        if (context != null) {
            context.unregisterReceiver(receiver);
        }
    }
    
    /**
     * 回调接口
     */
    public interface ScreenStateListener {
        //亮屏
        void onScreenOn();

        //锁屏
        void onScreenOff();

        //解锁
        void onUserPresent();
    }
}

package com.prinono.cloud.view.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.ScreenUtils;
import com.ld.cloud.core.LdMessage;
import com.ld.playstream.R;
import com.ld.playstream.databinding.GamePreviewViewBinding;
import com.ld.projectcore.base.BindingFrameLayout;
import com.prinono.cloud.core.control.keyboard.DragFloatMouseView;
import com.prinono.cloud.core.device.GamePlayer;
import com.prinono.cloud.view.preview.DebugInfoPop;
import com.prinono.cloud.view.preview.QuickFloatingView;
import com.prinono.cloud.view.preview.VideoContainer;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;
import com.safedk.android.utils.Logger;

import app.account.ResultCallback;

import org.json.JSONObject;

import ui2.ConfirmDialog;
import app.config2.ResponseCodes;
import app.log.Logger2;
import ub.Analytics;
import app.network.ApiClient;
import zb.PrefsUtils;

public class GamePreviewView extends BindingFrameLayout<GamePreviewViewBinding> implements View.OnGenericMotionListener {
    public final String logTag;
    public Activity activity;
    public Handler handler;

    public View contentView;
    public GameViewModel viewModel;
    public GamePlayer gamePlayer;

    public DragFloatMouseView dragMouseView;
    public GameConfigManager configManager;
    public DebugInfoPop debugInfoPop;
    public boolean guideRequested;
    public int displayMode;
    public QuickFloatingView floatingView;
    public boolean focused;
    public boolean initialized;
    public int state;
    public long lastTime;

    public LdMessage.KeyEvent pendingKeyEvent;

    public VideoContainer.ContainerListener  containerListener;

    public AudioManager audioManager;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener;

    // Fetches the in-game guide banner and shows it unless it was already shown enough times or dismissed.
    public final boolean loadGameGuide() {
        // When this is enabled, no request is made and true is returned.
        if(ResponseCodes.isEnabled()) {
            return true;
        }
        if (guideRequested) {
            return false;
        }
        // Only the low 24 bits of the game id go to the request, e.g. 0x12345678 becomes 0x345678.
        // The method returns true once the request starts; the guide appears later from the
        // callback.
        ApiClient.getInstance().fetchGameGuide((gamePlayer.gameId)&0xFFFFFF, new ResultCallback() {
            @Override
            public void onResult(String data) {
                if(data.isEmpty()){
                    return;
                }
                Logger2.formatAndLog("GamePreviewView--", "getGameGuideInfo:"+ data);
                try {
                    JSONObject jsonObject = new JSONObject(data);

                    // A missing status is accepted; only a present status other than 1 stops here.
                    if (jsonObject.has("status") && jsonObject.getInt("status") != 1) {
                        return;
                    }
                    // The required keys (content, copyColor, guideNumber, guideShowTime,
                    // transparency) throw JSONException when absent. The outer catch then logs it
                    // and nothing is shown.
                    String content =  jsonObject.getString("content");
                    String copyColor =  jsonObject.getString("copyColor");
                    int guideNumber =  jsonObject.getInt("guideNumber");
                    int guideShowTime =  jsonObject.getInt("guideShowTime");
                    int skipType = 1;
                    if (jsonObject.has("skipType")) {
                        skipType = jsonObject.getInt("skipType");
                    }
                    String linkUrl = "";
                    if (jsonObject.has("linkUrl")) {
                        linkUrl = jsonObject.getString("linkUrl");
                    }

                    if (jsonObject.has("qq")) {
                        jsonObject.getString("qq");
                    }
                    String qqOpenUri = "";
                    if (jsonObject.has("qqOpenUri")) {
                        qqOpenUri = jsonObject.getString("qqOpenUri");
                    }
                    String qqTokenKey = "";
                    if (jsonObject.has("qqTokenKey")) {
                        qqTokenKey = jsonObject.getString("qqTokenKey");
                    }

                    // Transparency comes as a string percent, scaled to alpha below, e.g. "80"
                    // gives 0.8.
                    int transparency =  Integer.parseInt(jsonObject.getString("transparency"));

                    // All guide preferences are keyed by device id, a suffix and game id, so each
                    // device and game pair counts separately.
                    String savedContent = PrefsUtils.getString(GamePreviewView.playerOf(GamePreviewView.this).deviceId+"_GAME_GUIDE_CONTENT_"+GamePreviewView.playerOf(GamePreviewView.this).gameId, "");
                    int showCount = PrefsUtils.getInt(GamePreviewView.playerOf(GamePreviewView.this).deviceId+"_GAME_GUIDE_SHOW_"+GamePreviewView.playerOf(GamePreviewView.this).gameId, 0);
                    boolean doNotShow = PrefsUtils.getBoolean(GamePreviewView.playerOf(GamePreviewView.this).deviceId+"_GAME_GUIDE_DONOTSHOW_"+GamePreviewView.playerOf(GamePreviewView.this).gameId, false);
                    // The show limit and the do-not-show flag apply only while the server content
                    // matches the saved content. New content is shown regardless of either, and
                    // the count carries on from its old value.
                    if(savedContent.equals(content)){
                        if(showCount == guideNumber){
                            return;
                        }
                        if(doNotShow == true){
                            return;
                        }
                    }

                    View guideView =  binding.getRoot().findViewById(R.id.game_guide);
                    if(guideView ==null){
                        return;

                    }
                    GamePreviewView.setImeEnabled(GamePreviewView.this, true);
                    TextView contentText = binding.getRoot().findViewById(R.id.game_guide_content);
                    if(contentText !=null){
                        contentText.setText(content);
                        contentText.setTextColor(Color.parseColor(copyColor));
                        contentText.setAlpha(transparency/100f);
                        // These final copies exist because the click listener can only capture
                        // effectively final locals, and the originals are reassigned above.
                        String uri = linkUrl;
                        int type = skipType;
                        String qqOpenUri1 = qqOpenUri;
                        String qqTokenKey1 = qqTokenKey;
                        View.OnClickListener l= new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    Analytics.getInstance().logEvent("click_game_guide", null);

                                    // Skip type 1 opens linkUrl as a view intent. Type 2 builds
                                    // the data URI by appending the token key to qqOpenUri. Any
                                    // other type does nothing.
                                    if(type == 1){
                                        Uri uri1 = Uri.parse(uri);
                                        Intent t = new Intent(Intent.ACTION_VIEW,uri1);
                                        startActivitySafely(GamePreviewView.activityOf(GamePreviewView.this), t);
                                    }else if(type == 2){
                                        Intent i = new Intent();
                                        i.setData(Uri.parse(qqOpenUri1 + qqTokenKey1));
                                        startActivitySafely(GamePreviewView.activityOf(GamePreviewView.this),i);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }

                            public static void startActivitySafely(Activity activity, Intent intent) {
                                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
                                // A null intent is ignored rather than passed to startActivity.
                                if (intent == null) {
                                    return;
                                }
                                activity.startActivity(intent);
                            }
                        };

                        contentText.setOnClickListener(l);
                    }
                    RCheckBox checkBox = binding.getRoot().findViewById(R.id.ckb);
                    RTextView rtv = binding.getRoot().findViewById(R.id.game_guide_close);
                    if(rtv !=null){
                        rtv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(checkBox !=null){
                                    boolean b1 = checkBox.isChecked();
                                    // Only a checked box writes the flag; unchecking never clears
                                    // an earlier true.
                                    if(b1 ==true){
                                        PrefsUtils.putBoolean(GamePreviewView.playerOf(GamePreviewView.this).deviceId+"_GAME_GUIDE_DONOTSHOW_"+GamePreviewView.playerOf(GamePreviewView.this).gameId, b1);
                                    }

                                }
                                guideView.setVisibility(GONE);
                            }
                        });
                    }

                    guideView.setVisibility(VISIBLE);
                    // This auto-hide still runs if the user already closed the guide, which only
                    // sets GONE again. The delay is in seconds, e.g. 5 becomes 5000 ms.
                    GamePreviewView.handlerOf(GamePreviewView.this).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (checkBox !=null) {
                                boolean b1 = checkBox.isChecked();
                                if (b1 == true) {
                                    PrefsUtils.putBoolean(GamePreviewView.playerOf(GamePreviewView.this).deviceId + "_GAME_GUIDE_DONOTSHOW_" + GamePreviewView.playerOf(GamePreviewView.this).gameId, b1);
                                }
                            }
                            guideView.setVisibility(GONE);
                        }
                    }, guideShowTime*1000);

                    // The content and count are saved when the guide is shown, not when it is
                    // closed.
                    PrefsUtils.putString(GamePreviewView.playerOf(GamePreviewView.this).deviceId+"_GAME_GUIDE_CONTENT_"+GamePreviewView.playerOf(GamePreviewView.this).gameId,content);
                    PrefsUtils.putInt(GamePreviewView.playerOf(GamePreviewView.this).deviceId+"_GAME_GUIDE_SHOW_"+GamePreviewView.playerOf(GamePreviewView.this).gameId,showCount+1);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return  true;
    }

    public boolean isMode() {
        return displayMode == 2;
    }


    public final void finishActivity() {
        activity.finish();
    }

    // True when the screen has a 16:9 aspect ratio in either orientation.
    public final boolean isWideScreen() {
        Size size = ScreenUtils.getScreenSize(this.activity);
        int width = size.getWidth();
        int height = size.getHeight();
        float n;
        if (width > height) {
            n = width * 1.0f / height;
        } else {
            n = height * 1.0f / width;
        }
        // The 1e-6 tolerance is tight against the truncated constant. 1920x1080 gives about
        // 1.7777778 (difference about 8e-7, true); 1366x768 gives about 1.7786 (false). A zero
        // height yields Infinity and false.
        return Math.abs(n - 1.777777) < 1.0E-6;
    }

    public final void showRebootDialog() {
        new ConfirmDialog(activity, activity.getString(R.string.sure_to_reboot_computer),
                activity.getString(R.string.cancel), activity.getString(R.string.restart),
                () -> onSettingsClick());
    }

    public final boolean isFocusedState() {
       return  focused;
    }

    public void requestAudioFocus(){
        this.audioFocusListener = type -> onEmptyAction(type);
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(14).setContentType(2).build();
        // AudioFocusRequest exists only from API 26; older devices use the three-argument overload
        // with the same listener instance.
        if (Build.VERSION.SDK_INT >= 26) {
            final AudioFocusRequest r = new AudioFocusRequest.Builder(1).setAudioAttributes(audioAttributes).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(audioFocusListener).build();
            this.audioManager.requestAudioFocus(r);
        } else {
            this.audioManager.requestAudioFocus(this.audioFocusListener, 3, 1);
        }
    }

    public final void refreshGameGuide() {
        loadGameGuide();
    }

    public final void bindFloatCallback() {

        floatingView.setOnFloatCallback(new QuickFloatingView.FloatCallback() {
            @Override
            public void onFloatTap(QuickFloatingView view) {
                GamePreviewView view1 = GamePreviewView.this;
                // The stored field is passed, not the tapped view from the callback argument.
                GamePreviewView.setQuickFloatingView(view1, GamePreviewView.floatingViewOf(view1));
            }

            @Override
            public void onFloatFling(QuickFloatingView view,float velocityX,float velocityY) {
            }


        });
    }

    /**
     * Coordinates are pixels relative to the crosshair's parent, and every call makes it visible.
     */
    public final void setCrossHairPos(int x ,int y) {
        binding.interactionView.overlay.crossHair.setX(x);
        binding.interactionView.overlay.crossHair.setY(y);
        binding.interactionView.overlay.crossHair.setVisibility(View.VISIBLE);
        Logger2.formatAndLog("GamePreviewView--","setCrossHairPos x:" + x +" y:" + y);
    }


    public final void setFillWidths(int lw,int rw) {
        View fillLeftView = contentView.findViewById(R.id.fill_left);
        View fillRightView = contentView.findViewById(R.id.fill_right);
        ViewGroup.LayoutParams lp = fillLeftView.getLayoutParams();
        lp.width = lw;
        ViewGroup.LayoutParams lp1 = fillRightView.getLayoutParams();
        lp1.width = rw;
        // Changing the LayoutParams width fields in place does not relayout by itself, so the
        // layout is requested explicitly. Widths are pixels.
        contentView.requestLayout();

    }
    public interface BoolCallback {
        void onChanged(boolean enabled);
    }


}

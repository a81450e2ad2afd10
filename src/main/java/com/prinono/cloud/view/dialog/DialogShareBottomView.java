/*
 * Bottom sheet that shares an invitation to WeChat or QQ; each button runs its share and then
 * dismisses. The platform value picks the form: 1 sends the summary as plain text, 2 sends a web
 * link with title, summary and logo, and any other value sends nothing. Both WeChat forms go
 * through the shared WXAPI instance. QQ text goes through an explicit intent to the QQ app, and QQ
 * links go through the Tencent SDK.
 */
package com.prinono.cloud.view.dialog;

import app.util.AppContext;
import util.BitmapUtils;
import app.util.ResourceUtils;
import app.util.ToastUtils3;
import app.log.Logger2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.projectcore.base.application.BaseApplication;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.bralavan.connect.WXAPI;

public class DialogShareBottomView extends BottomPopupView {

    public String title;

    public String summary;

    public String targetUrl;

    public int platform;

    /**
     * The invite title and summary are stored as title and summary; targetUrl is used only when
     * platform is 2.
     */
    public DialogShareBottomView(@NonNull Context context, int platform, String inviteTitle, String inviteSummary, String targetUrl) {
        super(context);
        this.title = inviteTitle;
        this.summary = inviteSummary;
        this.platform = platform;
        this.targetUrl = targetUrl;
    }

    private void onShareWechatClick(View view) {
        shareToWechat();
        dismiss();
    }

    private void onShareQqClick(View view) {
        shareToQq();
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.share_wx).setOnClickListener(this::onShareWechatClick);
        findViewById(R.id.share_qq).setOnClickListener(this::onShareQqClick);
    }

    public final void shareToQq() {
        try {
            if (this.platform == 1) {
                // Text mode targets QQ's JumpActivity directly with a send intent. It starts from
                // the application context, which is why FLAG_ACTIVITY_NEW_TASK is set. If QQ is
                // not installed, startActivity throws ActivityNotFoundException, and the catch
                // turns that into a toast.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getContext().getString(R.string.share_benefits));
                intent.putExtra(Intent.EXTRA_TEXT, this.summary);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
                AppContext.appContext.startActivity(intent);
            } else if (this.platform == 2) {
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", BaseApplication.getInstance());
                // Marks the SDK permission as granted before sharing. The SDK instance is created
                // with the application, but shareToQQ is given the popup's context cast to
                // Activity.
                Tencent.setIsPermissionGranted(true);
                Bundle bundle = new Bundle();
                // The bundle carries the title, summary, link, an image URL and the app name under
                // the keys the QQ SDK reads.
                bundle.putInt("req_type", 1);
                bundle.putString("title", this.title);
                bundle.putString("summary", this.summary);
                bundle.putString("targetUrl", this.targetUrl);
                bundle.putString("imageUrl",
                        "https://cdn.example/img/ic_share_logo.png");
                bundle.putString("appName", ResourceUtils.getString(R.string.bralavan));
                mTencent.shareToQQ((Activity) getContext(), bundle, new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                    }

                    @Override
                    public void onError(UiError uiError) {
                        // Only errors are logged; completion, cancel and warnings are ignored.
                        Logger2.formatAndLog("shareToQQ", "shareToQQ ==> " + uiError);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onWarning(int warning) {
                    }
                });
            }
        } catch (ActivityNotFoundException e) {
            ToastUtils3.show(getContext().getString(R.string.failed_to_start_qq));
        }
    }

    public final void shareToWechat() {
        if (this.platform == 1) {
            // In text mode the summary serves as the text object, the message description and the
            // request's transaction value.
            WXTextObject textObject = new WXTextObject();
            textObject.text = summary;
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = textObject;
            msg.description = summary;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = summary;
            req.message = msg;
            // Both forms send to WXSceneSession, a chat conversation.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            WXAPI.getApi().sendReq(req);
        } else if (this.platform == 2) {
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = targetUrl;
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = webpageObject;
            msg.description = summary;
            msg.title = title;

            // The logo drawable is decoded and converted to bytes for the link message's
            // thumbnail.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_logo);
            byte[] bytes = BitmapUtils.toByteArray(bitmap, true);
            msg.thumbData = bytes;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = summary;
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;

            WXAPI.getApi().sendReq(req);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_bottom_share;
    }

}

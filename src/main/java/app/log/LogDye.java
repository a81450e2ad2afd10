/*
 * Tracks one session's codes for five stages, from login to PC notify error, and reports them in
 * order. start must run first, since it creates the status objects, each at 404, that the setters
 * and report dereference. report folds player stream errors in, zeroes the stages after the first
 * one short of readyCode, then sends the codes.
 */
package app.log;

import androidx.annotation.NonNull;

import app.retry.RxHelper;

import com.ld.sdk.account.api.result.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import app.stream.StreamObject;

import app.render.MediaRequest;

import app.network.ApiClient;
import app.network.ApiObserver;

public class LogDye {

    public static final String TAG = "Log--LogDye:";

    public static LogDye INSTANCE = new LogDye();

    public CodeStatus loginStatus; // 登录 code
    public CodeStatus pullStatus; // 拉流 code
    public CodeStatus firstFrameStatus; // firstFrameCode
    public CodeStatus seiStatus; // sei code
    public CodeStatus pcNotifyErrorStatus; //pcNotifyError code
    /**
     * A stage counts as reached only at this code; anything else, including the initial 404, cuts
     * off the stages after it in report.
     */
    public static int readyCode = 1; // 准备好的 code

    /**
     * Session filter set by start; setters called with any other contentId are ignored.
     */
    public long contentId;

    public void report(StreamObject playerItem) {
        for (MediaRequest.MediaRequestItem item : playerItem.request.mediaRequestItems) {
            // Items already handed back to the UI are left out of the error folding.
            if (item.isCallbackToUI) continue;
            // The offset keeps Windows and other players apart: a status of 5 becomes 1005 on
            // Windows and 2005 otherwise; when several items fail, the last one processed wins.
            if (item.player.videoStreamStatus != 0) {
                if (item.player.isWindows()) {
                    INSTANCE.setPCNotifyErrorCode(playerItem.contentId, item.player.videoStreamStatus + 1000);
                } else {
                    INSTANCE.setPCNotifyErrorCode(playerItem.contentId, item.player.videoStreamStatus + 2000);
                }
            }
        }

        // 上报 code 上报当前的状态并修改下一个状态
        List<CodeStatus> logDyeCodeList = new ArrayList<>();
        logDyeCodeList.add(loginStatus);
        logDyeCodeList.add(pullStatus);
        logDyeCodeList.add(firstFrameStatus);
        logDyeCodeList.add(seiStatus);
        logDyeCodeList.add(pcNotifyErrorStatus);
        Logger2.formatAndLog(TAG,"report contentId: %s logDyeCodeList start ==> %s", contentId, logDyeCodeList);

        // 登录异常或失败,修改拉流,firstFrame,seiStatus,pcNotifyErrorStatus 状态
        if (loginStatus.code == 404 || loginStatus.code != readyCode) {
            pullStatus.code = 0;
            firstFrameStatus.code = 0;
            seiStatus.code = 0;
            pcNotifyErrorStatus.code = 0;
        }

        // 拉流异常或失败,修改 firstFrame,seiStatus,pcNotifyErrorStatus 状态
        else if (pullStatus.code == 404 || pullStatus.code != readyCode) {
            firstFrameStatus.code = 0;
            seiStatus.code = 0;
            pcNotifyErrorStatus.code = 0;
        }

        // firstFrame 出现异常 or 未达到 1,修改 seiStatus,pcNotifyErrorStatus 状态
        else if (firstFrameStatus.code == 404 || firstFrameStatus.code != readyCode) {
            seiStatus.code = 0;
            pcNotifyErrorStatus.code = 0;
        }

        // seiStatus 出现异常 or 未达到 1
        else if (seiStatus.code == 404 || seiStatus.code != readyCode) {
            // A pcNotifyError still at 404 or at readyCode is zeroed; a real error is kept and SEI
            // is zeroed instead, so sei 404 with pcNotifyError 1005 sends [1, 1, 1, 0, 1005].
            if (pcNotifyErrorStatus.code == 404 || pcNotifyErrorStatus.code == readyCode) pcNotifyErrorStatus.code = 0;
            // 标记视频流异常
            else seiStatus.code = 0;
        }

        Logger2.formatAndLog(TAG,"report contentId: %s logDyeCodeList end ==> %s", contentId, logDyeCodeList);
        List<Integer> codes = new ArrayList<>();
        for (CodeStatus codeStatus : logDyeCodeList) {
            codes.add(codeStatus.code);
        }
        ApiClient.getInstance().sendDyeMessage(1000, codes).compose(RxHelper.schedulers()).subscribe(new ApiObserver<ApiResponse>() {
            @Override
            public void onNext(@NonNull ApiResponse bean) {
                super.onNext(bean);
                Logger2.formatAndLog(TAG,"report end: %s", bean);
            }
        });
    }

    /**
     * 设置登录状态
     */
    public void setLoginCode(long contentId, int code) {
        if (this.contentId != contentId) return;
        Logger2.formatAndLog(TAG,"setLoginCode contentId: %s code: %s", contentId, code);
        loginStatus.code = code;
    }

    /**
     * 设置拉流状态
     */
    public void setPullCode(long contentId, int code) {
        if (this.contentId != contentId) return;
        Logger2.formatAndLog(TAG,"setPullCode contentId: %s code: %s", contentId, code);
        pullStatus.code = code;
    }

    public void setFirstFrameCode(long contentId, int code) {
        if (this.contentId != contentId) return;
        Logger2.formatAndLog(TAG,"setFirstFrameCode contentId: %s code: %s", contentId, code);
        firstFrameStatus.code = code;
    }

    public void setSeiCode(long contentId, int code) {
        if (this.contentId != contentId) return;
        seiStatus.code = code;
    }

    public void setPCNotifyErrorCode(long contentId, int code) {
        if (this.contentId != contentId) return;
        Logger2.formatAndLog(TAG,"setPCNotifyErrorCode contentId: %s code: %s", contentId, code);
        pcNotifyErrorStatus.code = code;
    }

    public void start(long contentId) {
        this.contentId = contentId;
        Logger2.formatAndLog(TAG,"start contentId: %s", contentId);
        // 404 marks a stage not yet reported; replacing the objects discards the previous
        // session's codes.
        loginStatus = new CodeStatus("login", 404);
        pullStatus = new CodeStatus("pull", 404);
        seiStatus = new CodeStatus("sei", 404);
        firstFrameStatus = new CodeStatus("firstFrame", 404);
        pcNotifyErrorStatus = new CodeStatus("pcNotifyError", 404);
    }

    /**
     * Mutable name and code pair; toString gives the form seen in the report logs, such as [login,
     * 1].
     */
    public static class CodeStatus {
        public String name;
        public int code;

        public CodeStatus(String name, int code) {
            this.name = name;
            this.code = code;
        }

        @Override
        public String toString() {
            return "[" + name + ", " + code + "]";
        }
    }

}

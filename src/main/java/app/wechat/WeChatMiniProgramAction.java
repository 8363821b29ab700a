/*
 * Opens a WeChat mini program for an ad. The WeChat app id and the mini program id both come from
 * the ad's action data, and getActionText supplies the fixed label shown for the action.
 */
package app.wechat;

import android.app.Activity;
import android.os.Handler;

import com.sjm.sjmdsp.adCore.model.SjmDspAdItemData;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.action.AdActionBase;

public class WeChatMiniProgramAction extends AdActionBase {

    public WeChatMiniProgramAction(SjmDspAdItemData adItemData) {
        super(adItemData);
    }

    // Launches the WeChat mini program named by the ad data after a short delay.
    @Override
    public void openMiniProgram(final Activity activity) {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, normally the main thread.
        final Handler handler = new Handler();
        // The launch runs 500 ms later, using the activity that was passed in and captured here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, adItemData.adAction.wechat_appid);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = adItemData.adAction.wechat_mini_id;
                // Always opens the release build of the mini program.
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                wxapi.sendReq(req);
            }
        }, 500);
    }

    @Override
    public String getActionText() {
        return "查看详情";
    }


}

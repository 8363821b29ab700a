/*
 * Base for splash and other full-screen ads that show inside a supplied container and report to a
 * FullScreenAdListener. Subclasses implement loadAd and call onAdStart, onAdExpose, onAdClick, the
 * video callbacks, onAdClose and handleError as events occur. Start, show, click and error events
 * update the one AdLogRecord and push it through onSjmPushLog, while close and video events only
 * notify the listener. Errors go to rewardListener while loading is true and to listener
 * otherwise.
 */
package ad.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.sjm.sjmsdk.adSdk.core.SjmRewardVideoAdAdapter;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import ad.listener.FullScreenAdListener;
import adlog.AdLogRecord;
import adlog.AdLogRecordImpl;
import app.adbase.AdPushLogger;
import ad.AdError;
import util.OnRefreshListener;

public abstract class BaseSplashAd extends AdPushLogger {
    public String posId;
    public String slotId;
    public WeakReference<Activity> activityRef;
    public FullScreenAdListener listener ;
    public boolean closed = false,loading;
    public AdLogRecord report;
    public String requestId;
    public SjmRewardVideoAdAdapter.c_2 rewardListener;
    /**
     * Read by onAdExpose to decide whether the listener hears about exposure; defaults to 0 until
     * setAdType changes it.
     */
    public int adType = 0;
    /**
     * Kept for subclasses to show the ad in; this class never reads it.
     */
    public ViewGroup container;

    public BaseSplashAd(Activity activity, ViewGroup container, String slotId, FullScreenAdListener listener){
        this.activityRef = new WeakReference<>(activity);
        this.slotId = slotId;
        this.listener = listener;
        report = new AdLogRecordImpl(posId,slotId);
        report.adType = "Native";
        this.container = container;
    }
    abstract public void loadAd();
    public void setAdType(int t) {
        adType = t;
    }

    public void setLoading(boolean b) {
        loading = b;
    }
    public void setClosed(boolean b) {
        closed = b;
    }

    public Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    /**
     * Clears loading so that later errors go to listener, but logs no event.
     */
    public void onAdClose() {
        loading = false;
        if (listener != null) {
            listener.onSjmAdClose();
        }
    }
    public static HashSet<Integer> ignoredErrorCodes;
    /**
     * While loading, listener is skipped and rewardListener receives the error with the requestId
     * from onAdStart. Codes 5013, 5004, 5005, 5009, 5021 and 40020 are passed with 0, and code
     * 6000 with whichever of four message substrings matches first. Either branch logs
     * "code:message" as Event_Error.
     */
    public void handleError(AdError e) {
        if (loading) {
            if(getIgnoredErrorCodes().contains(e.getErrorCode()))
            {
                com.sjm.sjmsdk.core.config.a_2.s().b(slotId,e.getErrorCode(),0);
            }
            if(e.getErrorCode()==6000)
            {
                String message = e.getErrorMsg();
                // Tested in order, so a message holding "100133" and "100126" passes only 100133.
                if(message.contains("100133")){
                    com.sjm.sjmsdk.core.config.a_2.s().b(slotId,6000,100133);
                }else if(message.contains("100135")){
                    com.sjm.sjmsdk.core.config.a_2.s().b(slotId,6000,100135);
                }else if(message.contains("100126")){
                    com.sjm.sjmsdk.core.config.a_2.s().b(slotId,6000,100126);
                }else if(message.contains("106001")){
                    com.sjm.sjmsdk.core.config.a_2.s().b(slotId,6000,106001);
                }

            }
            report.setEvent("Event_Error",e.getErrorCode()+":"+e.getErrorMsg());
            super.onSjmPushLog(getActivity(),report);
            if (rewardListener != null) {
                rewardListener.w(slotId, requestId, e);
            }
        }else{
            if (listener != null) {
                listener.onSjmAdError(e);
            }
            report.setEvent("Event_Error",e.getErrorCode()+":"+e.getErrorMsg());
            super.onSjmPushLog(getActivity(),report);
        }
    }
    public void onAdExpose() {
        // The listener is told of exposure only when isEnabled accepts adType, yet the Event_Show
        // record below is pushed in every case.
        if (OnRefreshListener.isEnabled(adType)) {
            if (listener != null) {
                listener.onSjmAdExpose();
            }
        }
        report.setEvent("Event_Show","onSjmAdShow");
        super.onSjmPushLog(getActivity(),report);
    }
    /**
     * Video start and end are forwarded to the listener without being logged.
     */
    public void onVideoStart() {
        if (listener != null) {
            listener.onSjmAdVideoStart();
        }
    }
    public void onVideoEnd() {
        if (listener != null) {
            listener.onSjmAdVideoEnd();
        }
    }
    /**
     * Notifies first, then logs Event_Click, so the listener still runs if logging fails.
     */
    public void onAdClick(){
        if (listener != null) {
            listener.onSjmAdClicked();
        }
        report.setEvent("Event_Click","onSjmAdClick");
        super.onSjmPushLog(getActivity(),report);
    }
    /**
     * Stores requestId for later error forwarding; if an error arrives before this call, null is
     * passed on.
     */
    public void onAdStart(String requestId,String reqId) {
        this.requestId = requestId;
        report.requestId = requestId;
        report.reqId = reqId;
        report.setEvent("Event_Start","onSjmAdStart");
        super.onSjmPushLog(getActivity(),report);
    }
    public void setRewardListener(SjmRewardVideoAdAdapter.c_2 rewardListener) {
        this.rewardListener = rewardListener;
    }

    /**
     * Builds the static set once on first use; every instance of this class then shares it.
     */
    public final HashSet<Integer> getIgnoredErrorCodes() {
        if (ignoredErrorCodes == null) {
            ignoredErrorCodes = new HashSet<>();
            ignoredErrorCodes.add(5013);
            ignoredErrorCodes.add(5004);
            ignoredErrorCodes.add(5005);
            ignoredErrorCodes.add(5009);
            ignoredErrorCodes.add(5021);
            ignoredErrorCodes.add(40020);
        }
        return ignoredErrorCodes;
    }
}

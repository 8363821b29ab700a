/*
 * Base for native express ads that load a list of creatives, keeping the slot, a weak activity
 * reference, the load listener and one AdLogRecord reused for every event. Subclasses call
 * onAdStart when a request begins, onAdLoaded2 with the results and handleError on failure, and
 * each updates report and pushes it through the inherited onSjmPushLog. The loading flag decides
 * who hears about errors: rewardListener while it is true, the load listener otherwise.
 */
package ad.base;

import android.app.Activity;

import com.sjm.sjmsdk.adSdk.core.SjmRewardVideoAdAdapter;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;

import ad.listener.NativeAdForwarder;
import ad.listener.NativeAdsLoadListener;
import adlog.AdLogRecord;
import adlog.AdLogRecordImpl;
import app.adbase.AdPushLogger;
import ad.AdError;

public abstract class BaseNativeExpressAd extends AdPushLogger {
    public String posId;
    public String slotId;
    /**
     * Held weakly so this object does not keep the activity alive; getActivity returns null once
     * it has been collected.
     */
    public WeakReference<Activity> activityRef;
    public NativeAdsLoadListener listener ;
    public boolean exposed = false,loading;
    public AdLogRecord report;
    public String requestId;
    public SjmRewardVideoAdAdapter.c_2 rewardListener;
    public abstract void onAdEvent(int event);

    public BaseNativeExpressAd(Activity activity, String slotId, NativeAdsLoadListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.slotId = slotId;
        this.listener = listener;
        report = new AdLogRecordImpl(posId,slotId);
        report.adType = "Native";
    }
    public void setRewardListener(SjmRewardVideoAdAdapter.c_2 rewardListener) {
        this.rewardListener = rewardListener;
    }

    /**
     * While loading, the error goes to rewardListener with the stored requestId and listener is
     * not called; otherwise listener gets it. Both branches log "code:message" as Event_Error, so
     * code 5004 with message "x" logs "5004:x".
     */
    public void handleError(AdError e) {
        if (loading) {
            if(getIgnoredErrorCodes().contains(e.getErrorCode()))
            {
                com.sjm.sjmsdk.core.config.a_2.s().b(slotId,e.getErrorCode(),0);
            }
            // Substrings are tested in order and only the first match is passed on, so a message
            // holding both "100135" and "106001" passes 100135, and a message with none passes
            // nothing.
            if(e.getErrorCode()==6000)
            {
                String message = e.getErrorMsg();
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
    /**
     * Call this before any error so that requestId is set when handleError hands it to
     * rewardListener; report keeps both ids for later events.
     */
    public void onAdStart(String requestId,String reqId) {
        this.requestId = requestId;
        report.requestId = requestId;
        report.reqId = reqId;
        report.setEvent("Event_Start","onSjmAdStart");
        super.onSjmPushLog(getActivity(),report);
    }
    public void onAdLoaded2(List<NativeAdForwarder> advertisements) {
        // Cleared before notifying, so a later handleError call reaches listener instead of
        // rewardListener.
        loading = false;
        if (listener != null) {
            listener.onSjmAdsLoaded(advertisements);
        }
        report.setEvent("Event_Show","onSjmAdShow");
        super.onSjmPushLog(getActivity(),report);
    }

    public void setExposed(boolean b) {
        exposed = b;
    }

    public Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    public void setLoading(boolean b) {
        loading = b;
    }
    /**
     * Static, so it is built once and shared by every instance of this class; getIgnoredErrorCodes
     * fills it on the first call.
     */
    public static HashSet<Integer> ignoredErrorCodes;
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

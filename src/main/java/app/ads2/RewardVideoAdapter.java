/*
 * Adapts an MBridge reward video handler, taken from MBridgeSDKManager, to the
 * SjmRewardVideoAdAdapter contract. getOrCreateHandler creates the handler lazily; destroy drops
 * it, and applyConfig rebuilds it when the unit id changes. ready is set only on video load
 * success and cleared by loadAd, a show or a unit change, so canShow allows one show per
 * successful load. SDK callbacks become notify* calls; load success and close are also passed to
 * reportLoad and reportClose.
 */
package app.ads2;

import android.app.Activity;

import ad.AdError;
import ad.AdParams;

import app.adbase.AdConfigCallback;

import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.sjm.sjmsdk.adSdk.core.SjmRewardVideoAdAdapter;
import com.sjm.sjmsdk.adSdk.mtg.MBridgeSDKManager;

import org.json.JSONObject;

public class RewardVideoAdapter extends SjmRewardVideoAdAdapter implements RewardVideoListener, AdConfigCallback {
    public String unitId = "";
    public boolean ready = false;
    public MBRewardVideoHandler rewardVideoHandler;
    /**
     * Kept so setUpHandler can reapply the sound choice to a handler rebuilt after a unit change.
     */
    private final boolean videoVolumeOn;

    public RewardVideoAdapter(Activity activity, String posId, String unitId, AdParams adParams, boolean volumeOn) {
        super(activity, posId, adParams, volumeOn);
        this.unitId=unitId;
        this.videoVolumeOn = volumeOn;
        setUpHandler();
    }

    /** Builds the handler for unitId and sets this adapter as its listener, the volume and reward plus. */
    private void setUpHandler() {
        getOrCreateHandler().setRewardVideoListener(this);
        // Volume on maps to 2 and off to 1, so the video plays muted when volumeOn is false.
        getOrCreateHandler().playVideoMute(videoVolumeOn ? 2 : 1);
        getOrCreateHandler().setRewardPlus(true);
    }

    @Override
    public boolean hasShown() {
        return false;
    }

    @Override
    public void applyConfig(JSONObject config) {
        if (config != null) {
            try {
                String previousUnitId = this.unitId;
                // getString throws if unitID is missing, so the catch below leaves unitId and the
                // handler unchanged.
                this.unitId = config.getString("unitID");
                // A rebuild happens only for an existing handler with a new unit, e.g. "a" to "b";
                // with no handler yet the next getOrCreateHandler already uses the new id.
                if (this.rewardVideoHandler != null && !this.unitId.equals(previousUnitId)) {
                    this.ready = false;
                    this.rewardVideoHandler = null;
                    setUpHandler();
                }
            } catch (Exception e) {
            }
        }
    }

    public final MBRewardVideoHandler getOrCreateHandler() {
        if (this.rewardVideoHandler == null) {
            String currentUnitId = this.unitId;
            // The manager supplies the handler for posId and the unit id current at this moment;
            // later unit changes need the reset in applyConfig.
            this.rewardVideoHandler = MBridgeSDKManager.getInstance().getRewardVideoHandler(getActivity(), posId, currentUnitId);
        }

        return this.rewardVideoHandler;
    }

    public final boolean canShow() {
        if (this.ready && getOrCreateHandler() != null) {
            return true;
        }
        // Showing before a successful load reports error 999001 and returns false.
        notifyError(new AdError(999001,
                "成功加载广告后再进行广告展示！"));
        return false;
    }

    @Override
    public void destroy() {
        if (this.rewardVideoHandler != null) {
            this.rewardVideoHandler = null;
        }
    }

    @Override
    public void loadAd() {
        // Clearing ready first keeps a show from being accepted while a reload is in flight.
        this.ready = false;
        getOrCreateHandler().load();
    }

    public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        reportClose(posId);
        notifyClose();
    }

    public void onAdShow(MBridgeIds mBridgeIds) {
        notifyShow();
    }

    public void onEndcardShow(MBridgeIds mBridgeIds) {
    }

    public void onLoadSuccess(MBridgeIds mBridgeIds) {
    }

    public void onShowFail(MBridgeIds mBridgeIds, String message) {
        notifyError(new AdError(1002, message));
    }

    public void onVideoAdClicked(MBridgeIds mBridgeIds) {
        notifyClick();
    }

    public void onVideoComplete(MBridgeIds mBridgeIds) {
        notifyVideoComplete();
    }

    public void onVideoLoadFail(MBridgeIds mBridgeIds, String message) {
        // Load failure uses code 1002, the same code as show failure.
        notifyError(new AdError(1002, message));
    }

    public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
        this.ready = true;
        reportLoad(posId);
        notifyLoaded();
    }

    @Override
    public void showAD() {
        if (canShow()) {
            getOrCreateHandler().show("1");
            // Clearing ready means a second showAD without another load fails canShow.
            this.ready = false;
            super.startShowAd();
        }
    }

    @Override
    public void showAD(Activity activity) {
        // Behaves the same as showAD(); the Activity argument is not used.
        if (canShow()) {
            getOrCreateHandler().show("1");
            this.ready = false;
            super.startShowAd();
        }
    }

    @Override
    public long getExpireTimestamp() {
        return 0;
    }
}

/*
 * Wraps the Yandex Mobile Ads SDK as a runtime extension that shows banner, interstitial and
 * rewarded ads when actions fire. action dispatches by number to private helpers. Each helper
 * replaces and destroys any earlier ad of its kind, attaches a listener and requests a load. SDK
 * callbacks set one boolean flag and push the matching condition event. condition returns that
 * flag and clears it. Load failures keep the SDK's description in currentError, which the single
 * expression returns. createRunView only starts SDK initialization, and ad requests never wait for
 * its callback.
 */
package Extensions;

import Actions.CActExtension;

import Conditions.CCndExtension;

import Expressions.CValue;

import RunLoop.CCreateObjectInfo;

import Runtime.MMFRuntime;

import Services.CBinaryFile;

import android.util.Log;
import android.widget.RelativeLayout;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

public class CRunYandexAds extends CRunViewExtension {

    /**
     * These flags are shared by all three ad kinds, so a banner load and an interstitial load both
     * set the same loaded flag, and condition cannot tell which ad raised it.
     */
    public boolean loaded = false;
    public boolean failed = false;
    public boolean clicked = false;
    public boolean dismissed = false;
    public boolean rewarded = false;

    /**
     * Each condition number is also the event code passed to pushEvent. CND_LAST is the count
     * returned by getNumberOfConditions, so a new condition must be numbered below it and CND_LAST
     * raised by one.
     */
    public static final int CND_LOADED=0;
    public static final int CND_FAILED=1;
    public static final int CND_CLICKED=2;
    public static final int CND_DISMISSED=3;
    public static final int CND_REWARDED=4;
    public static final int CND_LAST=5;

    /**
     * These are the action numbers matched in action; unmatched numbers do nothing.
     */
    public static final int ACT_BANNER_SHOW=0;
    public static final int ACT_INTERS_SHOW=1;
    public static final int ACT_REWARD_SHOW=2;
    public static final int ACT_AGE_USER=3;

    public static final int EXPERROR=0;

    /**
     * Cleared at the start of every ad request and set on a load failure, so an empty string means
     * no failure since the last request.
     */
    private String currentError = "";
    /**
     * One CValue is reused by expError, so each call overwrites the value handed back by the call
     * before.
     */
    private CValue expRet = new CValue(0);
    private BannerAdView mBannerAdView;
    private InterstitialAd mInterstitialAd;
    private RewardedAd mRewardedAd;

    @Override
    public int getNumberOfConditions() {
        return CND_LAST;
    }

    @Override
    public void createRunView(CBinaryFile file, CCreateObjectInfo cob, int version) {

        // Initialization runs asynchronously, and its completion is only logged; no flag records
        // it.
        MobileAds.initialize(MMFRuntime.inst, new InitializationListener() {
            @Override
            public void onInitializationCompleted() {
                Log.d("Yandex", "SDK initialized");
            }
        });
    }

    @Override
    public void destroyRunObject(boolean fast) {

        setView(null);

        // The banner is the only ad added to the container, so it alone has to be removed from the
        // layout before it is destroyed.
        if (mBannerAdView != null) {
            MMFRuntime.inst.container.removeView(mBannerAdView);
            mBannerAdView.destroy();
        }

        if (mInterstitialAd != null)
            mInterstitialAd.destroy();

        if (mRewardedAd != null)
            mRewardedAd.destroy();
    }

    @Override
    public void pauseRunObject()
    {

    }

    @Override
    public void continueRunObject()
    {

    }

    private void rewardedAd(String idReward){

        currentError = "";

        Log.d("load rewarded ad!", "please wait!");

        // Only one rewarded ad is kept: a repeated action destroys the earlier one, even if it is
        // still loading or showing.
        if (mRewardedAd != null)
            mRewardedAd.destroy();

        mRewardedAd = new RewardedAd(MMFRuntime.inst);

        mRewardedAd.setAdUnitId(idReward);

        AdRequest adRequest = new AdRequest.Builder().build();

        mRewardedAd.setRewardedAdEventListener(new RewardedAdEventListener() {
            @Override
            public void onAdLoaded() {
                loaded = true;
                // The loaded event is pushed before show is called, and showing follows right
                // away, so one action both loads and displays the ad.
                ho.pushEvent(CND_LOADED, 0);

                mRewardedAd.show();

            }

            @Override
            public void onAdFailedToLoad(AdRequestError error) {
                failed = true;
                ho.pushEvent(CND_FAILED, 0);
                // The description is kept so the error expression can return it after a failed
                // event.
                currentError = error.getDescription();

            }

            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdDismissed() {

                // Dismissal and reward arrive as separate callbacks, so dismissed can become true
                // without rewarded ever being set.
                dismissed = true;
                ho.pushEvent(CND_DISMISSED, 0);
            }

            @Override
            public void onAdClicked() {
                clicked = true;
                ho.pushEvent(CND_CLICKED, 0);
            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {

            }

            @Override
            public void onRewarded(Reward reward) {
                // rewarded is set only here, so a game can grant a reward on this condition alone
                // rather than on dismissal.
                rewarded = true;
                ho.pushEvent(CND_REWARDED, 0);
            }

            @Override
            public void onImpression(ImpressionData impressionData) {

            }
        });

        mRewardedAd.loadAd(adRequest);

    }

    private void bannerShow(String idBanner, int pos, int size){



        currentError = "";

        Log.d("load banner show!", "please wait!");
        // A new banner request first takes the old banner out of the layout and destroys it, so at
        // most one banner is on screen.
        if (mBannerAdView != null) {
            MMFRuntime.inst.container.removeView(mBannerAdView);
            mBannerAdView.destroy();
        }
        mBannerAdView = new BannerAdView(MMFRuntime.inst);

        mBannerAdView.setAdUnitId(idBanner);
        // The size number from the action is passed as the width argument of stickySize.
        mBannerAdView.setAdSize(AdSize.stickySize(MMFRuntime.inst,size));

        // bringToFront runs before the view is added to the container.
        mBannerAdView.bringToFront();
        // Create a new ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        mBannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {

                loaded = true;
                ho.pushEvent(CND_LOADED, 0);
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {

                failed = true;
                ho.pushEvent(CND_FAILED, 0);
                currentError = adRequestError.getDescription();
            }

            @Override
            public void onAdClicked() {

                clicked = true;
                ho.pushEvent(CND_CLICKED, 0);
            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {

            }

            @Override
            public void onImpression(ImpressionData impressionData) {

            }

        });

        // The banner spans the full width with a height that wraps its content. pos picks
        // placement: 0 and 2 centre it, 1 pins it to the top, and 3 pins it to the bottom. Any
        // other value adds no rule, which leaves RelativeLayout's default top-left placement.
        RelativeLayout.LayoutParams bannerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        switch (pos){
            case 0:
                bannerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            break;

            case 1:
                bannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;

            case 2:
                bannerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;

            case 3:
                bannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
        }


        // The view is added to the container before loadAd is called.
        MMFRuntime.inst.container.addView(mBannerAdView, bannerLayoutParams);

        mBannerAdView.loadAd(adRequest);

    }



    private void interstitialAd(String idInters){
        currentError = "";

        Log.d("load intersitial ad!", "please wait!");

        // Same replacement rule as the rewarded ad: the previous interstitial is destroyed before
        // a new one is built.
        if (mInterstitialAd != null)
            mInterstitialAd.destroy();

        // This ad is built from the application context, while the banner and rewarded ads use
        // MMFRuntime.inst directly.
        mInterstitialAd = new InterstitialAd(MMFRuntime.inst.getApplicationContext());

        mInterstitialAd.setAdUnitId(idInters);

        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.setInterstitialAdEventListener(new InterstitialAdEventListener() {
            @Override
            public void onAdLoaded() {
                loaded = true;
                ho.pushEvent(CND_LOADED, 0);

                // As with the rewarded ad, the interstitial is shown as soon as it loads, right
                // after the loaded event is pushed.
                mInterstitialAd.show();

            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                failed = true;
                ho.pushEvent(CND_FAILED, 0);
                currentError = adRequestError.getDescription();

            }

            @Override
            public void onAdShown() {

                 }

            @Override
            public void onAdDismissed() {
                dismissed = true;
                ho.pushEvent(CND_DISMISSED, 0);
            }

            @Override
            public void onAdClicked() {
                clicked = true;
                ho.pushEvent(CND_CLICKED, 0);
            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {

            }

            @Override
            public void onImpression(ImpressionData impressionData) {

            }
        });

        mInterstitialAd.loadAd(adRequest);

    }

    @Override
    public boolean condition(int num, CCndExtension cnd)
    {
        // Each case returns its flag and resets it, so a condition is true once per event. For
        // example, two loads before one check still report true only once. Unknown numbers return
        // false.
        switch(num)
        {
            case CND_LOADED:
            {
                boolean ret=loaded;
                loaded=false;
                return ret;
            }

            case CND_FAILED:
            {
                boolean ret=failed;
                failed=false;
                return ret;
            }

            case CND_CLICKED:
            {
                boolean ret=clicked;
                clicked=false;
                return ret;
            }

            case CND_DISMISSED:
            {
                boolean ret=dismissed;
                dismissed=false;
                return ret;
            }

            case CND_REWARDED:
            {
                boolean ret=rewarded;
                rewarded=false;
                return ret;
            }

        }

        return false;
    }

    @Override
    public void action(int num, CActExtension act)
    {
        switch(num)
        {

            case ACT_BANNER_SHOW:
                actBannerShow(act);
                break;

            case ACT_INTERS_SHOW:
                actIntersShow(act);
                break;

            case ACT_REWARD_SHOW:
                actRewardShow(act);
                break;

            case ACT_AGE_USER:
                actAgeUser(act);
                break;

        }
    }

    /**
     * EXPERROR is the only expression number handled.
     */
    @Override
    public CValue expression(int num)
    {
        switch (num)
        {

            case EXPERROR:
                return expError();
        }

        // Any number other than EXPERROR returns null.
        return null;
    }

    private void actBannerShow(CActExtension act)
    {
        // Parameter 0 is the ad unit id, parameter 1 is the position code read by bannerShow's
        // switch, and parameter 2 is the width passed to stickySize.
        bannerShow(act.getParamExpString(rh, 0), act.getParamExpression(rh, 1), act.getParamExpression(rh, 2));
    }


    private void actIntersShow(CActExtension act)
    {
        // Parameter 0 is the interstitial ad unit id. The ad shows itself once loaded.
        interstitialAd(act.getParamExpString(rh, 0));
    }

    private void actRewardShow(CActExtension act)
    {
        // Parameter 0 is the rewarded ad unit id. The ad shows itself once loaded.
        rewardedAd(act.getParamExpString(rh, 0));
    }

    private void actAgeUser(CActExtension act)
    {
        // Only a value of exactly 1 marks the user as age-restricted; 0, 2 or any other number
        // passes false.
        MobileAds.setAgeRestrictedUser(act.getParamExpression(rh, 0) == 1);
    }

    private CValue expError()
    {
        // The current error text is written into the shared CValue as a string, so the result is
        // empty when no failure has occurred since the last request.
        expRet.forceString(currentError);
        return expRet;
    }

}

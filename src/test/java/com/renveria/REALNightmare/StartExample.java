/*
 * Prints, rather than asserts, what each step yields: the names of the conditions that came true
 * and the Error$ text, for example "Interstitial with no id: Failed; Error$ = "Ad unit id is
 * empty"". The last steps show that a banner click reports Clicked until destroyRunObject, after
 * which it reports nothing.
 */
package com.renveria.REALNightmare;

import Actions.CActExtension;
import Extensions.CRunYandexAds;
import Objects.CExtension;
import RunLoop.CRun;
import Runtime.MMFRuntime;
import com.yandex.mobile.ads.common.MobileAds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the part of the engine that would load a game. It starts Main, creates the ads
 * object, runs each of its actions and, after each, evaluates the events it pushed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    /**
     * Indexed by condition code, so the names must follow the codes' order; a code of 5 or more
     * would throw.
     */
    private static final String[] EVENTS = {"Loaded", "Failed", "Clicked", "Dismissed", "Rewarded"};

    private final CRunYandexAds ads = new CRunYandexAds();
    private final CExtension ho = new CExtension(ads, new CRun());

    @Test
    public void start() {
        // Echoes Robolectric's log, including the SDK's lines, to standard output.
        ShadowLog.stream = System.out;
        // Must come before createRunView and the MMFRuntime.inst reads below.
        Robolectric.buildActivity(Main.class).setup();
        ads.createRunView(null, null, 0);
        run("Banner at the bottom", CRunYandexAds.ACT_BANNER_SHOW, "demo-banner", 3, 320);
        run("Interstitial with no id", CRunYandexAds.ACT_INTERS_SHOW, "");
        run("Interstitial", CRunYandexAds.ACT_INTERS_SHOW, "demo-interstitial");
        run("Rewarded", CRunYandexAds.ACT_REWARD_SHOW, "demo-rewarded");
        run("Age-restricted user 1", CRunYandexAds.ACT_AGE_USER, 1);
        System.out.println("  age-restricted: " + MobileAds.isAgeRestrictedUser());
        // The banner from the first step, kept so it can be clicked again after destroy.
        android.view.View banner = MMFRuntime.inst.container.getChildAt(0);
        banner.performClick();
        report("Click on the banner");
        ads.destroyRunObject(false);
        System.out.println("  banners on screen after destroy: " + MMFRuntime.inst.container.getChildCount());
        banner.performClick();
        report("Click on the banner after destroy");
    }

    private void run(String what, int action, Object... params) {
        ads.action(action, new CActExtension(params));
        report(what);
    }

    /**
     * Draining here means each report shows only the events of its own step.
     */
    private void report(String what) {
        StringBuilder fired = new StringBuilder();
        for (int code : ho.handleEvents())
            fired.append(' ').append(EVENTS[code]);
        System.out.println(what + ":" + fired + "; Error$ = \"" + ads.expression(CRunYandexAds.EXPERROR).getString() + "\"");
    }
}

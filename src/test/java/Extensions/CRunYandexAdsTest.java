/*
 * Drives CRunYandexAds as the engine would, under Robolectric: actions receive their parameters as
 * a CActExtension array, and CExtension.handleEvents then reports which pushed conditions came
 * true, in push order. The SDK classes here answer synchronously, so loads, shows and rewards are
 * all reported before action returns.
 */
package Extensions;

import static Extensions.CRunYandexAds.*;
import static org.junit.Assert.*;

import Actions.CActExtension;
import Objects.CExtension;
import RunLoop.CRun;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import com.renveria.REALNightmare.Main;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.MobileAds;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CRunYandexAdsTest {

    private RelativeLayout container;
    private final CRunYandexAds ads = new CRunYandexAds();
    /**
     * Built after ads because this constructor sets ads.ho and ads.rh.
     */
    private final CExtension ho = new CExtension(ads, new CRun());

    @Before
    public void start() {
        // The activity is set up before createRunView so its container already exists and is
        // attached when the ads object is created.
        container = Robolectric.buildActivity(Main.class).setup().get().container;
        ads.createRunView(null, null, 0);
    }

    /**
     * Also returns conditions left queued by earlier calls that did not drain them, such as
     * banner.
     */
    private List<Integer> act(int num, Object... params) {
        ads.action(num, new CActExtension(params));
        return ho.handleEvents();
    }

    /**
     * Position pos, width 320; the CND_LOADED this pushes stays queued until the next
     * handleEvents.
     */
    private View banner(int pos) {
        ads.action(ACT_BANNER_SHOW, new CActExtension("banner-id", pos, 320));
        return container.getChildAt(container.getChildCount() - 1);
    }

    private static int[] rules(View view) {
        return ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRules();
    }

    @Test
    public void bannerIsAddedAtItsPositionAndLoads() {
        assertTrue(container.isAttachedToWindow());
        assertEquals(List.of(CND_LOADED), act(ACT_BANNER_SHOW, "banner-id", 3, 320));
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof BannerAdView);
        assertEquals(RelativeLayout.TRUE, rules(container.getChildAt(0))[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        View first = container.getChildAt(0);
        // A second banner replaces the first, leaving one child.
        banner(3);
        assertEquals(1, container.getChildCount());
        // The replaced banner's click adds nothing, so only the CND_LOADED queued by the second
        // banner comes out.
        first.performClick();
        assertEquals(List.of(CND_LOADED), ho.handleEvents());
    }

    @Test
    public void bannerPositions() {
        assertEquals(RelativeLayout.TRUE, rules(banner(1))[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(RelativeLayout.TRUE, rules(banner(0))[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(RelativeLayout.TRUE, rules(banner(2))[RelativeLayout.CENTER_IN_PARENT]);
        for (int rule : rules(banner(5)))
            assertEquals(0, rule);
    }

    @Test
    public void creatingTheObjectStartsTheSdk() {
        // Passes because the initialisation listener is called synchronously, so the log exists
        // once the ads object is created.
        assertTrue(ShadowLog.getLogsForTag("Yandex").stream()
                .anyMatch(log -> log.type == Log.DEBUG && log.msg.equals("SDK initialized")));
    }

    @Test
    public void interstitialLoadsThenShows() {
        assertEquals(List.of(CND_LOADED, CND_DISMISSED), act(ACT_INTERS_SHOW, "inters-id"));
    }

    @Test
    public void rewardedLoadsThenShowsAndRewards() {
        // CND_REWARDED lands between the two because the rewarded ad rewards between impression
        // and dismissal.
        assertEquals(List.of(CND_LOADED, CND_REWARDED, CND_DISMISSED), act(ACT_REWARD_SHOW, "reward-id"));
    }

    @Test
    public void onlyOneMarksTheUserAgeRestricted() {
        act(ACT_AGE_USER, 1);
        assertTrue(MobileAds.isAgeRestrictedUser());
        act(ACT_AGE_USER, 0);
        assertFalse(MobileAds.isAgeRestrictedUser());
        act(ACT_AGE_USER, 1);
        // Any value but 1, here 2, clears the flag.
        act(ACT_AGE_USER, 2);
        assertFalse(MobileAds.isAgeRestrictedUser());
    }

    @Test
    public void eachConditionIsTrueOnceAfterItsEvent() {
        // Events stay queued and conditions are read directly: CND_LOADED is raised twice, by the
        // rewarded ad and the banner, yet reads true once, so repeated events do not stack.
        ads.action(ACT_REWARD_SHOW, new CActExtension("reward-id"));
        ads.action(ACT_INTERS_SHOW, new CActExtension(""));
        banner(3).performClick();
        assertEquals(5, ads.getNumberOfConditions());
        // Relies on the condition codes being consecutive from CND_LOADED to CND_REWARDED.
        for (int num = CND_LOADED; num <= CND_REWARDED; num++) {
            assertTrue("condition " + num, ads.condition(num, null));
            assertFalse("condition " + num, ads.condition(num, null));
        }
        assertFalse(ads.condition(CND_LAST, null));
    }

    @Test
    public void errorExpressionReportsOnlyTheLastRequest() {
        assertEquals(List.of(CND_FAILED), act(ACT_INTERS_SHOW, ""));
        assertEquals("Ad unit id is empty", ads.expression(EXPERROR).getString());
        act(ACT_REWARD_SHOW, "reward-id");
        // A later successful request clears the text to empty.
        assertEquals("", ads.expression(EXPERROR).getString());
        assertNull(ads.expression(1));
    }

    @Test
    public void clickedBannerPushesClickedUntilDestroyed() {
        View banner = banner(3);
        // Drains the banner's CND_LOADED so only the click is seen.
        ho.handleEvents();
        banner.performClick();
        assertEquals(List.of(CND_CLICKED), ho.handleEvents());
        ads.destroyRunObject(false);
        banner.performClick();
        assertEquals(List.of(), ho.handleEvents());
    }
}

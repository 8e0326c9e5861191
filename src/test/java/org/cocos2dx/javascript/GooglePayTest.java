/*
 * Robolectric tests that drive GooglePay the way the game's JavaScript does, through
 * AppActivity.StartGooglePay, and then drain the main looper. They check three things: the
 * messages logged under the GooglePay tag, the latest toast, and the scripts that the bridge stub
 * logs instead of running. The billing stub's static OWNED list stands for the purchases the user
 * already owns, so each test seeds it before paying.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.a;
import com.android.billingclient.api.e;
import com.android.billingclient.api.j;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GooglePayTest {
    private GooglePay googlePay;

    @Before
    public void setUp() {
        // OWNED is static, so clearing it here stops purchases seeded by one test from leaking
        // into the next.
        a.OWNED.clear();
        // setup() runs onCreate, which builds googlePay; the tests call its listener methods on
        // that instance directly.
        googlePay = Robolectric.buildActivity(AppActivity.class).setup().get().googlePay;
    }

    private static void pay(String productId) {
        AppActivity.StartGooglePay(productId);
        // idle() runs the tasks queued on the main looper, such as the cancel that the billing
        // stub posts after a flow is launched.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Collects the scripts that the bridge stub logs in place of evaluating them, so the tests can
     * compare the exact calls into the game.
     */
    private static List<String> scripts() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    @Test
    public void startJoinsGooglePayToTheBilling() {
        pay("gold_100");
        assertTrue(logs("GooglePay").contains("获取商品列表"));
    }

    @Test
    public void payLaunchesTheFlowForTheProductAndHearsTheCancel() {
        pay("gold_100");
        List<String> logs = logs("GooglePay");
        assertTrue(logs.contains("发起购买 支付 sku:gold_100"));
        assertTrue(logs.contains("取消支付"));
        ShadowLog.clear();
        // The billing stub drops blank ids from the product query, so an empty id finds no
        // product, and the test expects no launch and no toast.
        pay("");
        assertTrue(logs("GooglePay").stream().noneMatch(msg -> msg.startsWith("发起购买")));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void paidResultShowsTheToastAndCancelShowsNone() {
        pay("");
        // Code 1 with a null list is expected to show no toast, while code 0 with a state-1
        // purchase shows the success text.
        googlePay.onPurchasesUpdated(new e(1, ""), null);
        assertNull(ShadowToast.getLatestToast());
        googlePay.onPurchasesUpdated(new e(0, ""), Arrays.asList(new j(1, "GPA.1", "token1", false)));
        assertEquals("paid successfully, please wait for sending golds", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void purchasedItemIsConsumedAndTheGameTold() {
        pay("");
        googlePay.handlePurchase(new j(1, "GPA.2", "token2", false));
        // Order id GPA.2 and token token2 end up as the two quoted arguments of the single script
        // sent to the game.
        assertEquals(Arrays.asList("window.utils.IosneigouIndexGooglePayUrl('GPA.2','token2' )"), scripts());
    }

    @Test
    public void ownedPurchaseIsDeliveredOnceWhenPayingStarts() {
        // An unacknowledged purchase in state 1 should be consumed, which the stub does by
        // removing it from OWNED, and reported exactly once.
        a.OWNED.add(new j(1, "GPA.3", "token3", false));
        pay("gold_100");
        assertEquals(Arrays.asList("window.utils.IosneigouIndexGooglePayUrl('GPA.3','token3' )"), scripts());
        assertTrue(a.OWNED.isEmpty());
    }

    @Test
    public void acknowledgedAndPendingItemsAreNotConsumedNorToldToTheGame() {
        // One item is already acknowledged and the other is in state 2, so both stay in OWNED and
        // no script is sent.
        a.OWNED.add(new j(1, "GPA.4", "token4", true));
        a.OWNED.add(new j(2, "GPA.5", "token5", false));
        pay("");
        assertEquals(2, a.OWNED.size());
        assertTrue(scripts().isEmpty());
    }
}

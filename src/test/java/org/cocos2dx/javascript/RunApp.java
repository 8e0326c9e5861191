package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The host's part only: starts the app and pays as the game's JavaScript would, for -DproductId. */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity.StartGooglePay(System.getProperty("productId", ""));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Hosts the game and keeps itself in a static, creating and initializing its GooglePay helper in
 * onCreate, so that JavaScript can call the static StartGooglePay with a product id.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    private static AppActivity app;
    GooglePay googlePay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        googlePay = new GooglePay();
        googlePay.Init(this);
    }

    // JS通过反射调用：发起谷歌支付
    public static void StartGooglePay(final String productId) {
        // Needs onCreate to have run first, since that is where app is set.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.googlePay.StartGooglePay(productId);
            }
        });
    }
}

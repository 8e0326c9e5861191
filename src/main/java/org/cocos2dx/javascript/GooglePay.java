/*
 * Drives an in-app purchase for one product id through the billing client. StartGooglePay builds
 * the client once and connects it when needed, then queryProduct looks up the product and launches
 * the purchase flow. Results come back to onPurchasesUpdated, the listener registered while the
 * client is built. Each purchase from there or from queryPurchases goes through handlePurchase,
 * which consumes it and then passes its order id and token to JavaScript on the GL thread. Init
 * must run first, because the activity it stores is used to build the client, launch the flow and
 * show every toast.
 */
package org.cocos2dx.javascript;

import android.widget.Toast;

import com.android.billingclient.api.a;
import com.android.billingclient.api.c;
import com.android.billingclient.api.d;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;
import com.android.billingclient.api.n;

import java.util.List;

// 谷歌支付
public class GooglePay implements l{
    private static final String TAG = "GooglePay"; // 作为log的tag

    /**
     * Built lazily on the first StartGooglePay call and reused afterwards; queryProduct,
     * queryPurchases and handlePurchase dereference it, so they must not run before that call.
     */
    private a mBillingClient;
    private AppActivity app;

    /**
     * Only stores the activity and builds nothing, so calling StartGooglePay without Init would
     * hand a null activity to the client builder and the toasts.
     */
    public void Init(AppActivity activity) {
        this.app = activity;
    }

    public void StartGooglePay(final String productId) {
        android.util.Log.e(TAG, "01—开启谷歌支付");
        if (mBillingClient == null) {
            // The listener passed here is this object, so purchase results arrive in
            // onPurchasesUpdated.
            mBillingClient = a.a(app).a().a(this).b();
        }
        // When a() returns false, the client connects first and the product query waits for the
        // callback. Otherwise, for example on a second purchase in the same session, queryProduct
        // runs at once and queryPurchases is skipped.
        if (!mBillingClient.a()) {
            // 连接google Play服务
            mBillingClient.a(new c() {
                @Override
                public void a() {
                    android.util.Log.e(TAG, "建立连接失败回调");
                    String message = "disconnect with google pay service";
                    Toast.makeText(app, message, Toast.LENGTH_LONG).show();
                }

                @Override
                public void a(e billingResult) {
                    // Only result code 0 goes on: held purchases are queried first, then the
                    // requested product. Any other code just shows the code and the c() text.
                    if (billingResult.a() == 0) {
                        // Ready to pay
                        queryPurchases();
                        queryProduct(productId);
                    } else {
                        android.util.Log.e(TAG, "建立连接成功回调 getResponseCode() ："+billingResult.a()+billingResult.c());
                        String message = String.format("failed to start google pay, code:%d, error:%s", billingResult.a(), billingResult.c());
                        Toast.makeText(app, message, Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            queryProduct(productId);
        }
    }

    // 物品处理
    void handlePurchase(final j purchase) {
        android.util.Log.e(TAG, "03-物品处理");
        // State 1 is consumed unless e() is true; state 2 and any other state are only logged, so
        // nothing reaches JavaScript for them.
        if (purchase.a() == 1) {
            // 未确认过的物品先消耗，成功后通知JS
            if (!purchase.e()) {
                f consumeParams = f.a()
                        .a(purchase.c())
                        .a();
                // Both values are read before the asynchronous call so that the anonymous callback
                // can capture them as final values.
                final String orderId =  purchase.b();
                final String purchaseToken =  purchase.d();
                mBillingClient.a(consumeParams, new g() {
                    @Override
                    public void a(e billingResult, String token) {
                        android.util.Log.e(TAG, "消耗品 Token");
                        // JavaScript is told only after result code 0; on any other code nothing
                        // is reported.
                        if (billingResult.a() == 0) {
                            app.runOnGLThread(new Runnable() { // 切换到GL线程去调用JS回调
                                @Override
                                public void run() {
                                    // Both values go between single quotes; for example, order A1
                                    // and token T9 give IosneigouIndexGooglePayUrl('A1','T9' ).
                                    org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge.evalString("window.utils.IosneigouIndexGooglePayUrl('"+orderId+"','"+purchaseToken+"' )");
                                }
                            });
                        }
                    }
                });
            } else {
                android.util.Log.e(TAG, "已确认过物品");
            }
        } else if (purchase.a() == 2) {
            android.util.Log.e(TAG, "未完成支付");
        } else {
            android.util.Log.e(TAG, "物品处理 getPurchaseState:"+purchase.a());
        }
    }

    // 支付操作回调
    @Override
    public void onPurchasesUpdated(e billingResult, List<j> purchases) {
        android.util.Log.e(TAG, "02-支付操作回调");
        // A code 0 with a null list falls through to the last branch and is only logged; code 1
        // logs a cancel and shows no toast.
        if (billingResult.a() == 0 && purchases != null) {
            android.util.Log.e(TAG, "支付成功");
            String message = "paid successfully, please wait for sending golds";
            Toast.makeText(app, message, Toast.LENGTH_LONG).show();
            for (j purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.a() == 1) {
            android.util.Log.e(TAG, "取消支付");
        } else {
            // Handle any other error codes.
            android.util.Log.e(TAG, "支付操作回调 .getResponseCode()："+billingResult.a());
        }
    }

    // 查询商品并发起购买
    protected void queryProduct(final String productId) {
        // Wraps a single product entry of type inapp in a one-element list, so the query asks only
        // about productId.
        com.google.a.b.c skuList = com.google.a.b.c.a(
                m.b.a().a(productId).b("inapp").a());
        m params = m.a().a(skuList).a();
        mBillingClient.a(params, new i() {
            @Override
            public void a(e billingResult, List<h> skuDetailsList) {
                // A code 0 with an empty list passes this check, but it launches nothing and shows
                // no message.
                if (skuDetailsList != null && billingResult.a() == 0) {
                    android.util.Log.e(TAG, "获取商品列表");
                    for (h skuDetails : skuDetailsList) {
                        android.util.Log.e(TAG, "发起购买 支付 sku:" + skuDetails.b());
                        com.google.a.b.c productDetailsParamsList = com.google.a.b.c.a(
                                d.b.a().a(skuDetails).a());
                        d flowParams = d.a().a(productDetailsParamsList).a();
                        // launch the billing flow
                        e launchResult = mBillingClient.a(app, flowParams);
                        // Only a failed launch is reported here; the outcome of a launched flow
                        // arrives later through onPurchasesUpdated.
                        if (launchResult.a() != 0) {
                            String message = String.format("failed to get product, code:%d, error:%s", launchResult.a(), launchResult.c());
                            Toast.makeText(app, message, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    android.util.Log.e(TAG, "获取商品列表 getResponseCode():" + billingResult.a());
                    String message = String.format("failed to get product, code:%d, error:%s", billingResult.a(), billingResult.c());
                    Toast.makeText(app, message, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Queries with type inapp and sends each returned purchase through handlePurchase;
     * StartGooglePay calls it right after a successful connect.
     */
    public void queryPurchases() {
        mBillingClient.a(n.a().a("inapp")
                .a(), new k() {
            @Override
            public void a(e billingResult, List<j> purchases) {
                // A null list or any code other than 0 shows the code and the c() text in a toast.
                if (purchases != null && billingResult.a() == 0) {
                    for (j purchase : purchases) {
                        handlePurchase(purchase);

                    }
                } else {
                    String message = String.format("failed to query purchase, code:%d, error:%s", billingResult.a(), billingResult.c());
                    Toast.makeText(app, message, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

}

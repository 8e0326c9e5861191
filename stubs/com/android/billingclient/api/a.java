// Stand-in for Google Play Billing's client (not rebuilt): answers unpaid, as nobody pays here.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class a {
    /** The purchases this stand-in owns: none, unless a test puts one here. */
    public static final List<j> OWNED = new ArrayList<>();

    private l listener;
    private boolean ready;

    public static Builder a(Context context) {
        return new Builder();
    }

    public boolean a() {
        return ready;
    }

    public void a(c listener) {
        ready = true;
        listener.a(new e(0, ""));
    }

    public void a(m params, i listener) {
        List<h> products = new ArrayList<>();
        for (m.b product : params.products) {
            if (!product.id.isEmpty()) {
                products.add(new h(product.id));
            }
        }
        listener.a(new e(0, ""), products);
    }

    public e a(Activity activity, d params) {
        // No purchase screen appears in this stub: it answers OK and then always posts a cancel
        // (code 1), unlike Google Play Billing, which reports the user's actual outcome.
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(new e(1, "cancelled"), null));
        return new e(0, "");
    }

    public void a(n params, k listener) {
        listener.a(new e(0, ""), new ArrayList<>(OWNED));
    }

    public void a(f params, g listener) {
        OWNED.removeIf(purchase -> purchase.c().equals(params.token));
        listener.a(new e(0, ""), params.token);
    }

    public static class Builder {
        private final a client = new a();

        public Builder a() {
            return this;
        }

        public Builder a(l listener) {
            client.listener = listener;
            return this;
        }

        public a b() {
            return client;
        }
    }
}

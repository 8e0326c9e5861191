// Stand-in for Google Play Billing's product details.
package com.android.billingclient.api;

public class h {
    private final String id;

    h(String id) {
        this.id = id;
    }

    public String b() {
        return id;
    }
}

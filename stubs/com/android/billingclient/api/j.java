// Stand-in for Google Play Billing's purchase.
package com.android.billingclient.api;

public class j {
    private final int state;
    private final String orderId;
    private final String token;
    private final boolean acknowledged;

    /**
     * Takes its fields directly, unlike the library's purchase, which is parsed from JSON.
     */
    public j(int state, String orderId, String token, boolean acknowledged) {
        this.state = state;
        this.orderId = orderId;
        this.token = token;
        this.acknowledged = acknowledged;
    }

    public int a() {
        return state;
    }

    public String b() {
        return orderId;
    }

    public String c() {
        return token;
    }

    public String d() {
        return token;
    }

    public boolean e() {
        return acknowledged;
    }
}

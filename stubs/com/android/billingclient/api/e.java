// Stand-in for Google Play Billing's result: a response code and a message.
package com.android.billingclient.api;

public class e {
    private final int code;
    private final String message;

    public e(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String c() {
        return message;
    }
}

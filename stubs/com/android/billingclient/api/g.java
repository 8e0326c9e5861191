// Stand-in for Google Play Billing's consume listener.
package com.android.billingclient.api;

public interface g {
    void a(e result, String token);
}

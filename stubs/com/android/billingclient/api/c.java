// Stand-in for Google Play Billing's connection listener.
package com.android.billingclient.api;

public interface c {
    void a();

    void a(e result);
}

// Stand-in for Google Play Billing's purchases listener.
package com.android.billingclient.api;

import java.util.List;

public interface k {
    void a(e result, List<j> purchases);
}

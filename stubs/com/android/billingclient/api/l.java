// Stand-in for Google Play Billing's purchases-updated listener.
package com.android.billingclient.api;

import java.util.List;

public interface l {
    void onPurchasesUpdated(e result, List<j> purchases);
}

// Stand-in for Google Play Billing's purchases query: every owned purchase is answered.
package com.android.billingclient.api;

public class n {
    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        public Builder a(String type) {
            return this;
        }

        public n a() {
            return new n();
        }
    }
}

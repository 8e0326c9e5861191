// Stand-in for Google Play Billing's flow params: nobody reads them, as nobody pays here.
package com.android.billingclient.api;

public class d {
    public static Builder a() {
        return new Builder();
    }

    public static class b {
        public static Builder a() {
            return new Builder();
        }
    }

    public static class Builder {
        public Builder a(Object value) {
            return this;
        }

        public d a() {
            return new d();
        }
    }
}

// Stand-in for Google Play Billing's consume params: the purchase token to consume.
package com.android.billingclient.api;

public class f {
    String token;

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private final f params = new f();

        public Builder a(String token) {
            params.token = token;
            return this;
        }

        public f a() {
            return params;
        }
    }
}

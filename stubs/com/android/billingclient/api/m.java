// Stand-in for Google Play Billing's product query: the products asked for.
package com.android.billingclient.api;

import java.util.List;

public class m {
    List<b> products;

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private final m params = new m();

        public Builder a(List<b> products) {
            params.products = products;
            return this;
        }

        public m a() {
            return params;
        }
    }

    public static class b {
        String id;

        public static Builder a() {
            return new Builder();
        }

        public static class Builder {
            private final b product = new b();

            public Builder a(String id) {
                product.id = id;
                return this;
            }

            /**
             * The product type is ignored in this stub, whereas the library's builder keeps it for
             * the query.
             */
            public Builder b(String type) {
                return this;
            }

            public b a() {
                return product;
            }
        }
    }
}

// Stand-in for Udesk customer-chat SDK cn.udesk.config.UdeskConfig: chat screen settings. The
// Builder keeps the SDK's obfuscated setter names the app calls: o(int) a drawable resource,
// p(int) a colour resource, n(int) a number, a(Product) the product card; all are kept as given.
package cn.udesk.config;

import udesk.core.model.Product;

public class UdeskConfig {
    public final int drawableRes;
    public final int colorRes;
    public final int number;
    public final Product product;

    UdeskConfig(Builder b) {
        drawableRes = b.drawableRes;
        colorRes = b.colorRes;
        number = b.number;
        product = b.product;
    }

    public static class Builder {
        int drawableRes;
        int colorRes;
        int number;
        Product product;

        public Builder o(int drawableRes) {
            this.drawableRes = drawableRes;
            return this;
        }

        public Builder p(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder n(int number) {
            this.number = number;
            return this;
        }

        public Builder a(Product product) {
            this.product = product;
            return this;
        }

        public UdeskConfig build() {
            return new UdeskConfig(this);
        }
    }
}

/*
 * Lazily builds a single shared ProductInfo from fixed local defaults and hands the same instance
 * to every caller. Nothing ever replaces or updates it after the first call.
 */
package app.billing.product;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the product info. No remote config service is linked into this build, so the values are
 * the local defaults: no sale, no unlimited photo scans.
 */
public final class ProductManager {
    /**
     * Null until the first getProductInfo call, then kept for the life of the process.
     */
    private static ProductInfo productInfo;

    private ProductManager() {
    }

    /**
     * Synchronized so that two threads making the first call at once still create only one
     * ProductInfo.
     */
    public static synchronized ProductInfo getProductInfo() {
        if (productInfo == null) {
            Map<String, String> defaults = new HashMap<>();
            defaults.put("casio_sale_off", "");
            // Stored as text so ProductInfo.getBoolean parses it, and it reads as false.
            defaults.put("casio_photo_math_inf_scan", "false");
            productInfo = new ProductInfo(defaults);
        }
        return productInfo;
    }
}

/*
 * Read-only view of a string map of product settings, with lookups by key as raw text or as a
 * parsed boolean flag.
 */
package app.billing.product;

import java.util.Map;

/**
 * Product values by key (sale badge, photo-scan flag).
 */
public class ProductInfo {
    private final Map<String, String> values;

    /**
     * The map is kept as given, not copied, so later changes to it show through the getters.
     */
    public ProductInfo(Map<String, String> values) {
        this.values = values;
    }

    /**
     * A key that is not in the map gives null.
     */
    public String getString(String key) {
        return values.get(key);
    }

    public boolean getBoolean(String key) {
        // Boolean.parseBoolean gives true only for the text "true" in any letter case, so a
        // missing key (null) or any other text reads as false.
        return Boolean.parseBoolean(values.get(key));
    }
}

/*
 * One cached record holding a property map, which populate puts into a map the caller supplies.
 */
package app.storage.file;

import app.data.model.AttributeMap;
import java.io.Serializable;

/**
 * One cached record: the properties it was built from, given back by populate.
 */
public class CacheEntry implements Serializable {
    private final AttributeMap values;

    public CacheEntry(AttributeMap values) {
        this.values = new AttributeMap(values);
    }

    public void populate(AttributeMap map) {
        // Fills the caller's map instead of returning one, so the caller chooses which map
        // receives the values.
        map.putAll(values);
    }
}

/*
 * Checks that the JSON and object file caches each store a CacheEntry for a calculator mode and
 * give it back. Nothing is stored for another mode.
 */
package app.storage.file;

import android.content.Context;

import app.core.mode.CalcModes;
import app.data.model.AttributeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class FileCacheTest {

    @Test
    public void bothCachesKeepAnEntryPerMode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AttributeMap values = new AttributeMap();
        values.put("expression", "1+2");
        values.put("cursor", 3);
        for (BaseFileCache cache : new BaseFileCache[]{
                new JsonFileCache(context, CalcModes.COMPUTE), new ObjectFileCache(context, CalcModes.COMPUTE)}) {
            // A fresh cache has nothing stored and reads null.
            assertNull(cache.read());
            cache.write(new CacheEntry(values));
            AttributeMap read = new AttributeMap();
            // populate copies the entry's values into the given map.
            cache.read().populate(read);
            assertEquals("1+2", read.getString("expression"));
            assertEquals(3, read.getInt("cursor"));
        }
        // STAT has its own entry, still empty after COMPUTE was written.
        assertNull(new JsonFileCache(context, CalcModes.STAT).read());
    }
}

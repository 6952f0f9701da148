/*
 * Checks that BundleSerializer keeps a value in a file named by the bundle, and that reading it
 * with true removes it.
 */
package app.storage.serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import app.data.model.ExpressionList;
import app.expr.tokens.NumberToken;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BundleSerializerTest {

    @Test
    public void aValueKeptOutOfTheBundleComesBackOnce() {
        BundleSerializer serializer = new BundleSerializer(RuntimeEnvironment.getApplication());
        Bundle bundle = new Bundle();
        ExpressionList value = new ExpressionList(new NumberToken("12.5"));
        // The bundle holds a file path under the key, as the exists check below reads it.
        serializer.write(bundle, "history", value);

        assertEquals(value, serializer.read(bundle, "history", ExpressionList.class, true));
        // Reading with true deleted the file, so a second read gives null, as does a key never
        // written.
        assertFalse(new File(bundle.getString("history")).exists());
        assertNull(serializer.read(bundle, "history", ExpressionList.class, false));
        assertNull(serializer.read(bundle, "other", ExpressionList.class, false));
    }
}

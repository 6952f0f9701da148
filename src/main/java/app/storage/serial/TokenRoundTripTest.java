/*
 * Checks that TokenWriter and TokenReader invert each other across a real file. The list is
 * written to an AttributeMap, rendered as JSON text into a temp file, read back as text, parsed
 * and deserialized; the result must match the original in string form, in size and token by token,
 * children included.
 */
package app.storage.serial;

import app.data.model.AttributeMap;
import app.data.model.ExpressionList;
import app.data.model.json.JsonWriter;
import app.expr.token.Token;

import java.io.File;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import org.apache.commons.io.FileUtils;

/**
 * Round trip test: writes the tokens to a temporary JSON file, reads them back
 * and checks that every token compares equal to the original one.
 */
public class TokenRoundTripTest {
    private RoundingMode roundingMode;
    private BigInteger bigInteger;

    /**
     * Uses a.equals, so a null first argument throws NullPointerException; int arguments are
     * boxed, so equal values compare equal.
     */
    private void assertEquals(Object a, Object b) {
        if (!a.equals(b))
            throw new RuntimeException(a + " not equal to " + b);
    }

    @SuppressWarnings("unchecked")
    public void testRoundTrip(ExpressionList list) {
        try {
            Serializer<AttributeMap> tokenWriter = new TokenWriter();
            AttributeMap map = new AttributeMap();
            tokenWriter.write(list, map);

            JsonWriter jsonWriter = new JsonWriter(map);

            // The suffix has no leading dot, so the file name simply ends in json.
            File file = File.createTempFile("expressionWriterTest", "json");
            FileUtils.writeStringToFile(file, jsonWriter.toString(), StandardCharsets.UTF_8);

            Deserializer<AttributeMap> deserializer = new TokenReader();
            String string = FileUtils.readFileToString(file, StandardCharsets.UTF_8);
            // The file is removed once its text is in memory; parsing works on the string.
            file.delete();

            JsonWriter jsonReader = new JsonWriter(string);

            map = jsonReader.parse();
            ExpressionList read = deserializer.read(new AttributeMap(map));
            assertEquals(read.toString(), list.toString());
            assertEquals(read.size(), list.size());
            for (int i = 0; i < read.size(); i++) {
                Token currentToken = read.get(i);
                Token origin = list.get(i);
                assertEquals(currentToken.compareWith(origin), 0);
                assertEquals(currentToken.getChildren().compareWith(origin.getChildren()), 0);
            }
        } catch (Exception ex) {
            // Assertion failures are RuntimeExceptions too, so they arrive wrapped here alongside
            // I/O and parse errors.
            throw new RuntimeException(ex);
        }
    }
    
    public Throwable getFailure() { return null; }
    private IncompatibleClassChangeError lastError() { return null; }
    public NoClassDefFoundError pendingError() { return null; }
}

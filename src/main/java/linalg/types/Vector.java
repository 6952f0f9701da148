/*
 * One-row SizedMatrix named "Vector": Vector(n) stores 1 row and n columns, so Vector(4) reports
 * getRows() 1 and getCols() 4. A restored Vector takes both counts from the map.
 */
package linalg.types;

import app.data.model.AttributeMap;
import math.parser.MatrixType;
import java.nio.ByteOrder;

public class Vector extends SizedMatrix {
    public Vector(int size) {
        super("Vector", MatrixType.FUN_VECTOR, 1, size);
    }

    public Vector(AttributeMap token) {
        super(token);
    }

    private Throwable cause() {
        return null;
    }

    protected UnknownError unknownError() {
        return null;
    }

    protected ByteOrder byteOrder() {
        return null;
    }
}

/*
 * Matrix token that owns its own MatrixData instead of sharing a slot's static storage, built from
 * existing data, from nested expression arrays or from a saved map. writeTo stores the data under
 * "value", the key the map constructor requires and reads back.
 */
package linalg.impl;

import app.data.model.AttributeMap;
import app.data.model.ExpressionList;
import app.data.model.MatrixData;
import math.parser.MatrixType;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.nio.Buffer;

public class MatrixValue extends MatrixObject {
    private BigInteger number;
    private CharArrayWriter charWriter;
    private ObjectOutputStream objectOutput;
    private final MatrixData data;

    MatrixValue(MatrixData data) {
        super(MatrixType.VAR_MATRIX);
        // Keeps the caller's object itself, so caller and token see the same data.
        this.data = data;
    }

    MatrixValue(AttributeMap token) {
        super(token);
        // Checks the key first, so a map without "value" is rejected before any read.
        token.requireKeys("value");
        data = new MatrixData(token.getMap("value"));
    }

    MatrixValue(ExpressionList[][] es, boolean isVector) {
        super(MatrixType.VAR_MATRIX);
        data = new MatrixData(es, isVector);
    }

    private Buffer buffer() {
        return null;
    }

    @Override
    public void setMatrix(MatrixData matrix) {
        // data is final, so setting replaces the content in place through assign.
        data.assign(matrix);
    }

    @Override
    public void writeTo(AttributeMap token) {
        super.writeTo(token);
        AttributeMap m = new AttributeMap();
        data.serializeTo(m);
        token.put("value", m);
    }

    @Override
    public MatrixData getMatrix() {
        return data;
    }

    public NoSuchMethodError missingMethodError() {
        return null;
    }

    public CharConversionException conversionError() {
        return null;
    }

    @Override
    public Object getValue() {
        return getMatrix();
    }
}

/*
 * An empty public class with no fields, methods or constructors declared.
 */
package com.soltavik.common;

public class BaseMarker {
}

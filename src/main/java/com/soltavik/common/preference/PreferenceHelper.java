/*
 * An empty public class with no fields, methods or constructors declared.
 */
package com.soltavik.common.preference;

public class PreferenceHelper {
}

/*
 * Declares a public class with no fields, no methods and no explicit constructor.
 */
package com.soltavik.c.a.keyrep;

public class KeyRepHolder {}

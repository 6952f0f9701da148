/*
 * Declares an empty, package-private final class with no members at all.
 */
package math.parser;

final class ExpressionMarker { }

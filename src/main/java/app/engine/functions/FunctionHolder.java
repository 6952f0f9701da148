/*
 * Empty package-private final class with no members.
 */
package app.engine.functions;

final class FunctionHolder {}

/*
 * Declares an empty, final, package-private class with no members.
 */
package app.docs;

final class EmptyHolder {}

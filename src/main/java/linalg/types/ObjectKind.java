/*
 * Declares a final package-private class holding a static Runtime and two instance fields.
 */
package linalg.types;

final class ObjectKind {
    static Runtime runtime;
    public Character character;
    private IllegalAccessException accessError;
}

/*
 * Empty package-private abstract class with no members, usable only as a supertype.
 */
package app.expr.token;

abstract class TokenMarker {

}

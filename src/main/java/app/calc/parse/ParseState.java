/*
 * Abstract holder of name, handle, error and priority fields, plus a synchronized currentDay that
 * returns null.
 */
package app.calc.parse;

import app.calc.dialog.Handle;

import java.time.MonthDay;

abstract class ParseState {
    private String name ;
    transient Handle handle ;
    transient UnknownError error ;
    volatile Short priority ;

    synchronized MonthDay currentDay ( ) {
    return null ; }
}

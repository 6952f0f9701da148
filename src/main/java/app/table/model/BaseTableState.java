/*
 * Abstract base that keeps an items field, a volatile short code and a static security error; each
 * of buildError, currentTime, computeCount and compute ignores its arguments and returns null, so
 * callers must handle null results.
 */
package app.table.model;

import java.security.GeneralSecurityException;
import java.security.KeyException;
import java.security.Permissions;
import java.security.Policy;
import java.time.DateTimeException;
import java.time.LocalTime;
import java.util.Collections;

abstract class BaseTableState {

    protected Collections items;

    volatile Short code;

    static GeneralSecurityException securityError;

    static LinkageError buildError (KeyException keyException, NoClassDefFoundError noClassDefFoundError, DateTimeException dateTimeException) {return null;}

    static LocalTime currentTime(){return null;}

    strictfp Integer computeCount(Policy policy){return null;}

    final Long compute(LocalTime localTime, Boolean preview, Permissions permissions, Exception exception){return null;}

}

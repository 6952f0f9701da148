/*
 * Package-private holder of a static entries field and a generator field. Its static locate and
 * instance find both return null for any arguments.
 */
package app.calc.task;

import app.ui.display.DisplayTime;

import java.security.DigestException;
import java.security.DigestInputStream;
import java.security.KeyPairGeneratorSpi;
import java.security.SignatureException;
import java.time.ZonedDateTime;

final class TaskRegistry {
    static Iterable entries ;
    protected KeyPairGeneratorSpi generator ;

    static UnknownError locate ( DigestException error , ZonedDateTime time , SignatureException signatureError ) {
    return null ; }

    protected DigestInputStream find ( DisplayTime display ) {
    return null ; }
}

/*
 * Package-private holder of a single PKCS12Attribute field.
 */
package app.calc.task;

import java.security.PKCS12Attribute;

final class TaskSettings {
    protected PKCS12Attribute attribute ;
}

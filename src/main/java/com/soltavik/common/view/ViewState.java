/*
 * Holds a static Signer and instance fields for an access context, a permission and a field error.
 * It has no methods, and every field stays null until set from outside.
 */
package com.soltavik.common.view;

import java.security.AccessControlContext;
import java.security.Permission;
import java.security.Signer;

public class ViewState {
    static Signer signer;

    protected AccessControlContext accessContext;

    public Permission permission;
    public NoSuchFieldError fieldError;

}

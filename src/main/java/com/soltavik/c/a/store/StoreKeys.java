/*
 * Holds four fields and no methods; the private key field is volatile, so a write to it is seen by
 * other threads.
 */
package com.soltavik.c.a.store;

import java.security.InvalidAlgorithmParameterException;
import java.security.PrivateKey;

public class StoreKeys {
	public Runtime runtime;
	volatile PrivateKey privateKey;
	transient IllegalMonitorStateException monitorState;
	public InvalidAlgorithmParameterException invalidParam;
}

/*
 * Declares a final, package-private class with a pending Runnable, a static LazyHolder and one
 * method that returns null.
 */
package app.docs;

import app.calc.dialog.LazyHolder;

import java.security.CodeSigner;

final class TaskHolder {
	transient Runnable pendingTask;

	strictfp ClassLoader createClassLoader(CodeSigner signer, ThreadGroup threadGroup) {
		return null;
	}

	static LazyHolder sharedHandle;
}

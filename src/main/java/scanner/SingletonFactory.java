/*
 * Dagger factory whose get creates a new ScannerStorage on each call; Holder keeps one shared
 * factory instance.
 */
package scanner;

import dagger.internal.Factory;
import app.scanner2.ScannerStorage;

public final class SingletonFactory implements Factory {
	@Override
	public final Object get() {
		return new ScannerStorage();
	}

	public static final class Holder {
		public static final SingletonFactory INSTANCE = new SingletonFactory();
	}
}

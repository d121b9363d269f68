package scanner;

import dagger.internal.d_2;
import app.scanner2.ScannerStorage;

public final class SingletonFactory implements d_2 {
	@Override
	public final Object get() {
		return new ScannerStorage();
	}

	/**
	 * Nested holder creates the shared, stateless INSTANCE on first access.
	 */
	public static final class Holder {
		public static final SingletonFactory INSTANCE = new SingletonFactory();
	}
}

/*
 * Dagger factory whose get creates a new ClearableHolder on each call; Holder keeps one shared
 * factory instance.
 */
package clearable;

import dagger.internal.Factory;
import app.clearable.ClearableHolder;

public final class SingletonFactory implements Factory {
	@Override
	public final Object get() {
		return new ClearableHolder();
	}

	public static final class Holder {
		public static final SingletonFactory INSTANCE = new SingletonFactory();
	}
}

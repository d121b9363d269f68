/*
 * Dagger factory whose get creates a new ItemStorageHolder on each call; Holder keeps one shared
 * factory instance.
 */
package storage;

import dagger.internal.Factory;
import app.storage.ItemStorageHolder;

public final class SingletonFactory implements Factory {
	@Override
	public final Object get() {
		return new ItemStorageHolder();
	}

	public static final class Holder {
		public static final SingletonFactory INSTANCE = new SingletonFactory();
	}
}

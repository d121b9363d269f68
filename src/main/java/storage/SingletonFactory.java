package storage;

import dagger.internal.d_2;
import app.storage.ItemStorageHolder;

public final class SingletonFactory implements d_2 {
	@Override
	public final Object get() {
		// Returns a new ItemStorageHolder on every call; INSTANCE holds no state.
		return new ItemStorageHolder();
	}

	public static final class Holder {
		public static final SingletonFactory INSTANCE = new SingletonFactory();
	}
}

package dialogs;

import dagger.internal.d_2;
import singletons.xx.DialogStorage;

public final class SingletonFactory implements d_2 {
	@Override
	public final Object get() {
		return new DialogStorage();
	}

	/**
	 * Holder class defers creating INSTANCE until its first access.
	 */
	public static final class Holder {
		public static final SingletonFactory INSTANCE = new SingletonFactory();
	}
}

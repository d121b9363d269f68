/*
 * Dagger factory whose get creates a new DialogStorage on each call; Holder keeps one shared
 * factory instance.
 */
package dialogs;

import dagger.internal.Factory;
import singletons.xx.DialogStorage;

public final class SingletonFactory implements Factory {
	@Override
	public final Object get() {
		return new DialogStorage();
	}

	public static final class Holder {
		public static final SingletonFactory INSTANCE = new SingletonFactory();
	}
}

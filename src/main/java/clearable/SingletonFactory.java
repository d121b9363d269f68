package clearable;

import dagger.internal.d_2;
import app.clearable.ClearableHolder;

public final class SingletonFactory implements d_2 {
	@Override
	public final Object get() {
		return new ClearableHolder();
	}

	/**
	 * Holder class defers creating INSTANCE until first use; get() holds no state.
	 */
	public static final class Holder {
		public static final SingletonFactory INSTANCE = new SingletonFactory();
	}
}

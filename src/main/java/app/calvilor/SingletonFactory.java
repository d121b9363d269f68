package app.calvilor;

import dagger.internal.d_2;
import app.registration.mapper.RegistrationCategoryMapper;

public final class SingletonFactory implements d_2 {
	@Override
	public final Object get() {
		return RegistrationCategoryMapper.INSTANCE;
	}

	/**
	 * Holder class defers creating INSTANCE until its first access.
	 */
	public static final class Holder {
		public static final SingletonFactory INSTANCE = new SingletonFactory();
	}
}

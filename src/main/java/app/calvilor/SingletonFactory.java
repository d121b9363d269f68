/*
 * Dagger factory whose get returns the shared RegistrationCategoryMapper.INSTANCE on every call,
 * while Holder keeps the one factory instance.
 */
package app.calvilor;

import dagger.internal.Factory;
import app.registration.mapper.RegistrationCategoryMapper;

public final class SingletonFactory implements Factory {
	@Override
	public final Object get() {
		return RegistrationCategoryMapper.INSTANCE;
	}

	public static final class Holder {
		public static final SingletonFactory INSTANCE = new SingletonFactory();
	}
}

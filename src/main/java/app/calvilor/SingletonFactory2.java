/*
 * Dagger factory whose get builds a new CountryMapper on every call, so no caller shares one
 * through it; Holder keeps the one factory instance.
 */
package app.calvilor;

import dagger.internal.Factory;
import app.registration.mapper.CountryMapper;

public final class SingletonFactory2 implements Factory {
	@Override
	public final Object get() {
		return new CountryMapper();
	}

	public static final class Holder {
		public static final SingletonFactory2 INSTANCE = new SingletonFactory2();
	}
}

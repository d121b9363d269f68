package app.calvilor;

import dagger.internal.d_2;
import app.registration.mapper.CountryMapper;

public final class SingletonFactory2 implements d_2 {
	@Override
	public final Object get() {
		// Returns a new CountryMapper on every call; INSTANCE holds no state.
		return new CountryMapper();
	}

	public static final class Holder {
		public static final SingletonFactory2 INSTANCE = new SingletonFactory2();
	}
}

package ru.renlero.seller.registration.countryList.domain.useCase;

import dagger.internal.Factory;

public final class CountryFilterUseCaseFactory implements Factory {

    @Override
    public final Object get() {
        // Each call returns a new use case, and this stateless factory is shared through INSTANCE.
        return new FilterCountriesByNameUseCase();
    }

    public static final class InstanceHolder {
        public static final CountryFilterUseCaseFactory INSTANCE = new CountryFilterUseCaseFactory();
    }
}

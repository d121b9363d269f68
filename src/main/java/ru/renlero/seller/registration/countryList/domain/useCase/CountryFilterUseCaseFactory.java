package ru.renlero.seller.registration.countryList.domain.useCase;

import dagger.internal.Factory;

public final class CountryFilterUseCaseFactory implements Factory {

    @Override
    public final Object get() {
        // The use case is a Kotlin object (its INSTANCE), and this stateless factory is shared through INSTANCE.
        return FilterCountriesByNameUseCase.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final CountryFilterUseCaseFactory INSTANCE = new CountryFilterUseCaseFactory();
    }
}

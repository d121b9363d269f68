package ru.renlero.seller.registration2.countryList.domain.useCase;

import dagger.internal.Factory;

/**
 * Stateless, so INSTANCE is shared; each get() returns the FilterCountriesByNameUseCase object (its INSTANCE).
 */
public final class FilterCountriesByNameUseCaseFactory implements Factory {

    public static final class InstanceHolder {
        public static final FilterCountriesByNameUseCaseFactory INSTANCE = new FilterCountriesByNameUseCaseFactory();
    }

    @Override
    public final Object get() {
        return FilterCountriesByNameUseCase.INSTANCE;
    }
}

package app.registration.mapper

/**
 * The registration's country mapper, which the country use case ([ru.renlero.seller.registration2.common.domain.useCase.GetCountriesUseCase])
 * is given; that use case maps the countries itself, so nothing is called on it.
 */
class CountryMapper

package dp

/**
 * The manufacture-country mapper GetCountryListUseCase is built with. The use case maps the
 * dictionary values itself, so nothing is called on it.
 */
class ManufactureCountryMapper

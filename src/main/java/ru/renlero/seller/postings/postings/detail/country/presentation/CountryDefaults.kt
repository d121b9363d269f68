package ru.renlero.seller.postings.postings.detail.country.presentation

import ru.renlero.seller.postings.postings.common.presentation.model.ManufactureCountryVO

/**
 * Hardcoded state, built without calling the use case.
 */
object CountryDefaults {
    /**
     * The lists are filled but mode stays Loading. countriesInSearch equals the full list, the
     * same result a blank Search gives.
     */
    val initialState = ChooseCountryViewState(
        countries = createCountryList(),
        countriesByGroup = groupByFirstLetter(),
        countriesInSearch = createCountryList(),
        mode = ChooseCountryViewState.Mode.Loading,
        searchText = "",
        selectedCountry = null
    )

    /**
     * Builds a fresh list on each call and groups in list order. The 32 countries give 'А' 14, 'Б'
     * 4, 'В' 4, 'Г' 9 and 'Р' 1, because "Республика Гаити" is keyed by its first letter.
     */
    fun groupByFirstLetter() = createCountryList().groupBy { it.name[0] }

    /**
     * Ids are strings and are not in name order. "Алжир" omits countryIsoCode, so it takes the
     * constructor default.
     */
    fun createCountryList() = listOf(
        ManufactureCountryVO(id = "1", name = "Австралия", countryIsoCode = "1"),
        ManufactureCountryVO(id = "2", name = "Австрия", countryIsoCode = "2"),
        ManufactureCountryVO(id = "3", name = "Азербайджан", countryIsoCode = "3"),
        ManufactureCountryVO(id = "4", name = "Албания", countryIsoCode = "4"),
        ManufactureCountryVO(id = "40", name = "Алжир"),
        ManufactureCountryVO(id = "41", name = "Американское Самоа", countryIsoCode = "5"),
        ManufactureCountryVO(id = "42", name = "Англия", countryIsoCode = "6"),
        ManufactureCountryVO(id = "43", name = "Ангола", countryIsoCode = "7"),
        ManufactureCountryVO(id = "44", name = "Андорра", countryIsoCode = "8"),
        ManufactureCountryVO(id = "45", name = "Антигуа и Барбуда", countryIsoCode = "9"),
        ManufactureCountryVO(id = "46", name = "Аргентина", countryIsoCode = "10"),
        ManufactureCountryVO(id = "47", name = "Армения", countryIsoCode = "11"),
        ManufactureCountryVO(id = "48", name = "Аруба", countryIsoCode = "12"),
        ManufactureCountryVO(id = "49", name = "Афганистан", countryIsoCode = "13"),
        ManufactureCountryVO(id = "5", name = "Багамские Острова", countryIsoCode = "14"),
        ManufactureCountryVO(id = "6", name = "Бангладеш", countryIsoCode = "15"),
        ManufactureCountryVO(id = "7", name = "Барбадос", countryIsoCode = "16"),
        ManufactureCountryVO(id = "8", name = "Бахрейн", countryIsoCode = "17"),
        ManufactureCountryVO(id = "9", name = "Вануату", countryIsoCode = "18"),
        ManufactureCountryVO(id = "10", name = "Ватикан", countryIsoCode = "19"),
        ManufactureCountryVO(id = "11", name = "Великобритания", countryIsoCode = "20"),
        ManufactureCountryVO(id = "12", name = "Венгрия", countryIsoCode = "21"),
        ManufactureCountryVO(id = "13", name = "Габон", countryIsoCode = "22"),
        ManufactureCountryVO(id = "14", name = "Республика Гаити", countryIsoCode = "23"),
        ManufactureCountryVO(id = "15", name = "Гайана", countryIsoCode = "24"),
        ManufactureCountryVO(id = "16", name = "Гамбия", countryIsoCode = "25"),
        ManufactureCountryVO(id = "17", name = "Гвинея-Бисау", countryIsoCode = "26"),
        ManufactureCountryVO(id = "18", name = "Германия", countryIsoCode = "27"),
        ManufactureCountryVO(id = "19", name = "Гернси (коронное владение)", countryIsoCode = "28"),
        ManufactureCountryVO(id = "20", name = "Государство Центральных регионов Сомали", countryIsoCode = "29"),
        ManufactureCountryVO(id = "21", name = "Гренада", countryIsoCode = "30"),
        ManufactureCountryVO(id = "22", name = "Греция", countryIsoCode = "31")
    )
}

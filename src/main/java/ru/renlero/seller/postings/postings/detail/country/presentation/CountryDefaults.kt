/*
 * Provides a fixed picker state built from a hard-coded list of countries, without calling the use
 * case. The same list feeds the full list, the search results and the first-letter groups, each
 * made by a fresh call.
 */
package ru.renlero.seller.postings.postings.detail.country.presentation

import ru.renlero.seller.postings.postings.common.presentation.model.ManufactureCountryVO

object CountryDefaults {
    /**
     * Unlike the ChooseCountryViewState defaults, every list here is already filled and
     * countriesInSearch holds all 32 countries, while mode stays Loading.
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
     * Each call rebuilds the list; groupBy keeps keys in first-seen order, giving А (14), Б (4), В
     * (4), Г (9) and Р (1), since Республика Гаити is keyed by its first letter.
     */
    fun groupByFirstLetter() = createCountryList().groupBy { it.name[0] }

    /**
     * Returns a new list of 32 entries on every call; ids are strings and follow the name order
     * rather than numeric order, so "40" comes right after "4".
     */
    fun createCountryList() = listOf(
        ManufactureCountryVO(id = "1", name = "Австралия"),
        ManufactureCountryVO(id = "2", name = "Австрия"),
        ManufactureCountryVO(id = "3", name = "Азербайджан"),
        ManufactureCountryVO(id = "4", name = "Албания"),
        ManufactureCountryVO(id = "40", name = "Алжир"),
        ManufactureCountryVO(id = "41", name = "Американское Самоа"),
        ManufactureCountryVO(id = "42", name = "Англия"),
        ManufactureCountryVO(id = "43", name = "Ангола"),
        ManufactureCountryVO(id = "44", name = "Андорра"),
        ManufactureCountryVO(id = "45", name = "Антигуа и Барбуда"),
        ManufactureCountryVO(id = "46", name = "Аргентина"),
        ManufactureCountryVO(id = "47", name = "Армения"),
        ManufactureCountryVO(id = "48", name = "Аруба"),
        ManufactureCountryVO(id = "49", name = "Афганистан"),
        ManufactureCountryVO(id = "5", name = "Багамские Острова"),
        ManufactureCountryVO(id = "6", name = "Бангладеш"),
        ManufactureCountryVO(id = "7", name = "Барбадос"),
        ManufactureCountryVO(id = "8", name = "Бахрейн"),
        ManufactureCountryVO(id = "9", name = "Вануату"),
        ManufactureCountryVO(id = "10", name = "Ватикан"),
        ManufactureCountryVO(id = "11", name = "Великобритания"),
        ManufactureCountryVO(id = "12", name = "Венгрия"),
        ManufactureCountryVO(id = "13", name = "Габон"),
        ManufactureCountryVO(id = "14", name = "Республика Гаити"),
        ManufactureCountryVO(id = "15", name = "Гайана"),
        ManufactureCountryVO(id = "16", name = "Гамбия"),
        ManufactureCountryVO(id = "17", name = "Гвинея-Бисау"),
        ManufactureCountryVO(id = "18", name = "Германия"),
        ManufactureCountryVO(id = "19", name = "Гернси (коронное владение)"),
        ManufactureCountryVO(id = "20", name = "Государство Центральных регионов Сомали"),
        ManufactureCountryVO(id = "21", name = "Гренада"),
        ManufactureCountryVO(id = "22", name = "Греция")
    )
}

/*
 * Builds a fixed sample CountryListViewState for previews, with one top country and six lettered
 * sections. createCountrySection returns a letter-to-list pair, so each call can be passed
 * straight into mapOf.
 */
package ru.renlero.seller.registration2.countryList.presentation.widgets

import registration3.CountryGroups
import ru.renlero.seller.registration2.common.presentation.model.CountryVO
import ru.renlero.seller.registration2.countryList.presentation.CountryListViewState

val previewState = CountryListViewState(
    countryGroups = CountryGroups(
        topCountries = listOf(
            CountryVO(uid = "uid1", name = "Россия", alpha2 = "RU", listKey = "12")
        ),
        groups = mapOf(
            createCountrySection('А'),
            createCountrySection('Б'),
            createCountrySection('В'),
            createCountrySection('Г'),
            createCountrySection('Д'),
            createCountrySection('Е')
        )
    )
)

/**
 * Makes ten entries for the letter, with indexes 0 to 9. For 'Б' and index 3 this gives uid "Б3",
 * listKey "3Б" and name "БcountryName", so uids and listKeys stay unique across sections.
 */
fun createCountrySection(firstLetter: Char): Pair<Char, List<CountryVO>> {
    val countries = mutableListOf<CountryVO>()
    for (index in 0..9) {
        countries += CountryVO(
            uid = "$firstLetter$index",
            name = firstLetter + "countryName",
            alpha2 = "",
            listKey = index.toString() + firstLetter
        )
    }
    // The pair form lets mapOf key each section by its letter.
    return firstLetter to countries
}

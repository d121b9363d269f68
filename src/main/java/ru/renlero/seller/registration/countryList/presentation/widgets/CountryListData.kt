/*
 * Builds a fixed CountryListViewState of sample countries for list widgets. It holds one top
 * country and six letter sections, А through Е. createLetterSection generates each section, so the
 * groups hold sixty entries in all.
 */
package ru.renlero.seller.registration.countryList.presentation.widgets

import app.model2.CountryGroups
import ru.renlero.seller.registration.common.presentation.model.CountryVO
import ru.renlero.seller.registration.countryList.presentation.CountryListViewState

object CountryListData {

    val countryList = CountryListViewState(
        countryGroups =
        CountryGroups(
            topCountries = listOf(
                CountryVO(
                    uid = "uid1",
                    isoCode = "12",
                    name = "Россия",
                    flagUrl = ""
                )
            ),
            groups = listOf<Pair<Char, List<CountryVO>>>(
                createLetterSection('А'), createLetterSection('Б'),
                createLetterSection('В'), createLetterSection('Г'),
                createLetterSection('Д'), createLetterSection('Е'),
            ),
        )
    )

    /**
     * Pairs the letter with ten generated entries; for 'Б' the uids run "Б0" to "Б9", the isoCodes
     * "0Б" to "9Б", and every entry shares the name "БcountryName" and an empty flagUrl.
     */
    private fun createLetterSection(letter: Char): Pair<Char, List<CountryVO>> {
        return Pair<Char, List<CountryVO>>(
            first = letter,
            second = ArrayList<CountryVO>().apply {
                // The range 0..9 is inclusive, giving ten items, and letter plus index keeps each
                // uid distinct across sections.
                for (i in 0..9) {
                    add(
                        CountryVO(
                            uid = "${letter}${i}",
                            name = "${letter}countryName",
                            flagUrl = "",
                            isoCode = "${i}${letter}"
                        )
                    )
                }
            }
        )
    }
}

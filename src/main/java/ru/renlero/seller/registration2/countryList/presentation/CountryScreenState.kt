/*
 * Lists the two display modes of the country list: content or a not-found error.
 */
package ru.renlero.seller.registration2.countryList.presentation

enum class CountryScreenState {
    NOT_FOUND_ERROR,
    CONTENT,
}

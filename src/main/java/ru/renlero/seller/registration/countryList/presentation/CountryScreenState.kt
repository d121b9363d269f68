/*
 * Chooses between showing the country list and showing the not-found message.
 */
package ru.renlero.seller.registration.countryList.presentation

enum class CountryScreenState {
    NOT_FOUND_ERROR, CONTENT
}

/*
 * Holds the registration dictionaries response and the selected categories in memory; clear resets
 * both to null, and release does nothing, so the values stay until the next clear.
 */
package ru.renlero.seller.registration2.common.data

import app.cache.base.Resettable
import ru.renlero.seller.calviLor.api.registration.data.RegistrationCategoryDTO
import ru.renlero.seller.registration2.common.data.model.response.GetDictionariesResponse

class RegistrationInMemoryStorage : Resettable {

    var dictionaries: GetDictionariesResponse? = null
    var categories: List<RegistrationCategoryDTO>? = null

    override fun clear() {
        dictionaries = null
        categories = null
    }

    override fun release() = Unit
}

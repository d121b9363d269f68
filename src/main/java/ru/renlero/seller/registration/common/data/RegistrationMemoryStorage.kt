/*
 * Keeps the registration dictionaries and saved categories in memory between calls; clear() resets
 * both to null, so every reader must handle their absence.
 */
package ru.renlero.seller.registration.common.data

import app.cache.base.Resettable
import ru.renlero.seller.calviLor.api.registration.data.RegistrationCategoryDTO
import ru.renlero.seller.registration.common.data.model.GetDictionariesResponse

internal class RegistrationMemoryStorage : Resettable {

    var dictionaries: GetDictionariesResponse? = null
    var categories: List<RegistrationCategoryDTO>? = null

    override fun clear() {
        dictionaries = null
        categories = null
    }

    // Nothing to release.
    override fun release() {
    }
}

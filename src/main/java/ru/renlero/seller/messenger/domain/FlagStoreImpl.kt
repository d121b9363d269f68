/*
 * Keeps one nullable Boolean in memory; getValue returns whatever setValue last stored, or null
 * before any call.
 */
package ru.renlero.seller.messenger.domain

import app.holder2.BooleanHolder

class FlagStoreImpl: BooleanHolder {

    private var value: Boolean? = null

    override fun setValue(value: Boolean?) {
        this.value = value
    }

    override fun getValue(): Boolean? {
        return value
    }
}

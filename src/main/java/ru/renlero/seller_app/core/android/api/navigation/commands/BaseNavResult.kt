/*
 * Holds an optional navigation payload that can be taken out only once, while subclasses fix its
 * type and how it is stored.
 */
package ru.renlero.seller_app.core.android.api.navigation.commands

abstract class BaseNavResult<T : Any>(val payload: T? = null) {

    private var consumed: Boolean = false

    /**
     * For example, a payload of 5 gives 5 on the first call and null after that, while a null
     * payload never sets consumed.
     */
    fun consume(): T? {
        if (consumed.not()) {
            return payload?.also { consumed = true }
        } else return null
    }
}

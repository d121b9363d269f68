/*
 * Delegate for non-null properties set after construction: any read before the first write throws
 * IllegalStateException, with the given message or else a default naming the property.
 */
package ru.renlero.seller_app.core

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LateInitProperty<T : Any>(
    private val errorMessage: String? = null
) : ReadWriteProperty<Any, T> {

    private var value: T? = null

    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): T = checkNotNull(value) {
        errorMessage ?: "Параметр ${property.name} не инициализирован"
    }

    override fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: T
    ) {
        this.value = value
    }
}

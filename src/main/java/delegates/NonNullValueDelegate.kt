package delegates

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A read-only property that reads its value through [getter] and requires it to be present:
 * reading it while [getter] gives null is an error.
 */
class NonNullValueDelegate<T : Any>(private val getter: () -> T?) : ReadOnlyProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        getter() ?: throw IllegalStateException(
            "Property ${property.name} of ${thisRef.javaClass.simpleName} is read while it has no value"
        )
}

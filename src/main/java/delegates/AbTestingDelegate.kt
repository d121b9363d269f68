package delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that is set once it is known (the A/B testing client after its first reset) and must
 * not be read before: reading it unset is an error.
 */
class AbTestingDelegate<T : Any> : ReadWriteProperty<Any, T> {

    var value: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        value ?: throw IllegalStateException(
            "Property ${property.name} of ${thisRef.javaClass.simpleName} is read before it is set"
        )

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        this.value = value
    }
}

package qf

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * The app's observable property: holds a value and calls [c] after every assignment, with the
 * old and the new value (the library's [ObservableProperty] under the app's member names).
 */
abstract class a_2<V>(initialValue: V) : ObservableProperty<V>(initialValue) {

    final override fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {
        c(property, oldValue, newValue)
    }

    protected open fun c(property: KProperty<*>, oldValue: V, newValue: V) {}
}

package m00

import kotlin.reflect.KProperty

/**
 * The app's view-binding holder for fragments: reads the binding through [getter], which is
 * non-null only while the fragment has a view.
 */
fun <T : Any> viewBinding(getter: () -> T?): BindingDelegate<T> = BindingDelegate(getter)

class BindingDelegate<T : Any>(private val getter: () -> T?) {

    /** The binding of [thisRef]; reading it while there is no view is an error. */
    fun getValue(thisRef: Any, property: KProperty<*>): T =
        getter() ?: throw IllegalStateException(
            "Property ${property.name} of ${thisRef.javaClass.simpleName} is read outside the view's lifetime"
        )
}

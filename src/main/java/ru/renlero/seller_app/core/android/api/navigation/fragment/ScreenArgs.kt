package ru.renlero.seller_app.core.android.api.navigation.fragment

import android.os.Bundle
import arguments.Arguments
import navigation.Screen

class ScreenArgs<T: Screen> (
    val screen: T,
    val arguments: Bundle
) {
    /**
     * A missing key yields null cast unchecked to V.
     */
    fun <V> Arguments.DefaultValueArgumentSpec<V>.getOptionalArg(): V = arguments.get(key) as V

    fun <V : Any> Arguments.NullableDefaultArgumentSpec<V>.getArg(): V = arguments.get(key) as V

    fun <V> Arguments.Argument<V>.getRequiredArg(): V {
        // A missing key and a stored null both throw IllegalStateException.
        return (arguments.get(key) ?: error("Обязательный аргумент должен быть установлен до момента получения")) as V
    }
}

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

    /** The value of [argument], in the call form the screens use: args.getArg(spec). */
    fun <V> getArg(argument: Arguments<V>): V = arguments.get(argument.key) as V

    /** The value of [argument], null when it was not passed. */
    fun <V> getOptionalArg(argument: Arguments<V>): V? = arguments.get(argument.key) as V?

    /** The value of [argument], in the call form the screens use: args.getRequiredArg(spec). */
    @JvmName("getRequiredArgOf")
    fun <V> getRequiredArg(argument: Arguments.Argument<V>): V = argument.getRequiredArg()

    fun <V> Arguments.Argument<V>.getRequiredArg(): V {
        // A missing key and a stored null both throw IllegalStateException.
        return (arguments.get(key) ?: error("Обязательный аргумент должен быть установлен до момента получения")) as V
    }
}

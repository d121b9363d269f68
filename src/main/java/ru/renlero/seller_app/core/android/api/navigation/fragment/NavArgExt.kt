/*
 * Gives a fragment lazy ScreenArgs for a screen. Its arguments Bundle is read only on first
 * access, and an IllegalStateException is thrown if it is null.
 */
package ru.renlero.seller_app.core.android.api.navigation.fragment

import androidx.fragment.app.Fragment
import navigation.Screen

inline fun <reified T: Screen> Fragment.navArgs(screen: T): LazyScreenArgs<T> =
    LazyScreenArgs(
        screen,
        argumentsProvider = {
            this.arguments ?: throw IllegalStateException("Фрагмент $this не имеет аргументов")
        }
    )

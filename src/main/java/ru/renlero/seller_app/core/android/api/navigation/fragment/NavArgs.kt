package ru.renlero.seller_app.core.android.api.navigation.fragment

import navigation.Screen

/** The screen arguments under the name the view models use: the same type as [ScreenArgs]. */
typealias NavArgs<T> = ScreenArgs<T>

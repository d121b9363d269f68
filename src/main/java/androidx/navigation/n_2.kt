package androidx.navigation

/** The app's name for a navigation action with its arguments: the library's [NavDirections]. */
typealias n_2 = NavDirections

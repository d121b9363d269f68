package kotlinx.coroutines.sync

import screen.Screen

/** The receiver form of [b_2.g]: adds to this screen a deep link with the URI pattern [uriPattern]. */
fun Screen.g(uriPattern: String) = b_2.g(this, uriPattern)

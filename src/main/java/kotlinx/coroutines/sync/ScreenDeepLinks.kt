package kotlinx.coroutines.sync

import screen.Screen

/** The receiver form of [CommonHelpers.registerDeepLink]: adds to this screen a deep link with the URI pattern [uriPattern]. */
fun Screen.g(uriPattern: String) = CommonHelpers.registerDeepLink(this, uriPattern)

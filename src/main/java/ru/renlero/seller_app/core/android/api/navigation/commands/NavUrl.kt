package ru.renlero.seller_app.core.android.api.navigation.commands

import urls.CustomizableUrl as CustomizableUrlSource

/**
 * Sealed, so the `when` in resolve needs no else branch; a new variant must be handled there.
 */
sealed interface NavUrl {

    data class Customizable(val url: CustomizableUrlSource) : NavUrl
    data class Simple(val url: String) : NavUrl

    // A customizable URL is turned into a string by the given resolver; a simple one is returned as is.
    fun resolve(remoteUrlResolver: (CustomizableUrlSource) -> String): String =
        when (this) {
            is Customizable -> remoteUrlResolver(url)
            is Simple -> url
        }

}

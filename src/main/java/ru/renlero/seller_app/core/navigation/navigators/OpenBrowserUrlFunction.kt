package ru.renlero.seller_app.core.navigation.navigators

import url.CustomizableUrl
import url.GetUrlUseCase

/** Строит адрес для открытия в браузере через [GetUrlUseCase.execute]. */
internal class OpenBrowserUrlFunction(
    val getUrlUseCase: GetUrlUseCase
) : (CustomizableUrl) -> String {

    /**
     * Before a browser is launched, the result must have an http or https scheme.
     */
    override fun invoke(customizableUrl: CustomizableUrl): String {
        return getUrlUseCase.execute(customizableUrl)
    }
}

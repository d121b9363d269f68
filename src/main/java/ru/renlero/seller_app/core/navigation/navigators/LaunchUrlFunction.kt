/*
 * Lets getUrlUseCase serve as the plain function that turns a LaunchUrl command's CustomizableUrl
 * into the address to open.
 */
package ru.renlero.seller_app.core.navigation.navigators

import url.CustomizableUrl
import url.GetUrlUseCase

/** Строит адрес для открываемой ссылки через [GetUrlUseCase.execute]. */
internal class LaunchUrlFunction(
    val getUrlUseCase: GetUrlUseCase
) : (CustomizableUrl) -> String {

    override fun invoke(customizableUrl: CustomizableUrl): String {
        return getUrlUseCase.execute(customizableUrl)
    }
}

/*
 * Maps a help link code to an AppUrls entry, and for any unlisted code falls back to a default
 * picked by delivery scheme.
 */
package ru.renlero.seller.returns.detail.common.domain

import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.returns.common.presentation.model.DeliverySchemeVO

object HelpLinkResolver {
    fun resolveHelpLink(linkCode: String, deliverySchemeName: String): AppUrls {
        return when (linkCode) {
            "save_to_return_shipment_description_fbs" -> AppUrls.SAVE_TO_RETURN_SHIPMENT_DESCRIPTION_FBS
            "return_money_description" -> AppUrls.RETURN_MONEY_DESCRIPTION
            "save_to_return_shipment_description" -> AppUrls.SAVE_TO_RETURN_SHIPMENT_DESCRIPTION
            else -> if (deliverySchemeName.uppercase() == DeliverySchemeVO.FBS.toString().uppercase())
                // The condition above ignores case, so fbs selects this FBS default, while any
                // other scheme name gets RFBS.
                AppUrls.RETURNS_HELP_LINK_DEFAULT_FBS
            else AppUrls.RETURNS_HELP_LINK_DEFAULT_RFBS
        }
    }
}

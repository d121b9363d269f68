package auth.model

import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Company

/** The user data the server returned, mapped for the app: the user's ID (and its phone), companies and currencies. */
data class MappedUserData(
    val companies: List<Company>,
    val currencies: List<CurrencyVO>,
    val ozonId: String,
    val phone: String,
) {
    /** The user's ID account id, which the session stores as the account id. */
    val userId: String get() = ozonId
}

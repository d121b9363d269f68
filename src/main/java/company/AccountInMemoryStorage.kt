package company

import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Account

/** The account of the current company the user acts as, held for this process. */
class AccountInMemoryStorage {

    @Volatile
    var account: Account? = null
}

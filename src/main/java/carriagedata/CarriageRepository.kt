package carriagedata

import ru.renlero.seller.postings.core.api.PostingsApi
import ru.renlero.seller_app.common.data.repository.UserRepository

/**
 * What the carriage (act) use cases call the server with: the postings API, which holds the carriage
 * paths, and the source of the company id their requests carry. The use cases read these under
 * several names.
 */
class CarriageRepository(
    val api: PostingsApi,
    val companyIdProvider: UserRepository,
) {
    val carriageApi: PostingsApi get() = api

    val companyIdStorage: UserRepository get() = companyIdProvider

    val companyStorage: UserRepository get() = companyIdProvider
}

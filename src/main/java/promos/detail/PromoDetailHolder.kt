/*
 * Wraps one PromoDetailInfoStorage, fixed at construction, as a read-only property.
 */
package promos.detail

import ru.renlero.seller.promos.common.data.PromoDetailInfoStorage

class PromoDetailHolder(
    val promoDetailDataInMemoryStorage: PromoDetailInfoStorage
)

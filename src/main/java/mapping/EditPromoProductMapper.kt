package mapping

import app.money2.MoneyFactory

/** What a promotion product's editing screen makes its money values with (`GetPromoProductUseCase`). */
class EditPromoProductMapper(val moneyMapper: MoneyFactory)

/*
 * Fixed CommissionViewState samples for previews: a bare empty-flag state and two filled
 * commission breakdowns. One has a single priced service and the other has seven rows, including
 * sub-items and missing prices. Nothing here loads data; ComposableSingletons passes these values
 * straight to CommissionScreen.
 */
package ru.renlero.seller.products.detail.commission.presentation

import product.commissions.ProductCommissionsCostVO
import product.commissions.ProductCommissionsServiceItem
import product.commissions.ProductCommissionsVO
import money.CurrencyConstants
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import app.core.time.UiText.PlainUiText

/**
 * Every MoneyVO below uses this value, so all sample amounts share the default currency from
 * CurrencyConstants.
 */
private val currency = CurrencyConstants.DEFAULT

internal object CommissionStates {
  /**
   * Only isEmpty is set. isLoading stays false and commission stays null, so the screen renders
   * with the empty flag and no data.
   */
  val loadingState = CommissionViewState(
    isEmpty = true,
  )

  /**
   * One top-level service with a percent and both prices, plus a total with both prices. The badge
   * is plain text rather than the resource label the view model sets for loaded FBO data.
   */
  val fboState = CommissionViewState(
    commission = ProductCommissionsVO(
      services = listOf(
        ProductCommissionsServiceItem(
          cost = ProductCommissionsCostVO(
            withReturnPrice = MoneyVO(125, currency),
            withoutReturnPrice = MoneyVO(150, currency),
          ),
          description = "Комиссия за продажу",
          percent = 5,
          isSubItem = false,
        )
      ),
      description = "без учета возвратов",
      total = ProductCommissionsCostVO(
        withReturnPrice = MoneyVO(250, currency),
        withoutReturnPrice = MoneyVO(275, currency),
      ),
    ),
    warehouseBadge = PlainUiText("FBO (Склад Shopmart)"),
  )

  /**
   * Seven services: only the first has a percent, only the return-or-cancel row has a
   * withoutReturnPrice, and two rows set isSubItem. This one sample covers rows without a percent,
   * null secondary prices and nested rows.
   */
  val fbsState = CommissionViewState(
    commission = ProductCommissionsVO(
      services = listOf(
        ProductCommissionsServiceItem(
          cost = ProductCommissionsCostVO(
            withReturnPrice = MoneyVO(689, currency),
            withoutReturnPrice = null,
          ),
          description = "Комиссия за продажу",
          percent = 12,
          isSubItem = false,
        ),
        ProductCommissionsServiceItem(
          cost = ProductCommissionsCostVO(
            withReturnPrice = MoneyVO(1, currency),
            withoutReturnPrice = null,
          ),
          description = "Логистика",
          percent = null,
          isSubItem = false,
        ),
        ProductCommissionsServiceItem(
          cost = ProductCommissionsCostVO(
            withReturnPrice = MoneyVO(100, currency),
            withoutReturnPrice = null,
          ),
          description = "Последняя миля",
          percent = null,
          isSubItem = false,
        ),
        ProductCommissionsServiceItem(
          cost = ProductCommissionsCostVO(
            withReturnPrice = MoneyVO(2, currency),
            withoutReturnPrice = MoneyVO(1, currency),
          ),
          description = "Возврат или отмена",
          percent = null,
          isSubItem = false,
        ),
        ProductCommissionsServiceItem(
          cost = ProductCommissionsCostVO(
            withReturnPrice = MoneyVO(1, currency),
            withoutReturnPrice = null,
          ),
          description = "Обработка возврата",
          percent = null,
          isSubItem = true,
        ),
        ProductCommissionsServiceItem(
          cost = ProductCommissionsCostVO(
            withReturnPrice = MoneyVO(1, currency),
            withoutReturnPrice = null,
          ),
          description = "В т.ч. обратная логистика",
          percent = null,
          isSubItem = true,
        ),
        ProductCommissionsServiceItem(
          cost = ProductCommissionsCostVO(
            withReturnPrice = MoneyVO(1, currency),
            withoutReturnPrice = null,
          ),
          description = "Обработка отправления",
          percent = null,
          isSubItem = false,
        ),
      ),
      description = "без учета возвратов",
      total = ProductCommissionsCostVO(
        withReturnPrice = MoneyVO(791, currency),
        withoutReturnPrice = MoneyVO(815, currency),
      ),
    ),
    warehouseBadge = PlainUiText("FBS (на моем складе)"),
  )
}

/*
 * Groups the shared ReturnCache, a DalreMexCacheHolder, a CommonAlertDialogListener and an
 * ActionTypeMapperStub into one object with read-only properties and no logic.
 */
package ru.renlero.seller.returns.detail.master.domain.usecases

import ru.renlero.seller.returns.common.data.ReturnCache
import ru.renlero.seller.returns.detail.master.mappers.ActionTypeMapperStub
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener

class ReturnDetailsDependencies(
    val cache: ReturnCache,
    val saveDalreMexUseCase: DalreMexCacheHolder,
    val setCommonAlertDialogDataUseCase: CommonAlertDialogListener,
    val actionTypeMapper: ActionTypeMapperStub
)

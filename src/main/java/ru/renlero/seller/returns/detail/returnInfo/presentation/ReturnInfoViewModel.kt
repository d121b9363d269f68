/*
 * Turns return details held on the use case's repository into the screen state, and closes the
 * screen on back. markScreenReady reads the details present at that moment; if there are none, the
 * state stays at the empty default. Missing titles become empty strings and missing lists become
 * empty lists.
 */
package ru.renlero.seller.returns.detail.returnInfo.presentation

import domain.GetReturnInfoUseCase
import returnInfo.ReturnInfoItemVO
import returnInfo.ReturnInfoSectionVO
import returnInfo.ReturnInfoVO
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

internal class ReturnInfoViewModel(
    private val getReturnInfoUseCase: GetReturnInfoUseCase,
    private val router: ScreenRouter
) : FlowViewModel<ReturnInfoState, ReturnInfoAction>(initialState = ReturnInfoState()) {

    override val screenName: String = "returns_info"

    override fun markScreenReady() {
        super.markScreenReady()
        getReturnInfoUseCase.repository.details?.let {
            setViewState(
                ReturnInfoState(
                    returnInfoVO = ReturnInfoVO(
                        navigationTitle = it.additionalInfo.title ?: "",
                        sectionList = it.additionalInfo.values?.map {
                            ReturnInfoSectionVO(
                                title = it.title ?: "",
                                items = it.values?.map {
                                    ReturnInfoItemVO(
                                        key = it.key,
                                        value = it.value,
                                    )
                                } ?: emptyList()
                            )
                        } ?: emptyList()
                    )
                )
            )
        }
    }

    override fun onAction(
        action: ReturnInfoAction
    ) {
        when (action) {
            ReturnInfoAction.BackClick -> {
                // The system back button and the screen's own BackClick both end here.
                router.close()
            }
        }
    }
}

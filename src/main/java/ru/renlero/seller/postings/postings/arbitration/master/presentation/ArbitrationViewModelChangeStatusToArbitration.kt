/*
 * Asks the use case whether the postings can move to arbitration, on an IO coroutine whose errors
 * go to PostingsExceptionHandler. SUCCESS and SEVERAL_FAILS both reset the shared cache, set the
 * status filter to ARBITRATION and open PostingListScreen. They differ only in the signal string.
 * ALL_FAILS keeps the user on the screen with an error snackbar.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation

import app.posting.screen.PostingListScreen
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.ArbitrationResult
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext

fun ArbitrationViewModel.changeStatusToArbitration() {
	launchIoCoroutineWithContext(
		errorHandler = PostingsExceptionHandler(screenName, this),
	) {
		val canChangeToArbitrationResult = changeToArbitrationUseCase.execute()
		when (canChangeToArbitrationResult) {
			ArbitrationResult.SEVERAL_FAILS -> {
				// The cached values, uploaded files and postings are emptied before leaving, so
				// later use of this cache starts blank. uploadedFiles gets a fresh map instead of
				// being cleared.
				cache.valuesByKey.clear()
				cache.uploadedFiles = HashMap()
				cache.postingsById.clear()
				// The filter is set before navigating, so it is already in place when
				// PostingListScreen is shown.
				postingInMemoryStorage.statusFilter = PostingStatusVO.ARBITRATION
				router.showAndSignal(PostingListScreen, "arbitration_opened_several")
			}

			ArbitrationResult.ALL_FAILS -> {
				// This is the only branch that stays on this screen, so the fullscreen loading is
				// turned off here.
				setViewState(
					currentState
						.withSnackbar(PostingSideEffectFactory.createUnknownError())
						.withFullscreenLoading(false)
				)
			}

			ArbitrationResult.SUCCESS -> {
				cache.valuesByKey.clear()
				cache.uploadedFiles = HashMap()
				cache.postingsById.clear()
				postingInMemoryStorage.statusFilter = PostingStatusVO.ARBITRATION
				router.showAndSignal(PostingListScreen, "arbitration_opened_success")
			}

			else -> Unit
		}
	}
}

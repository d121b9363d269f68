package ru.renlero.seller.postings.postings.arbitration.master.presentation

import navigation.PostingScreens
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.ArbitrationResult
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext

fun ArbitrationViewModel.changeStatusToArbitration() {
	launchIoCoroutineWithContext(
		exceptionHandler = PostingsExceptionHandler(screenName, this),
	) {
		val canChangeToArbitrationResult = changeToArbitrationUseCase.execute()
		when (canChangeToArbitrationResult) {
			// Several failures and success both reset the cached postings and files and open the
			// list filtered to arbitration; only the navigation tag differs.
			ArbitrationResult.SEVERAL_FAILS -> {
				cache.postings.clear()
				cache.uploadedFiles = HashMap()
				cache.getArbitrationPostings().clear()
				postingInMemoryStorage.postingFilter = PostingStatusVO.ARBITRATION
				router.navigate(PostingScreens.POSTING_LIST, "arbitration_opened_several")
			}

			// When every posting fails, the screen stays open with an error snackbar and the
			// loader hidden.
			ArbitrationResult.ALL_FAILS -> {
				setViewState(
					currentState
						.withSnackbar(PostingSideEffectFactory.createUnknownError())
						.withFullscreenLoading(false)
				)
			}

			ArbitrationResult.SUCCESS -> {
				cache.postings.clear()
				cache.uploadedFiles = HashMap()
				cache.getArbitrationPostings().clear()
				postingInMemoryStorage.postingFilter = PostingStatusVO.ARBITRATION
				router.navigate(PostingScreens.POSTING_LIST, "arbitration_opened_success")
			}

			else -> Unit
		}
	}
}

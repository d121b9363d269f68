/*
 * Turns camera frames into barcodes, barcodes into posting status lookups, and each result into
 * ScannerState. Frames are ignored until markScreenReady has loaded today's postings and set
 * isPostingsLoaded. Each frame is decoded on a default coroutine; a found barcode reaches the
 * throttle only while no lookup job runs. The throttle's action resets the state to the viewfinder
 * and starts an IO job that stores the fetched status as FoundPosting.
 */
package ru.renlero.seller.postings.scanner.master.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import navigation.ScreenBuilder
import app.posting.screen.ScannerDetailScreen
import ru.renlero.seller.postings.scanner.master.domain.DetectBarcodeOnFrameUseCase
import ru.renlero.seller.postings.scanner.master.domain.GetPostingStatusByBarcodeUseCase
import ru.renlero.seller.postings.scanner.master.domain.LoadTodayPostingsInfoUseCase
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.ThrottleFirstDelegate
import ru.renlero.seller_app.core.utils.launchDefaultCoroutine
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext

class ScannerViewModel(
	private val detectBarcodeOnFrameUseCase: DetectBarcodeOnFrameUseCase,
	private val getPostingStatusByBarcodeUseCase: GetPostingStatusByBarcodeUseCase,
	private val loadTodayPostingsInfoUseCase: LoadTodayPostingsInfoUseCase,
	private val router: ScreenRouter
) : FlowViewModel<ScannerState, ScannerAction>(
	initialState = ScannerState(
		isFlashToggled = false,
		mode = ScannerStateMode.Loading,
		status = null
	)
) {
	private val screenId = "scanner"

	private var checkJob: Job? = null
	internal var isPostingsLoaded = false
	/**
	 * Built with a 1500 ms delay; its action clears the old status and message, then keeps the
	 * lookup job in checkJob so frame handling can tell when it ends.
	 */
	private val barcodeThrottle = ThrottleFirstDelegate<String>(
		scope = viewModelScope,
		delayMillis = 1_500L,
		action = { barcodeNumber ->
			setViewState(
				currentState().copy(
					mode = ScannerStateMode.ViewFinder,
					status = null,
					message = null,
				)
			)

			checkJob = launchIoCoroutineWithContext(
				errorHandler = PostingLoadExceptionHandler(screenId, this@ScannerViewModel)
			) {
				val postingStatus = getPostingStatusByBarcodeUseCase.execute(barcodeNumber)

				// If execute throws, this update is skipped and the error goes to
				// PostingLoadExceptionHandler, which receives this view model.
				setViewState(
					currentState().copy(
						mode = ScannerStateMode.FoundPosting,
						status = postingStatus,
						message = null
					)
				)
			}
		}
	)

	/**
	 * Возвращает ключ экрана.
	 * @return ключ экрана.
	 */
	override fun screenName(): String {
		return screenId
	}

	override fun markScreenReady() {
		super.markScreenReady()
		launchIoCoroutineWithContext(
			errorHandler = ViewFinderExceptionHandler(screenId, this)
		) {
			loadTodayPostingsInfoUseCase.execute()
			// Set only after the load returns, so if it throws, the flag stays false and frames
			// keep being ignored.
			isPostingsLoaded = true
			setViewState(
				currentState().copy(
					mode = ScannerStateMode.ViewFinder,
					status = null,
					message = null
				)
			)
		}
	}

	override fun handleAction(action: ScannerAction) {
		when (action) {
			is ScannerAction.OnBackClicked -> {
				router.close()
			}

			is ScannerAction.OnCameraFrame -> {
				if (isPostingsLoaded) {
					launchDefaultCoroutine(
						handler = ErrorReportingExceptionHandler(screenId)
					) {
						val detectedBarcode = detectBarcodeOnFrameUseCase
							.detector
							.value
							.detect(action.frame)

						detectedBarcode?.let {
							// A barcode seen while a lookup still runs is dropped, so only one
							// posting is checked at a time.
							if (checkJob == null || checkJob?.isCompleted == true) {
								barcodeThrottle.emit(detectedBarcode)
							}
						}
					}
				}
			}

			is ScannerAction.OnDetailClicked -> {
				val status = action.status

				// The detail screen gets the status fields as separate arguments, including the
				// color resource ids.
				router.navigateTo(
					ScreenBuilder(ScannerDetailScreen)
						.put(ScannerDetailScreen.postingIdArg, status.postingId)
						.put(ScannerDetailScreen.messageArg, status.message)
						.put(ScannerDetailScreen.backgroundColorArg, status.backgroundColor)
						.put(ScannerDetailScreen.textColorArg, status.textColor)
						.build()
				)
			}

			is ScannerAction.OnFlashToggled -> {
				val currentState = currentState()
				setViewState(currentState.copy(isFlashToggled = !currentState.isFlashToggled))
			}
		}
	}
}

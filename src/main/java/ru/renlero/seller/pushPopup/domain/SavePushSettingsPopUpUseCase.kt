/*
 * Sends the checked state of each pop-up push setting for the current user to the push settings
 * source in a single request. The mapper is injected but never used in the code here, and the
 * result carries no data beyond success or failure.
 */
package ru.renlero.seller.pushPopup.domain

import auth.state.AccountRepository
import app.di.provider2.PushSettingsMapper
import push.PushSettingsSource
import pushsettings2.PushSettingsPopUpVO
import ru.renlero.seller_app.platform_stream.api.push.data.model.PushSettingsRequest
import ru.renlero.seller_app.platform_stream.api.push.data.model.PushSettingsRequestClause
import kotlin.coroutines.cancellation.CancellationException

class SavePushSettingsPopUpUseCase(
    private val pushRepository: PushSettingsSource,
    private val userRepository: AccountRepository,
    private val mapper: PushSettingsMapper
) {
    /**
     * Every Throwable except CancellationException is returned as a failure instead of
     * propagating.
     */
    suspend fun execute(settingsVoList: List<PushSettingsPopUpVO>): Result<Unit> {
        // Clauses keep the order and count of the input list, so an empty list still sends a
        // request, with no clauses.
        val clauses = settingsVoList.map { PushSettingsRequestClause(it.type, it.isChecked) }

        return try {
            // A missing user id does not stop the save; the empty-string fallback is passed on
            // instead.
            pushRepository.savePushSettings(userRepository.getUserId() ?: "", PushSettingsRequest(clauses))
            Result.success(Unit)
        } catch (e : CancellationException) {
            // Rethrown so coroutine cancellation still reaches the caller's scope and is not
            // reported as a failed save.
            throw e
        } catch (e : Throwable) {
            Result.failure(e)
        }
    }
}

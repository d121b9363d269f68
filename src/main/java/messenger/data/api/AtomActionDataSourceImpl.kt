/*
 * Every public entry point funnels into post, which merges the action's own params with any extra
 * fields, runs the request on the IO dispatcher and folds the outcome into a Result2.
 */
package messenger.data.api

import app.uikit.util.Result2
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.renlero.android.messenger.blocks.rateoperator.bottomsheet.RateOperatorParamsModel
import ru.renlero.app.android.atoms.data.AtomActionDTO

/**
 * Carries out atoms' actions at the messenger's API ([apiUrl]): an action's link (its `action`) is
 * posted with its params; the rating of an operator adds the rate, the comment and the picked
 * reasons' ids.
 */
class AtomActionDataSourceImpl(
    private val client: OkHttpClient,
    private val apiUrl: String,
    moshi: Moshi,
) : AtomActionDataSource {

    /**
     * Moshi adapter for a String-keyed map of arbitrary values; post serializes every request body
     * through it.
     */
    private val bodyAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    override suspend fun prefetch(atomActionDTO: AtomActionDTO): Result2<*> = post(atomActionDTO, emptyMap())

    override suspend fun refresh(atomDTO: AtomActionDTO): Result2<*> = post(atomDTO, emptyMap())

    override suspend fun onRateOperatorClick(rateOperatorParamsModel: RateOperatorParamsModel): Result2<*> =
        with(rateOperatorParamsModel) {
            // The rate, comment text and reason ids join the action's params; on a clashing key
            // these extra values win, because map plus keeps the right-hand entry.
            post(action, mapOf("rate" to rate, "comment" to text, "reasons" to reasonsVo.map { it.id }))
        }

    override suspend fun submit(atomActionDTO: AtomActionDTO): Result2<*> = post(atomActionDTO, emptyMap())

    private suspend fun post(action: AtomActionDTO?, extra: Map<String, Any?>): Result2<*> = withContext(Dispatchers.IO) {
        // A null action or a null link fails before any request is made, with code 0.
        val link = action?.action ?: return@withContext Result2.Failure.SendFailed(0)
        val body = bodyAdapter.toJson(action.params.orEmpty() + extra).toRequestBody("application/json".toMediaType())
        try {
            // Slashes are trimmed on both sides of the join, so an apiUrl of "base/" and a link of
            // "/rate" give "base/rate".
            client.newCall(Request.Builder().url(apiUrl.trimEnd('/') + "/" + link.trimStart('/')).post(body).build()).execute().use {
                // use closes the response; a non-2xx status becomes Error carrying that status
                // code.
                if (it.isSuccessful) Result2.Success(Unit) else Result2.Failure.Error(it.code)
            }
        } catch (e: java.io.IOException) {
            // Only IOException is caught here; a network failure reports SendFailed with code 0,
            // the same result as a missing link.
            Result2.Failure.SendFailed(0)
        }
    }
}

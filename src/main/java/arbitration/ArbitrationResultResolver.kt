package arbitration

import ru.renlero.seller.postings.postings.arbitration.master.data.response.ArbitrationResponse
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.ArbitrationResult

/**
 * This object provides the functionality to resolve the results
 * of arbitration responses into a single result
 * */
object ArbitrationResultResolver {

    /**
     * Method that determines the overall result of the arbitration
     * responses: all failed, several failed or success
     * */
    fun resolveArbitrationResult(arbitrationResponse: List<ArbitrationResponse>): ArbitrationResult {
        // Order matters: an empty list, or one with no successes, yields ALL_FAILS. So the second
        // branch only sees lists with at least one success.
        return when {
            arbitrationResponse.none { it.result } -> ArbitrationResult.ALL_FAILS
            arbitrationResponse.any { !it.result } -> ArbitrationResult.SEVERAL_FAILS
            else -> ArbitrationResult.SUCCESS
        }
    }
}

/*
 * Declares four suspending calls: three take an AtomActionDTO and one takes a
 * RateOperatorParamsModel. Each returns Result2<*>, so the payload type is unknown here and
 * callers must check or cast it.
 */
package messenger.data.api

import ru.renlero.android.messenger.blocks.rateoperator.bottomsheet.RateOperatorParamsModel
import ru.renlero.app.android.atoms.data.AtomActionDTO
import app.uikit.util.Result2

public interface AtomActionDataSource {

    public suspend fun prefetch(atomActionDTO: AtomActionDTO): Result2<*>

    public suspend fun refresh(atomDTO: AtomActionDTO): Result2<*>

    public suspend fun onRateOperatorClick(rateOperatorParamsModel: RateOperatorParamsModel): Result2<*>

    public suspend fun submit(atomActionDTO: AtomActionDTO): Result2<*>

}

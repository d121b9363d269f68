/*
 * Produces the current main state as a MainStateVO on each execute call.
 */
package app.stream.state

import ru.renlero.seller_app.platform_stream.api.auth.domain.model.MainStateVO

interface MainStateUseCase {
    fun execute(): MainStateVO
}

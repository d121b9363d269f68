/*
 * Declares parsing of raw socket text into a nullable message DTO and of an RPC response into an
 * RpcResult of a requested class.
 */
package messenger.rpc

import result.RpcResult
import ru.renlero.android.messenger.framework.data.remote.models.RpcResponseDTO
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketMessageDTO

public interface WebSocketMessageParser {
    public abstract fun parse(source: String): WebSocketMessageDTO?

    public abstract fun <R> parse(response: RpcResponseDTO, resultClass: Class<R>): RpcResult<R>
}

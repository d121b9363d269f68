/*
 * Holds a JsonParser; WebSocketMessageParserImpl reads it for RPC results.
 */
package messenger.rpc

import app.serialization.JsonParser

class DeserializerHolder(val deserializer: JsonParser)

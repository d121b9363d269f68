/*
 * Parses a JSON state string into StubDTO through JsonParser; a result of another type fails the
 * cast.
 */
package ru.renlero.android.messenger.blocks.stub

import app.serialization.JsonParser

internal class StubParser(
    private val jsonParser: JsonParser
) : (String) -> StubDTO {
    public override fun invoke(state: String): StubDTO = this.jsonParser.parse(StubDTO::class.java, state) as StubDTO
}

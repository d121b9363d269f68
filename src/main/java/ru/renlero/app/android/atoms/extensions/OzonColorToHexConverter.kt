package ru.renlero.app.android.atoms.extensions

import ru.renlero.android.uikit.common.StyleParser

internal class OzonColorToHexConverter : (MatchResult) -> CharSequence {

    override fun invoke(matchResult: MatchResult): CharSequence {
        // Two group values means the pattern has one capture group; any other match is returned
        // unchanged.
        return if (matchResult.groupValues.size == 2) {
            val matchedColor = matchResult.groupValues[1]
            // The colour is resolved without a context, so this branch always ends in a NullPointerException.
            StyleParser.resolveColor(null, matchedColor)
            throw NullPointerException()
        } else {
            matchResult.value
        }
    }
}

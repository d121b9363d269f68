package ru.renlero.app.android.atoms.extensions

import ru.renlero.android.uikit.common.StyleParser

internal class OzonColorToHexConverter : (MatchResult) -> CharSequence {

    override fun invoke(matchResult: MatchResult): CharSequence {
        // Two group values means the pattern has one capture group; any other match is returned
        // unchanged.
        return if (matchResult.groupValues.size == 2) {
            val matchedColor = matchResult.groupValues[1]
            // The colour is resolved against the current context and written as #RRGGBB; a name the
            // kit does not know, or no context, leaves the match unchanged.
            StyleParser.resolveColor(StyleParser.currentContext(), matchedColor)
                ?.let { String.format("#%06X", 0xFFFFFF and it) } ?: matchResult.value
        } else {
            matchResult.value
        }
    }
}

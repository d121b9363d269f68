package ru.renlero.seller_app.common.dialogs.list.presentation

import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import app.core.time.UiText

/** A placeholder text of [words] words, for previews. */
fun loremIpsumWordsUiText(words: Int): UiText = UiText.PlainText(LoremIpsum(words).values.joinToString(" "))

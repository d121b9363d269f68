package ru.renlero.seller_app.core.ui.compose.widget.postings

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Splits the text on " / " and re-inserts the separator at word boundaries when the field is
 * drawn.
 */
class SeparatorVisualTransformation(text: String) : VisualTransformation {

    /**
     * Разделитель, вставляемый между каждыми двумя словами.
     */
    private val separator = " / "


    /**
     * Список слов, полученный разделением текста по разделителю.
     */
    val words: List<String> = text.split(separator)

    /**
     * Суммарная длина слов без разделителей.
     */
    private val totalLength = words.joinToString("").length

    /**
     * Отложенный список индексов, после которых вставляется разделитель.
     */
    private val wordEndIndexes = lazy(WordEndIndexes(this))

    /**
     * Соотношение между смещением в отфильтрованном тексте и исходном нефильтрованном тексте.
     */
    private val offsetMapping = WordOffsetMapping(this, text)

    override fun filter(text: AnnotatedString): TransformedText {
        // Example with ["ab", "cd"]: totalLength is 4, so later characters are not shown.
        val slicedText = text.take(totalLength)
        val builder = AnnotatedString.Builder()
        slicedText.forEachIndexed { i, char ->
            builder.append(char)
            // The separator goes after the character whose index matches an entry (each word's
            // last character: ["ab", "cd"] gives 1 and 3).
            if(i in wordEndIndexes.value) {
                builder.append(separator)
            }
        }

        return TransformedText(builder.toAnnotatedString(), offsetMapping)
    }
}

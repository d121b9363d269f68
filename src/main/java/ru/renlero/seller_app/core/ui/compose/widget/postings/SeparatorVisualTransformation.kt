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
     * Длина слов, объединённых через ", ".
     */
    private val totalLength = words.joinToString().length

    /**
     * Отложенный список индексов, после которых вставляется разделитель.
     */
    private val wordEndIndexes = lazy {
        // Example with ["ab", "cd"]: the values are 2 and 7. They are computed on the first filter
        // call and reused after that.
        words.mapIndexed { index, _ ->
            words.take(index + 1).joinToString(separator = separator).length
        }
    }

    /**
     * Соотношение между смещением в отфильтрованном тексте и исходном нефильтрованном тексте.
     */
    private val offsetMapping = WordOffsetMapping(this, text)

    override fun filter(text: AnnotatedString): TransformedText {
        // Example with ["ab", "cd"]: totalLength is 6, so later characters are not shown.
        val slicedText = text.take(totalLength)
        val builder = AnnotatedString.Builder()
        slicedText.forEachIndexed { i, char ->
            builder.append(char)
            // The separator goes after the character whose index matches an entry, e.g. after
            // index 2.
            if(i in wordEndIndexes.value) {
                builder.append(separator)
            }
        }

        return TransformedText(builder.toAnnotatedString(), offsetMapping)
    }
}

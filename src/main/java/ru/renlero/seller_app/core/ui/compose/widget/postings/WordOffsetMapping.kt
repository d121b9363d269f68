package ru.renlero.seller_app.core.ui.compose.widget.postings

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Maps cursor offsets between the raw text and the text shown with separators. It reads the word
 * list from filter; text is the raw string used as the upper bound.
 */
class WordOffsetMapping(
    private val filter: SeparatorVisualTransformation,
    private val text: String
) : OffsetMapping {

    /**
     * Разделитель, вставляемый между каждыми двумя словами.
     */
    private val separator = " / "

    /**
     * Сопоставляет смещение относительно текста после преобразования с соответствующим смещением до преобразования.
     *
     * @param offset Смещение в тексте после преобразования.
     * @return Соответствующее смещение в тексте до преобразования.
     */
    override fun transformedToOriginal(offset: Int): Int {
        // The words list always has at least one entry, so the loop runs at least once.
        var trackingOffset = 0
        var wordTrackingOffset = 0

        // Итерируем по индексу и слову в пределах количества слов, разделённых разделителем.
        filter.words.forEachIndexed { index, word ->
            // Накапливаем суммарную длину пройденных слов.
            wordTrackingOffset += word.length

            // Если смещение не дальше конца текущего слова с учётом разделителей перед ним,
            // возвращаем смещение минус уже пройденные разделители, но не меньше конца предыдущего слова.
            if (offset <= (wordTrackingOffset + `index` * separator.length)) {
                // Example with words ["ab", "cd"] and a 3-character separator: at index 1, offsets
                // up to 4 + 3 = 7 return offset - 3, so 5 gives 2.
                return (offset - `index` * separator.length).coerceAtLeast(trackingOffset)
            }

            // Смещение не дальше конца текущего слова — возвращаем его без изменений.
            else if (offset <= wordTrackingOffset) {
                return offset
            }

            // Запоминаем конец текущего слова.
            trackingOffset = wordTrackingOffset
        }

        // Смещение за пределами всех слов — возвращаем суммарную длину слов.
        return trackingOffset
    }

    /**
     * Сопоставляет смещение относительно текста до преобразования с соответствующим смещением после преобразования.
     *
     * @param offset Смещение в тексте до преобразования.
     * @return Соответствующее смещение в тексте после преобразования.
     */
    override fun originalToTransformed(offset: Int): Int {
        // Example with ["ab", "cd"]: offset 3 is not below 2, then is below 4, so 3 + 1 * 3 = 6 is
        // returned.
        var wordTrackingOffset = 0

        // Итерируем по индексу и слову в пределах количества слов, разделённых разделителем.
        filter.words.forEachIndexed { index, word ->
            // Накапливаем суммарную длину пройденных слов.
            wordTrackingOffset += word.length

            // Смещение попадает в текущее слово — добавляем разделители перед ним.
            if (offset < wordTrackingOffset) {
                return (index * separator.length) + offset
            }
        }

        // Смещение за пределами всех слов — возвращаем длину исходного текста.
        return text.length
    }
}

/*
 * Declares a source of a title, either as it stands or localized for a given Locale.
 */
package localized.text

import java.util.Locale

/**
 * Интерфейс провайдера текста.
 */
interface TextProvider {

    fun getTitle(): String

    fun getLocalizedTitle(locale: Locale): String
}

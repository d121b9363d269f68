package app.uri

import android.net.Uri

/**
 * Класс для создания ссылок
 */
interface UriBuilder {

    /**
     * Создаёт [android.net.Uri] по строке и массиву байтов
     *
     * @param name входная строка
     * @param bytes входные данные
     *
     * @return [android.net.Uri]
     */
    fun buildUri(name: String, bytes: ByteArray): Uri?
}

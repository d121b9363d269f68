package app.errors

import app.util2.ThrowableUtils

/**
 * Класс для подавления внутренних ошибок
 */
open class ThrowableSuppressor : ThrowableUtils() {

    /**
     * Пытается добавить ошибку в подавленные (если поддерживается платформой)
     * @param cause - исключение
     * @param exception - подавленное
     */
    final override fun suppress(cause: Throwable, exception: Throwable) {
        // A null sdkInt falls outside 1..18, so it goes to addSuppressed.
        when(SdkVersion.sdkInt) {
            in 1..18 -> super.suppress(cause, exception)
            else -> cause.addSuppressed(exception)
        }
    }

    object SdkVersion {
        /**
         * Версия Android SDK или null, если невозможно ее получить
         */
        val sdkInt: Int? = run {
            // The class is looked up by reflection, so a failure off Android gives null.
            val version = try {
                Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")[null] as? Int
            } catch (e: Throwable) {
                null
            }
            // Zero or negative values count as unknown.
            if (version != null && version > 0) version else null
        }
    }
}

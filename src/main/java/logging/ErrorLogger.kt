package logging

/** Logs an error a class caught and skipped, under that class's name, through [Logger]. */
class ErrorLogger {

    fun e(tag: String, throwable: Throwable) {
        Logger.e(tag, throwable)
    }

    companion object {
        val instance = ErrorLogger()
    }
}

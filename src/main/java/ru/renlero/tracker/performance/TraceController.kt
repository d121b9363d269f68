package ru.renlero.tracker.performance

/**
 * Traces are addressed by name, and getTrace may return null. Per its docs, reset also clears the
 * trace stores, which stopAll does not.
 */
interface TraceController {
    /**
     * Завершение всех запущенных трейсов
     */
    fun stopAll()

    /**
     * Запуск трейса с идентификатором [name]
     * @return Трейс для дальнейших операций с метриками
     */
    fun startTrace(name: String): Trace

    /**
     * Возвращает трейс с идентификатором [name]
     */
    fun getTrace(name: String): Trace?

    /**
     * Удаляет трейс с идентификатором [name].
     */
    fun discardTrace(name: String)

    /**
     * Останавливает все запущенные трейсы, очищает все хранилища трейсов
     */
    fun reset()
}

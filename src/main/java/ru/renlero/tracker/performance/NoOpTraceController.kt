package ru.renlero.tracker.performance

/**
 * Holds no state. startTrace flips isFinished from false to true before returning, so every trace
 * is already finished. No trace can be looked up later, so stop, reset and discard have nothing to
 * act on.
 */
internal class NoOpTraceController : TraceController {

    /**
     * Из этого контроллера невозможно получить уже запущеннный трейс.
     */
    override fun getTrace(name: String): Trace? = null

    /**
     * Удаление несуществующего трейса не меняет состояние контроллера.
     */
    override fun discardTrace(name: String) = Unit

    /**
     * Остановка всех запущенных трейсов.
     *
     * Так как любой возвращаемый метом [startTrace] трейс уже завершён и не хранится в контроллере.
     * То это равносильно остановке всех запущенных трейсов.
     */
    override fun stopAll() = Unit

    /**
     * Остановка всех запущенных трейсов.
     *
     * Так как любой возвращаемый метом [startTrace] трейс уже завершён и не хранится в контроллере.
     * То это равносильно reset'у всех запущенных трейсов.
     */
    override fun reset() = Unit

    /**
     * Трейс с идентификатором [name] как и все трейсы, возвращаемые этим методом, не будет сохранён внутри этого контроллера.
     *
     * Это виртуальный трейс, помечающий себя, как завершённый в момент создания.
     *
     * @return "завершённый" трейс с идентификатором [name]
     */
    override fun startTrace(name: String): Trace = Trace(name).apply { isFinished.compareAndSet(false, true) }
}

package app.task

/**
 * Интерфейс для описания задачи выполнения
 */
interface Task {

    /**
     * Сценарий выполнения задачи
     */
    fun execute()
}

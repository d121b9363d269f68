package kotlinx.coroutines

/** The coroutine job type under the name the app's files give it (a load's launched `w1_2?`). */
typealias w1_2 = Job

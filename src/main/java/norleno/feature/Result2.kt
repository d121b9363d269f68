/*
 * Sealed outcome holding either a success value or a Throwable.
 */
package norleno.feature

internal sealed class Result2<out T> {

    data class Success<out T>(val data: T) : Result2<T>()

    data class Error(val error: Throwable) : Result2<Nothing>()
}

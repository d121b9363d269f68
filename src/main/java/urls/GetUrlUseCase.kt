/*
 * The urls package's name for url.GetUrlUseCase, the very same interface.
 */
package urls

typealias GetUrlUseCase = url.GetUrlUseCase

/*
 * Lets auth.usecase callers name signout.SignOutUseCase without importing it.
 */
package auth.usecase

typealias SignOutUseCase = signout.SignOutUseCase

/*
 * Holds an authorization reply: an integer code and a token string.
 */
package ru.renlero.tracker.model

data class AuthorizeResponse (
  val code: Int,
  val token: String
)

/*
 * Names the two outcomes, OK and Error, that a response status can take.
 */
package ru.renlero.android.messenger.framework.presentation.models.responses

enum class ResponseStatus {
    OK, Error
}

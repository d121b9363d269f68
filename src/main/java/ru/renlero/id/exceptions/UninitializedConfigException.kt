package ru.renlero.id.exceptions

/** Thrown when the ID library is used before its config has been set (OzonId.requireConfig). */
class UninitializedConfigException : IllegalStateException("The ID config has not been set")

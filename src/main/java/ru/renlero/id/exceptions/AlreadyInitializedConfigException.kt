package ru.renlero.id.exceptions

/** Thrown when the ID library's config is set a second time (App.onCreate). */
class AlreadyInitializedConfigException : IllegalStateException("The ID config has already been set")

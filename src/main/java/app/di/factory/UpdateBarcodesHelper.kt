package app.di.factory

/**
 * Handed to the barcode editing view models with their other dependencies; they call none of its members.
 */
class UpdateBarcodesHelper

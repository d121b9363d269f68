/*
 * Empty class with no members, state or behavior of its own.
 */
package ru.renlero.seller_app.core.scanner.domain

class ScannerPlaceholder

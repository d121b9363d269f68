package ru.renlero.tracker.performance

/**
 *   Значение аттрибута в трейсе
 */
sealed class AttributeValue

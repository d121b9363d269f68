/*
 * Class with no members, state or behaviour.
 */
package ru.renlero.tracker.performance

class PerformanceConstants

/*
 * A mutable pair of a timestamp and a float value.
 */
package core.datastructs

data class DataPointAtTime(var time: Long, var dataPoint: Float)

/*
 * Exposes device.DeviceInfoRepository under the platforminfo package's name.
 */
package platforminfo

typealias DeviceInfoRepository = device.DeviceInfoRepository

package appinfo

/** The device's facts, under the name these callers import: [device.DeviceInfoRepository]. */
typealias DeviceInfoRepository = device.DeviceInfoRepository

package deviceinfo

/** Facts about the device, under the name these callers import: [platforminfo.DeviceInfoRepository]. */
typealias DeviceInfoRepository = platforminfo.DeviceInfoRepository

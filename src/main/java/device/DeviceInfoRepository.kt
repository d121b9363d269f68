package device

/** The device's Android ID and its maker and model, as requests and analytics report them. */
interface DeviceInfoRepository {
    val androidId: String
    val deviceName: String
}

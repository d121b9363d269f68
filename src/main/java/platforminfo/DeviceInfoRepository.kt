package platforminfo

/**
 * Facts about the device: its Android ID and its name (manufacturer and model).
 * [ru.renlero.seller_app.common.data.repository.DeviceInfoProviderImpl] implements it.
 */
interface DeviceInfoRepository {

    val androidId: String

    val deviceName: String

    /** The id the app reports the device under (push token registration, analytics): its Android ID. */
    fun getHardwareId(): String = androidId

    /** The phone model the requests name in their headers. */
    fun getPhone(): String = deviceName
}

package screen

/** A display's id and refresh rate (frames per second), which the hitch monitor's frame interval comes from. */
interface DisplayInfo {
    fun getId(): Int

    fun getRefreshRate(): Double
}

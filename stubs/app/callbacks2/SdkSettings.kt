// Stand-in for the Facebook SDK's UserSettingManager: the codeless setup setting, read once it is
// initialized (off unless the app turns it on).
package app.callbacks2

object SdkSettings {
    class Setting(@Volatile @JvmField var value: Boolean) {
        fun isEnabled(): Boolean = value
    }

    @JvmField
    val featureFlag = Setting(false)

    @Volatile
    private var initialized = false

    fun ensureInitialized() {
        initialized = true
    }
}

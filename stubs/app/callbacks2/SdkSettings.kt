// Stand-in for the Facebook SDK's UserSettingManager: the codeless setup setting, read once from the
// app's manifest meta-data (off unless the app turns it on there).
package app.callbacks2

import android.content.pm.PackageManager

object SdkSettings {
    class Setting(@Volatile @JvmField var value: Boolean) {
        fun isEnabled(): Boolean = value
    }

    private const val CODELESS_SETUP_KEY = "com.facebook.sdk.CodelessDebugLogEnabled"

    @JvmField
    val featureFlag = Setting(false)

    @Volatile
    private var initialized = false

    fun ensureInitialized() {
        if (initialized) return
        val context = sdk.SdkCore.applicationContext ?: return
        initialized = true
        val meta = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        if (meta != null && meta.containsKey(CODELESS_SETUP_KEY)) featureFlag.value = meta.getBoolean(CODELESS_SETUP_KEY)
    }
}

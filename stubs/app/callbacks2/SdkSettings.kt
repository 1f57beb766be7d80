// Stand-in for the Facebook SDK's UserSettingManager: the codeless setup setting, read once from the
// app's manifest meta-data (off unless the app turns it on there); automatic event logging (on) and the
// automatic event setup answer (saved with its time in the SDK's user settings) with its fetching flag.
package app.callbacks2

import android.content.Context
import android.content.pm.PackageManager
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

object SdkSettings {
    class Setting(@Volatile @JvmField var value: Boolean, @JvmField val key: String = "") {
        @Volatile
        @JvmField
        var timestamp: Long = 0

        fun isEnabled(): Boolean = value

        fun getValue(): Boolean = value
    }

    /**
     * Always starts on; the SDK's manager also reads this setting from the manifest and the saved
     * user settings during initialization.
     */
    @JvmField
    val autoLogSetting = Setting(true, "auto_log_app_events_enabled")

    @JvmField
    val setupSetting = Setting(false, "auto_event_setup_enabled")

    @JvmField
    val fetching = AtomicBoolean(false)

    /** Keeps the setting's value and time in the SDK's user settings. */
    fun save(setting: Setting) {
        val context = sdk.SdkCore.applicationContext ?: return
        val json = JSONObject().put("value", setting.value).put("last_timestamp", setting.timestamp)
        context.getSharedPreferences("com.facebook.sdk.USER_SETTINGS", Context.MODE_PRIVATE).edit()
            .putString(setting.key, json.toString()).apply()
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

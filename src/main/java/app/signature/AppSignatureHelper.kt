/*
 * Builds a colon-separated string of Base64 SHA-1 hashes, one for each signature the package
 * manager reports for the running app's own package, and returns an empty string when the package
 * or the algorithm can't be found.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

internal object AppSignatureHelper {
    @JvmStatic
    fun getSignatureHashes(ctx: Context): String {
        return try {
            val signatures = ctx.packageManager
                .getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES)
                .signatures
            val sb = StringBuilder()
            val digest = MessageDigest.getInstance("SHA1")
            for (sig in signatures) {
                digest.update(sig.toByteArray())
                // digest() resets the MessageDigest, so each hash covers only its own signature;
                // Base64.DEFAULT also ends each encoded hash with a newline before the colon.
                sb.append(Base64.encodeToString(digest.digest(), Base64.DEFAULT)).append(":")
            }
            if (sb.isNotEmpty()) {
                // Drops the trailing colon; with no signatures the string stays empty.
                sb.setLength(sb.length - 1)
            }
            sb.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }
}

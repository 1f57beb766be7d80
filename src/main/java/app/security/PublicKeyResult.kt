/*
 * JvmField exposes key to Java as a public field; it stays null until something writes it.
 */
package app.security

/** Holder the key fetch writes the public key for the requested kid into. */
class PublicKeyResult {
    @JvmField
    var key: String? = null
}

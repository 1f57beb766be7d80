// Stand-in for Tink's Key under another name (crypto.CryptoKey extends it); no member is called.
package app.keys;

public abstract class KeyMaterial {
}

// Stand-in: another name of Tink's Key (crypto.CryptoKey).
package app.crypto;

public abstract class Key extends crypto.CryptoKey {
}

// Stand-in: another name of Tink's Key (crypto.CryptoKey).
package keys;

public abstract class CryptoKey extends crypto.CryptoKey {
}

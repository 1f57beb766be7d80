// Stand-in for Tink's Key: the base of the keys a primitive is built from.
package crypto;

public abstract class CryptoKey {
}

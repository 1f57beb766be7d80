// Stand-in for Tink's Key: the base of the keys a primitive is built from (app.keys.KeyMaterial is
// its other name).
package crypto;

public abstract class CryptoKey extends app.keys.KeyMaterial {
}

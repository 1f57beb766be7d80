// Stand-in for a Tink key that carries its serialized key material (the legacy proto key).
package keys;

import crypto.CryptoKey;

public class KeyWrapper extends CryptoKey {
}

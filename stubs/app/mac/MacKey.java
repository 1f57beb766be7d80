// Stand-in for Tink's MacKey (a key for message authentication codes) under another name.
package app.mac;

import app.keys.KeyMaterial;

public abstract class MacKey extends KeyMaterial {
}

// Stand-in for Tink's KeyStatus under the renamed keys.KeyEntryStatus: the state of one key in a keyset.
package keys;

public enum KeyEntryStatus {
    ENABLED,
    DISABLED,
    DESTROYED
}

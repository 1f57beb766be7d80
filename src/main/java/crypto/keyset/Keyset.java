/*
 * Holds a keyset as plain public fields: annotations, a list of KeysetEntry values and an optional
 * primary key id, each compared by value. Equality compares annotations and entries with their own
 * equals and the primary id with Objects.equals, but the hash leaves the id out, so keysets that
 * differ only in that id are unequal yet share a hash.
 */
package crypto.keyset;

import com.google.crypto.tink.annotations.Alpha;
import com.google.errorprone.annotations.Immutable;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import keys.KeyEntryStatus;

/** Immutable description of a keyset: its annotations, its entries and its primary key id. */
@Immutable
@Alpha
public final class Keyset {
  /** An entry in the keyset. */
  @Immutable
  public static final class KeysetEntry {
    public final KeyEntryStatus status;
    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    /**
     * Stores all four values as given, with no checks; equals later calls keyType.equals and
     * keyPrefix.equals, so both must be non-null for comparisons to work.
     */
    public KeysetEntry(KeyEntryStatus status, int keyId, String keyType, String keyPrefix) {
      this.status = status;
      this.keyId = keyId;
      this.keyType = keyType;
      this.keyPrefix = keyPrefix;
    }

    @Override
    public boolean equals(Object o) {
      if (!(o instanceof KeysetEntry)) {
        return false;
      }
      KeysetEntry that = (KeysetEntry) o;
      // Status is compared with ==, so two entries match only when both hold the same status
      // instance.
      return (this.status == that.status)
          && (this.keyId == that.keyId)
          && this.keyType.equals(that.keyType)
          && this.keyPrefix.equals(that.keyPrefix);
    }

    @Override
    public int hashCode() {
      return Objects.hash(status, keyId, keyType, keyPrefix);
    }

    @Override
    public String toString() {
      return String.format(
          "(status=%s, keyId=%s, keyType='%s', keyPrefix='%s')",
          status, keyId, keyType, keyPrefix);
    }
  }

  public final KeysetAnnotations annotations;

  public final List<KeysetEntry> entries;

  /**
   * Null when the keyset names no primary key; two keysets with null ids count as equal on this
   * field.
   */
  @Nullable public final Integer primaryKeyId;

  public Keyset(KeysetAnnotations annotations, List<KeysetEntry> entries,
      @Nullable Integer primaryKeyId) {
    this.annotations = annotations;
    this.entries = entries;
    this.primaryKeyId = primaryKeyId;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (!(o instanceof Keyset)) {
      return false;
    }
    Keyset that = (Keyset) o;
    return this.annotations.equals(that.annotations)
        && this.entries.equals(that.entries)
        && Objects.equals(this.primaryKeyId, that.primaryKeyId);
  }

  // The primary key id is not part of the hash.
  @Override
  public int hashCode() {
    return Objects.hash(annotations, entries);
  }

  @Override
  public String toString() {
    return String.format(
        "(annotations=%s, entries=%s, primaryKeyId=%s)",
        annotations, entries, primaryKeyId);
  }
}

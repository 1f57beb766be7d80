package io.realm;

/**
 * Declares getters and setters for a code, name and active flag.
 */
public interface RealmStringAccessor {
    void setActive(boolean value);
    String getCode();
    void setCode(String value);
    String getName();
    void setName(String value);
    boolean isActive();
}

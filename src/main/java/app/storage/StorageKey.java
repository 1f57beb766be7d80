/*
 * Defines a single name, AUTH_TOKEN, for the authentication token.
 */
package app.storage;

/** The names values are kept under in the app's preferences. */
public enum StorageKey {
    AUTH_TOKEN
}

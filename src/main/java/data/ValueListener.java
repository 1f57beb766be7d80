/*
 * onFailure receives a RequestError that carries only a message string.
 */
package data;

/** Hears the language picked on a chooser, or the failure of the request that offered them. */
public interface ValueListener {
    void onFailure(RequestError error);

    void setLanguage(String languageCode);
}

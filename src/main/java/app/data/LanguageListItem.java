/*
 * Plain holder filled through its setters; only the code has a getter, so the two names are read
 * as public fields.
 */
package app.data;

/** A language to choose: code, English name and own name. */
public class LanguageListItem {
    public String code, englishName, nativeName;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public void setEnglishName(String englishName) { this.englishName = englishName; }
    public void setNativeName(String nativeName) { this.nativeName = nativeName; }
}

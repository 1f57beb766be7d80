/*
 * Realm-stored provider config filled through one-line setters: F0 sets enabled, d the title, h1
 * the provider, p the script and V the meta list of AppMetaEntry rows.
 */
package app.data;

import io.realm.RealmList;
import io.realm.RealmObject;

/** The instalment-payment provider shown on product pages. */
public class InstalmentConfig extends RealmObject {
    public boolean enabled;
    public String title, provider, script;
    public RealmList<AppMetaEntry> meta;

    public void F0(boolean enabled) { this.enabled = enabled; }
    public void d(String title) { this.title = title; }
    public void h1(String provider) { this.provider = provider; }
    public void p(String script) { this.script = script; }
    public void V(RealmList<AppMetaEntry> meta) { this.meta = meta; }
}

// Stand-in for the accessor interface Realm's annotation processor generates for app.data.AppConfig
// (scrambled name): the getter and setter of each stored field, as the model implements them.
package io.realm;

public interface y3_2 {
    String a();
    void b(String appKey2);
    String c8();
    void s1(String appName2);
    RealmList G();
    void V(RealmList settings2);
}

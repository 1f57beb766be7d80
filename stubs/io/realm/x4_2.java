// Stand-in for the accessor interface Realm's annotation processor generates for app.data.CachedItem
// (scrambled name): the getter and setter of each stored field, as the model implements them.
package io.realm;

import java.util.Date;

public interface x4_2 {
    String c();
    long b1();
    void M(String code);
    void Jb(long position);
    String R();
    void a0(String value);
    void S(String type);
    String J();
    void d(String title);
    String O();
    Date i();
    Date j();
    void m(Date createDate);
    void k(Date updateDate);
    String k8();
    void v4(String primaryKey);
    String s();
    void t(String subtitle);
}

// Stand-in for the accessor interface Realm's annotation processor generates for app.data.ShowcaseBlock
// (scrambled name): the getter and setter of each stored field, as the model implements them.
package io.realm;

public interface z4_2 {
    Integer A();
    void B(Integer count);
    void B5(Boolean enabled);
    Boolean E4();
    Boolean G7();
    String Hd();
    String Rd();
    String S0();
    void Ud(Boolean archived);
    void X9(String code);
    void a6(Boolean visible);
    void e(String label);
    String h();
    void h1(String kind);
    String h7();
    void o1(Boolean flagged);
    void pc(String id);
    Boolean s4();
    Boolean xa();
    void y1(String title);
}

// Stand-in for the accessor interface Realm's annotation processor generates for app.data.ContactPanel
// (scrambled name): the getter and setter of each stored field, as the model implements them.
package io.realm;

import app.data.ContactLink;

public interface k3_2 {
    ContactLink U3();
    int a();
    void ec(ContactLink secondaryLink);
    void i0(int position);
    void u4(ContactLink link);
    ContactLink x6();
}

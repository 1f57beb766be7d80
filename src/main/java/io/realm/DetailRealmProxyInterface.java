/*
 * Declares realmGet$ and realmSet$ accessors for the string, Date, Boolean and Price-link fields
 * of one model. Getters and setters mostly use different name suffixes, so most fields here can
 * only be read, or only be written, through this interface.
 */
package io.realm;

import java.util.Date;

import app.data.Price;

public interface DetailRealmProxyInterface {
    void realmSet$textB6(String str);

    String realmGet$textE3();

    void realmSet$textEd(String str);

    void realmSet$textK5(String str);

    String realmGet$textL0();

    void realmSet$textO6(String str);

    void realmSet$linkQ0(Price price);

    String realmGet$textV6();

    void realmSet$textW0(String str);

    String realmGet$textY8();

    String realmGet$textA();

    String realmGet$textA5();

    void realmSet$textB(String str);

    String realmGet$textC();

    void realmSet$textD(String str);

    void realmSet$textF1(String str);

    String realmGet$textG5();

    String realmGet$textG6();

    String realmGet$textGa();

    String realmGet$textH9();

    Date realmGet$dateI();

    Date realmGet$dateJ();

    void realmSet$dateK(Date date);

    /**
     * Boxed Boolean, so the result can be null and must be checked before unboxing.
     */
    Boolean realmGet$flagL();

    String realmGet$textL1();

    void realmSet$textL3(String str);

    void realmSet$dateM(Date date);

    Price realmGet$linkN0();

    void realmSet$textN8(String str);

    void realmSet$flagO(Boolean bool);

    void realmSet$textOc(String str);

    String realmGet$textQ();

    void realmSet$textR(String str);

    void realmSet$textXc(String str);
}

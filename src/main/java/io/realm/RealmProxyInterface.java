/*
 * Declares realmGet$ and realmSet$ accessors for a model whose fields include strings, flags,
 * counts, numbers, links to single model objects and RealmList collections. Each name has a kind
 * prefix (text, flag, count, number, id, link, list) before a short suffix, and its return or
 * parameter type matches that prefix. Many fields appear here with only a getter or only a setter,
 * so a name in one direction does not imply the other exists in this interface.
 */
package io.realm;

import data.Category;
import app.data.AlertInfo;
import data.Brand;
import data.Item;
import data.Region;
import app.data.ShowcaseBlock;
import data.Store;
import data.Supplier;
import data.Account;
import data.Owner;

public interface RealmProxyInterface {
    Boolean realmGet$flagA5();

    Boolean realmGet$flagA8();

    void realmSet$flagB3(Boolean bool);

    void realmSet$flagC6(Boolean bool);

    String realmGet$textC7();

    void realmSet$linkE1(Category category);

    Brand realmGet$linkF4();

    Boolean realmGet$flagFb();

    void realmSet$textG4(String str);

    Boolean realmGet$flagG5();

    Supplier realmGet$linkH5();

    Boolean realmGet$flagH6();

    String realmGet$textH8();

    void realmSet$countI4(Integer num);

    void realmSet$flagI7(Boolean bool);

    /**
     * Takes a primitive long, so this id cannot be set to null, unlike the Long setter numberJ4.
     */
    void realmSet$idJ0(long j);

    String realmGet$textJ0();

    String realmGet$textJ7();

    void realmSet$textK7(String str);

    /**
     * The primitive boolean parameter means that, unlike the Boolean setters around it, this flag
     * cannot be set to null. The same holds for flagT8, flagB5 and flagX5.
     */
    void realmSet$flagK8(boolean z);

    /**
     * A RealmList of Item links; the setter for Item lists here is named listY5, not listL9.
     */
    RealmList<Item> realmGet$listL9();

    void realmSet$flagLc(Boolean bool);

    Boolean realmGet$flagM3();

    Boolean realmGet$flagM6();

    String realmGet$textM9();

    void realmSet$flagN4(Boolean bool);

    void realmSet$linkO8(Supplier supplier);

    String realmGet$textOc();

    Boolean realmGet$flagP6();

    void realmSet$textQ7(String str);

    RealmList<ShowcaseBlock> realmGet$listRb();

    void realmSet$flagS1(Boolean bool);

    String realmGet$textS6();

    void realmSet$flagS8(Boolean bool);

    Boolean realmGet$flagSc();

    void realmSet$flagT4(Boolean bool);

    Store realmGet$linkT6();

    void realmSet$flagT8(boolean z);

    String realmGet$textTa();

    Boolean realmGet$flagU9();

    void realmSet$textV3(String str);

    void realmSet$flagV9(Boolean bool);

    void realmSet$flagVc(Boolean bool);

    void realmSet$linkW9(Region region);

    /**
     * Returns a primitive boolean, so callers need no null check, whereas Boolean getters such as
     * flagA5 can return null.
     */
    boolean realmGet$flagX8();

    Integer realmGet$countXa();

    void realmSet$flagY7(Boolean bool);

    RealmList<AlertInfo> realmGet$listY9();

    void realmSet$textZ6(String str);

    void realmSet$textB2(String str);

    void realmSet$flagB5(boolean z);

    Integer realmGet$countB6();

    void realmSet$countBb(Integer num);

    Boolean realmGet$flagC7();

    Integer realmGet$countC9();

    Boolean realmGet$flagD7();

    Region realmGet$linkE8();

    void realmSet$linkE9(Store store);

    void realmSet$linkF5(Owner owner);

    boolean realmGet$flagF6();

    String realmGet$textG8();

    Boolean realmGet$flagGc();

    void realmSet$flagI4(Boolean bool);

    /**
     * Holds String values rather than model objects; the only RealmList<String> setter here is
     * listV1.
     */
    RealmList<String> realmGet$listIe();

    void realmSet$numberJ4(Long l);

    String realmGet$textJa();

    void realmSet$flagJb(Boolean bool);

    Boolean realmGet$flagJd();

    String realmGet$textK4();

    void realmSet$listKc(RealmList<AlertInfo> realmList);

    void realmSet$flagL4(Boolean bool);

    void realmSet$flagL5(Boolean bool);

    void realmSet$textL8(String str);

    Boolean realmGet$flagM4();

    Boolean realmGet$flagN2();

    void realmSet$flagN6(Boolean bool);

    Owner realmGet$linkN7();

    void realmSet$flagNd(Boolean bool);

    void realmSet$textP4(String str);

    void realmSet$countPa(Integer num);

    String realmGet$textQ();

    void realmSet$textQ0(String str);

    boolean realmGet$flagQ3();

    void realmSet$flagQa(Boolean bool);

    void realmSet$textR(String str);

    void realmSet$linkR1(Account account);

    Account realmGet$linkR2();

    void realmSet$flagR5(Boolean bool);

    void realmSet$flagRb(Boolean bool);

    Boolean realmGet$flagS5();

    void realmSet$textT1(String str);

    void realmSet$linkT4(Brand brand);

    void realmSet$textT7(String str);

    Boolean realmGet$flagT8();

    boolean realmGet$flagU6();

    Boolean realmGet$flagU8();

    void realmSet$listV1(RealmList<String> realmList);

    Long realmGet$numberW1();

    String realmGet$textWa();

    void realmSet$flagX5(boolean z);

    void realmSet$textX9(String str);

    Boolean realmGet$flagY3();

    void realmSet$listY5(RealmList<Item> realmList);

    void realmSet$listYc(RealmList<ShowcaseBlock> realmList);

    Category realmGet$linkZ8();

    /**
     * A primitive long getter, so it always yields a number, whereas boxed Long getters such as
     * numberW1 can give null.
     */
    long realmGet$numberZd();
}

/*
 * Realm-stored single record of the signed-in customer, found by its int primary key, with contact
 * and address fields behind getters. Several values have two accessors: w9() and getCustomerId(),
 * L0() and getEmail(). oe() returns the token expiry, and the access token is written through
 * setSubscribeStatus.
 */
package app.data;

import java.util.Date;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** The signed-in customer and their address (one row, id 1), with the customer access token and its expiry. */
public class ShippingAddress extends RealmObject {
    /**
     * A primitive int key, so a row built without setId has id 0 rather than 1.
     */
    @PrimaryKey
    public int id;
    public String customerId, accessToken, email, firstName, lastName, addressLine, city, phone,
            country;
    /** When the access token expires. */
    public Date modifiedDate;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getCustomerId() { return customerId; }
    public String w9() { return customerId; }
    public String getAccessToken() { return accessToken; }
    public String getEmail() { return email; }
    public String L0() { return email; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getAddressLine() { return addressLine; }
    public String getCity() { return city; }
    public String getPhone() { return phone; }
    public String getCountry() { return country; }
    /** upsertSettingsRecord stores the access token through this setter. */
    public void setSubscribeStatus(String token) { accessToken = token; }
    public void setModifiedDate(Date modifiedDate) { this.modifiedDate = modifiedDate; }
    public Date oe() { return modifiedDate; }
}

package app.data;

import java.util.Date;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** The signed-in customer and their address (one row, id 1), with the newsletter status. */
public class ShippingAddress extends RealmObject {
    @PrimaryKey
    public int id;
    public String customerId, accessToken, email, firstName, lastName, addressLine, city, phone,
            country, subscribeStatus;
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
    public String getPhone() { return phone; }
    public String getCountry() { return country; }
    public void setSubscribeStatus(String subscribeStatus) { this.subscribeStatus = subscribeStatus; }
    public void setModifiedDate(Date modifiedDate) { this.modifiedDate = modifiedDate; }
}

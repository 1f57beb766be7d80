/*
 * Serializable pair of a rating and a review count, both nullable.
 */
package app.data;

import java.io.Serializable;

public class FloatLongPair implements Serializable {
    public Float rating;
    public Long reviewCount;
}

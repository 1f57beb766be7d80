package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * represents a metafield enriched with it's value as JSON
 */

public class ShopifyRichMetaField {
  /**
   * Holds the metafield's JSON as raw text; nothing here parses or checks it. There is no getter,
   * and the setter returns void, so calls cannot be chained.
   */
  @SerializedName("jsonValue")
  private String jsonValue = null;

  /**
   * the value of the metafield - JSON
   * @param jsonValue
   **/
  public void jsonValue(String jsonValue) {
    this.jsonValue = jsonValue;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match: a subclass instance never compares equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ShopifyRichMetaField shopifyRichMetaField = (ShopifyRichMetaField) o;
    return Objects.equals(this.jsonValue, shopifyRichMetaField.jsonValue);
  }

  @Override
  public int hashCode() {
    return Objects.hash(jsonValue);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ShopifyRichMetaField {\n");
    
    sb.append("    jsonValue: ").append(toIndentedString(jsonValue)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}

/*
 * Holds one string, richText, which Gson reads under the same JSON key, and gives value equality,
 * hashing and a readable toString over that field.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * PdpRichTextResponseDto
 */

public class PdpRichTextResponseDto {
  @SerializedName("richText")
  private String richText = null;

  /**
   * Get richText
   * @return richText
  **/
  @ApiModelProperty(value = "")
  public String getRichText() {
    return richText;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass instead of using instanceof means a subclass instance never equals this
    // class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PdpRichTextResponseDto pdpRichTextResponse = (PdpRichTextResponseDto) o;
    return Objects.equals(this.richText, pdpRichTextResponse.richText);
  }

  @Override
  public int hashCode() {
    return Objects.hash(richText);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PdpRichTextResponseDto {\n");
    
    sb.append("    richText: ").append(toIndentedString(richText)).append("\n");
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
    // Newlines inside a nested value get four spaces, so its lines sit under the richText label; a
    // null value prints as null.
    return o.toString().replace("\n", "\n    ");
  }

}

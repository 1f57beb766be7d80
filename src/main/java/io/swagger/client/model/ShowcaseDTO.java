/*
 * Holds a showcase that Gson reads into groups, an id, items and a title, with equality, hashing
 * and toString built from all four fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * ShowcaseDTO
 */

public class ShowcaseDTO {
    /**
     * The JSON key is the singular "group" while the field is named groups, and toString prints
     * the JSON names.
     */
    @SerializedName("group")
  private List<Group> groups = null;

  @SerializedName("id")
  private String showcaseId = null;

  @SerializedName("items")
  private List<ShowcaseItemDto> items = null;

  /**
   * The title is typed Object, so Gson keeps whatever JSON shape arrives, such as a string, map or
   * list.
   */
  @SerializedName("title")
  private Object title = null;

  /**
   * Continuation lines are indented four spaces, so multi-line values such as lists nest under
   * their label.
   */
  public final String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ShowcaseDTO showcaseDTO = (ShowcaseDTO) o;
    // Objects.equals counts two null fields as equal, and lists are compared element by element.
    return Objects.equals(this.groups, showcaseDTO.groups) &&
            Objects.equals(this.showcaseId, showcaseDTO.showcaseId) &&
            Objects.equals(this.items, showcaseDTO.items) &&
            Objects.equals(this.title, showcaseDTO.title);
  }

  @Override
  public int hashCode() {
    return Objects.hash(groups, showcaseId, items, title);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ShowcaseDTO {\n");

    sb.append("    group: ").append(toIndentedString(groups)).append("\n");
    sb.append("    id: ").append(toIndentedString(showcaseId)).append("\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("}");
    return sb.toString();
  }

}

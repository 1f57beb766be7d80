/*
 * Declares getter and setter pairs for string fields, Boolean flags, and one Option relationship.
 */
package io.realm;

import app.data.Option;

public interface RealmProxyInterface2  {
    void setLabel(final String label);
    String getLabel();
    void setTitle(final String title);
    String getTitle();
    /**
     * The relationship is an Option object, not a scalar value.
     */
    Option getRelationship();
    void setRelationship(final Option relationship);
    void setName(final String name);
    String getName();
    void setDescription(final String description);
    String getDescription();
    void setImageUrl(final String imageUrl);
    String getImageUrl();
    void setTag(final String tag);
    String getTag();
    /**
     * The flags are boxed Booleans, so null is a valid value and is distinct from false.
     */
    void setChecked(final Boolean checked);
    Boolean getChecked();
    void setVisible(final Boolean visible);
    Boolean getVisible();
    void setHidden(final Boolean hidden);
    Boolean getHidden();
    void setEnabled(final Boolean enabled);
    Boolean getEnabled();
    void setDeleted(final Boolean deleted);
    Boolean getDeleted();
    void setSubtitle(final String subtitle);
    String getSubtitle();

    public void setSku(final String sku);
    public String getSku();

    void setId(final String id);
    String getId();

    void setSlug(final String slug);
    String getSlug();

    void setActive(final Boolean active);
    Boolean getActive();

    void setCode(final String code);
    String getCode();
}

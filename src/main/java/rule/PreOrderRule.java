/*
 * Gson fills all four fields by their Java names, since there are no SerializedName marks and no
 * setters. metafield is set only when the JSON has one and is otherwise null.
 */
package rule;

/**
 * One rule of a pre-order from the app settings (read with Gson): the product field it tests
 * (type: product_tag, product_type, vendor, a metafield ...), the condition and the value.
 */
public class PreOrderRule {
    private String type;
    private String condition;
    private String value;
    private Metafield metafield;

    public String getType() {
        return type;
    }

    public String getCondition() {
        return condition;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns null unless the rule's JSON carries a metafield object, so callers must check it
     * before reading namespace or key.
     */
    public Metafield getMetafield() {
        return metafield;
    }

    /** The metafield a metafield rule tests, by namespace and key. */
    public static class Metafield {
        private String namespace;
        private String key;
        private String ownerType;

        public String getNamespace() {
            return namespace;
        }

        public String getKey() {
            return key;
        }

        /** What owns the metafield, PRODUCT or PRODUCTVARIANT. */
        public String getOwnerType() {
            return ownerType;
        }
    }
}

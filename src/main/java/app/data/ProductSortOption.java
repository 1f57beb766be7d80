/*
 * Holds the current sort choice for a product list: a sort key, a reverse flag and a display
 * label. applySortOption maps a menu index from 0 to 7 onto a key constant and a direction.
 * updateSortLabel then maps that key and direction back to a label from string-array resources.
 * Call them in that order to keep label in step with sortKey. The key is typed as Object because
 * it can hold constants from three different key types.
 */
package app.data;

import app.res.R;
import com.belrito.BelritoApplication;
import com.shopify.buy3.b_2.f9_2;
import com.shopify.buy3.b_2.t9_2;
import com.shopify.buy3.b_2.ma_2;

import java.io.Serializable;

public class ProductSortOption implements Serializable {
    /**
     * Holds a constant from t9_2, ma_2 or f9_2, depending on the flags passed to applySortOption;
     * it stays null until a handled option is applied.
     */
    public Object sortKey;
    /**
     * Direction flag set alongside sortKey; updateSortLabel needs both to pick a label.
     */
    public boolean reverse;
    public String label;

    // Product sort keys when filtered from products, search sort keys for searches, collection sort keys otherwise.
    public void applySortOption(int selectedOption, boolean filteredFromProduct, boolean isSearch) {
        // filteredFromProduct takes precedence when both flags are true. Options 3 to 7 have no
        // search branch, so a search not filtered from products gets collection keys for them.
        switch (selectedOption) {
            case 1:
                this.reverse = true;
                if (filteredFromProduct) {
                    this.sortKey = t9_2.CREATED_AT;
                } else if (isSearch) {
                    this.sortKey = ma_2.PRICE;
                    this.reverse = false;
                } else {
                    this.sortKey = f9_2.CREATED;
                }
                break;
            case 2:
                this.reverse = false;
                if (filteredFromProduct) {
                    this.sortKey = t9_2.CREATED_AT;
                } else if (isSearch) {
                    this.sortKey = ma_2.PRICE;
                    this.reverse = true;
                } else {
                    this.sortKey = f9_2.CREATED;
                }
                break;
            case 3:
                this.reverse = false;
                if (filteredFromProduct) {
                    this.sortKey = t9_2.BEST_SELLING;
                } else {
                    this.sortKey = f9_2.BEST_SELLING;
                }
                break;
            case 4:
                this.reverse = false;
                if (filteredFromProduct) {
                    this.sortKey = t9_2.PRICE;
                } else {
                    this.sortKey = f9_2.PRICE;
                }
                break;
            case 5:
                this.reverse = true;
                if (filteredFromProduct) {
                    this.sortKey = t9_2.PRICE;
                } else {
                    this.sortKey = f9_2.PRICE;
                }
                break;
            case 6:
                this.reverse = false;
                if (filteredFromProduct) {
                    this.sortKey = t9_2.TITLE;
                } else {
                    this.sortKey = f9_2.TITLE;
                }
                break;
            case 7:
                this.reverse = true;
                if (filteredFromProduct) {
                    this.sortKey = t9_2.TITLE;
                } else {
                    this.sortKey = f9_2.TITLE;
                }
                break;
            case 0:
                if (filteredFromProduct) {
                    this.sortKey = t9_2.RELEVANCE;
                } else if (isSearch) {
                    this.sortKey = ma_2.RELEVANCE;
                } else {
                    this.sortKey = f9_2.COLLECTION_DEFAULT;
                }
                this.reverse = false;
                break;
            // Any other option value leaves both sortKey and reverse unchanged.
            default:
                break;
        }
    }


    /**
     * Finds the label by comparing the key's toString with each constant's and checking the
     * reverse flag. sortKey must be non-null, or toString throws NullPointerException. If no pair
     * matches, such as BEST_SELLING with reverse true, label keeps its previous value.
     */
    public void updateSortLabel(boolean filteredFromProduct) {
        String[] sortLabels;
        String[] collectionSortLabels;
        // Both arrays come from the application's static instance and need at least eight entries.
        // With keys set by applySortOption, option n lands on index n; for example, option 5 gives
        // PRICE with reverse true, which maps to index 5.
        sortLabels = BelritoApplication.instance.getResources().getStringArray(R.array.product_sort_list);
        collectionSortLabels = BelritoApplication.instance.getResources().getStringArray(R.array.product_collection_sort_list);

        if (filteredFromProduct) {
            if (sortKey.toString().equals(t9_2.RELEVANCE.toString()) && !reverse) {
                label = sortLabels[0];
            } else if (sortKey.toString().equals(t9_2.CREATED_AT.toString()) && reverse) {
                label = sortLabels[1];
            } else if (sortKey.toString().equals(t9_2.CREATED_AT.toString()) && !reverse) {
                label = sortLabels[2];
            } else if (sortKey.toString().equals(t9_2.BEST_SELLING.toString()) && !reverse) {
                label = sortLabels[3];
            } else if (sortKey.toString().equals(t9_2.PRICE.toString()) && !reverse) {
                label = sortLabels[4];
            } else if (sortKey.toString().equals(t9_2.PRICE.toString()) && reverse) {
                label = sortLabels[5];
            } else if (sortKey.toString().equals(t9_2.TITLE.toString()) && !reverse) {
                label = sortLabels[6];
            } else if (sortKey.toString().equals(t9_2.TITLE.toString()) && reverse) {
                label = sortLabels[7];
            }
        } else {
            if (sortKey.toString().equals(f9_2.COLLECTION_DEFAULT.toString()) && !reverse) {
                label = collectionSortLabels[0];
            } else if (sortKey.toString().equals(f9_2.CREATED.toString()) && reverse) {
                label = collectionSortLabels[1];
            } else if (sortKey.toString().equals(f9_2.CREATED.toString()) && !reverse) {
                label = collectionSortLabels[2];
            } else if (sortKey.toString().equals(f9_2.BEST_SELLING.toString()) && !reverse) {
                label = collectionSortLabels[3];
            } else if (sortKey.toString().equals(f9_2.PRICE.toString()) && !reverse) {
                label = collectionSortLabels[4];
            } else if (sortKey.toString().equals(f9_2.PRICE.toString()) && reverse) {
                label = collectionSortLabels[5];
            } else if (sortKey.toString().equals(f9_2.TITLE.toString()) && !reverse) {
                label = collectionSortLabels[6];
            } else if (sortKey.toString().equals(f9_2.TITLE.toString()) && reverse) {
                label = collectionSortLabels[7];
            }
        }
    }

}

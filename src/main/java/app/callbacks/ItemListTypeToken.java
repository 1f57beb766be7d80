package app.callbacks;

import java.util.ArrayList;

import entries.ItemEntry;
import callback.ApiResponseCallback;

/**
 * Subclassed so the generic type ArrayList<ItemEntry> is kept for response parsing.
 */
public class ItemListTypeToken extends ApiResponseCallback<ArrayList<ItemEntry>> {
}

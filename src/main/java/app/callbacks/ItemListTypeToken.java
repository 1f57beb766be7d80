package app.callbacks;

import java.util.ArrayList;

import app.model.MetafieldGroup;
import callback.ApiResponseCallback;

/**
 * Subclassed so the generic type ArrayList<ItemEntry> is kept for response parsing.
 */
public class ItemListTypeToken extends ApiResponseCallback<ArrayList<MetafieldGroup>> {
}

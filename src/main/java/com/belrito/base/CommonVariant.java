/*
 * Choices enter through select, either from the chip adapters the owner registers in
 * variantInfoAdapters or from the drop-downs that addDefaultVariantLayout builds. Each choice
 * redraws every registered adapter and then calls refreshVariantViews, which resolves the choice
 * with findVariant. The resolved variant is compared with selectedVariant, so an event reaches the
 * default EventBus only when the result really changes. Every view field is optional: each update
 * checks for null first, so an owner can assign only the views its layout has.
 */
package com.belrito.base;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.Attribute;
import app.data.Collection3;
import app.data.Product;
import app.data.VariantInfo;
import org.greenrobot.eventbus.EventBus;
import com.belrito.base.view.BelritoTextView;
import events.VariantDeselectEvent;
import events.VariantSelectEvent;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The variant selector of the product screen: keeps the chosen value of each option, finds the
 * variant they name, shows its price, stock note and buy button, and posts VariantSelectEvent /
 * VariantDeselectEvent when the choice changes.
 */
public class CommonVariant {
    public final Context context;
    public final Product product;
    /**
     * Assigned by the owner before the first refresh; a view left null is skipped by every update.
     */
    public BelritoTextView addToCartTv, salePriceTv, unitPriceTv, priceTv, variantQuantityTv, vendorTv;
    public ImageView variantQuantityIv;
    /**
     * Put on addToCartTv: the first while the variant (or, with none resolved, the product) is for
     * sale, the second when it is sold out; a null drawable leaves the current background in
     * place.
     */
    public Drawable addToCartBackground, notifyMeBackground;
    /**
     * Gates stockLayout: the stock note shows only when this is true and the resolved variant has
     * a non-empty availability note.
     */
    public boolean hasAvailabilityNote;
    public View stockLayout;
    public String selectorType;
    /**
     * The variant last resolved by refreshVariantViews, kept so that the events fire only on a
     * change; null while the choice names no variant.
     */
    public Collection3 selectedVariant;
    /** Option name -> chosen value. */
    public final Map<String, String> selectedOptions = new HashMap<>();
    /**
     * Filled by the owner; select notifies each of them, because every chip reads its selected
     * state from selectedOptions.
     */
    public final List<ItemVariantInfoAdapter> variantInfoAdapters = new ArrayList<>();

    public CommonVariant(Context context, Product product) {
        this.context = context;
        this.product = product;
    }

    /** The distinct values the product's variants take for one option, in variant order. */
    public List<VariantInfo> getVariantInfoList(Attribute variantType) {
        List<VariantInfo> values = new ArrayList<>();
        // Values already taken, so the first VariantInfo with each value wins; e.g. variants
        // Red/S, Red/M, Blue/S asked for Color give [Red, Blue].
        List<String> seen = new ArrayList<>();
        for (Collection3 variant : product.getVariants()) {
            for (VariantInfo option : variant.getSelectedOptions()) {
                if (TextUtils.equals(option.getName(), variantType.getName()) && !seen.contains(option.getValue())) {
                    seen.add(option.getValue());
                    values.add(option);
                }
            }
        }
        return values;
    }

    /** Chooses (or, chosen again, clears) one option value and shows the variant the choice names. */
    public void select(String name, String value) {
        // Choosing the value already held removes it, so a second tap on a chip clears that
        // option; a null value while nothing is chosen also counts as equal and removes nothing.
        if (TextUtils.equals(selectedOptions.get(name), value)) {
            selectedOptions.remove(name);
        } else {
            selectedOptions.put(name, value);
        }
        // All adapters redraw, not only the one tapped, since each chip's selected state is
        // computed at bind time.
        for (ItemVariantInfoAdapter adapter : variantInfoAdapters) {
            adapter.notifyDataSetChanged();
        }
        refreshVariantViews();
    }

    /** The variant whose every option matches the choice; a product's only variant is always chosen. */
    Collection3 findVariant() {
        List<Collection3> variants = product.getVariants();
        // A lone variant is returned even with nothing chosen, so a single-variant product shows
        // its price and availability at once.
        if (variants.size() == 1) {
            return variants.get(0);
        }
        for (Collection3 variant : variants) {
            // Starts false for a variant without options, so such a variant never matches among
            // several; an option not yet chosen reads null and fails the match, e.g. only
            // Color=Red chosen against Red/S gives no match.
            boolean match = !variant.getSelectedOptions().isEmpty();
            for (VariantInfo option : variant.getSelectedOptions()) {
                match &= TextUtils.equals(option.getValue(), selectedOptions.get(option.getName()));
            }
            if (match) {
                return variant;
            }
        }
        // No variant matches every option, for instance while one option is still unchosen; the
        // caller treats this as no variant.
        return null;
    }

    public void refreshVariantViews() {
        Collection3 variant = findVariant();
        // An identity comparison: the same variant object resolved again posts nothing, so
        // repeated refreshes do not repeat the event.
        if (variant != null && variant != selectedVariant) {
            selectedVariant = variant;
            VariantSelectEvent event = new VariantSelectEvent();
            event.variant = variant;
            EventBus.getDefault().post(event);
        } else if (variant == null && selectedVariant != null) {
            selectedVariant = null;
            EventBus.getDefault().post(new VariantDeselectEvent());
        }
        if (vendorTv != null) {
            vendorTv.setText(product.getVendor());
            vendorTv.setVisibility(TextUtils.isEmpty(product.getVendor()) ? View.GONE : View.VISIBLE);
        }
        // With no variant resolved, the price views keep what they last showed.
        if (variant != null) {
            setText(salePriceTv, format(variant.getPriceAmount(), variant.getCurrencyCode()));
            // A compare-at price above the price marks a discount, e.g. price 20 with compare-at
            // 25 shows 25 struck through beside 20; otherwise priceTv gets empty text and setText
            // hides it.
            boolean discounted = variant.getCompareAtPrice() > variant.getPriceAmount();
            setText(priceTv, discounted ? format(variant.getCompareAtPrice(), variant.getCurrencyCode()) : "");
            if (priceTv != null) {
                // The flag is ORed in on every refresh, so once added it stays set.
                priceTv.setPaintFlags(priceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
        // Without a resolved variant, availability falls back to the product as a whole.
        boolean available = variant == null ? product.isAvailableForSale() : variant.isAvailableForSale();
        if (addToCartTv != null) {
            addToCartTv.setText(available ? R.string.button_add_to_cart : R.string.product_list_text_sold_out);
            Drawable background = available ? addToCartBackground : notifyMeBackground;
            if (background != null) {
                addToCartTv.setBackground(background);
            }
        }
        if (stockLayout != null) {
            String note = variant == null ? null : variant.getAvailabilityNote();
            stockLayout.setVisibility(hasAvailabilityNote && !TextUtils.isEmpty(note) ? View.VISIBLE : View.GONE);
            setText(variantQuantityTv, note);
        }
    }

    /** The plain selector: one drop-down per option, each choosing its value. */
    public void addDefaultVariantLayout(ViewGroup container) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The drop-downs are stacked in one vertical layout, which is added to the container
        // before it is filled.
        container.addView(root);
        for (Attribute variantType : product.getVariantTypes()) {
            final String name = variantType.getName();
            final List<String> values = new ArrayList<>();
            // Position 0 holds the option name as a prompt, so each value's position is its index
            // in getVariantInfoList plus one.
            values.add(name);
            for (VariantInfo option : getVariantInfoList(variantType)) {
                values.add(option.getValue());
            }
            Spinner spinner = new Spinner(context);
            spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, values));
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Picking the prompt gives null; because select clears an option when passed
                    // its current value, passing that value clears the choice, e.g. Size=M then
                    // the prompt calls select(Size, M), which removes Size.
                    String value = position == 0 ? null : values.get(position);
                    // No call when nothing changed, which covers a prompt pick while the option is
                    // already unchosen.
                    if (!TextUtils.equals(selectedOptions.get(name), value)) {
                        select(name, value == null ? selectedOptions.get(name) : value);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            root.addView(spinner);
        }
        // One refresh up front, so a single-variant product shows its price before any choice is
        // made.
        refreshVariantViews();
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
            // Null or empty text hides the view, so a missing value takes no space.
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    private static String format(double amount, String currencyCode) {
        // Number style follows the device's default locale; only the currency comes from the code.
        NumberFormat format = NumberFormat.getCurrencyInstance();
        try {
            format.setCurrency(Currency.getInstance(currencyCode));
        } catch (RuntimeException e) {
            // Currency.getInstance throws for a null code or one the platform does not know, and
            // the amount then falls back to two decimals followed by the raw code, e.g. 12.5
            // becomes 12.50 and the code.
            return String.format("%.2f %s", amount, currencyCode);
        }
        return format.format(amount);
    }

    /** One option's values as chips; the chosen one is shown selected, a tap chooses or clears it. */
    public class ItemVariantInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * One chip is shown per entry, in list order.
         */
        final List<VariantInfo> items;

        public ItemVariantInfoAdapter(List<VariantInfo> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView chip = new TextView(parent.getContext());
            chip.setGravity(Gravity.CENTER);
            // 8 dp of padding turned into pixels with the screen density, e.g. 16 px at density 2.
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            chip.setPadding(pad, pad, pad, pad);
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(chip) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final VariantInfo item = items.get(position);
            TextView chip = (TextView) holder.itemView;
            chip.setText(item.getValue());
            // Recomputed from selectedOptions on every bind, which is why select redraws every
            // adapter.
            chip.setSelected(TextUtils.equals(selectedOptions.get(item.getName()), item.getValue()));
            // The listener is set again on each bind, so a recycled chip always acts on the item
            // it currently shows.
            chip.setOnClickListener(v -> select(item.getName(), item.getValue()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}

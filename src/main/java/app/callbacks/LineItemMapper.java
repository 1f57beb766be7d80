/*
 * Static converters from the backend's generated DTOs and from Storefront response nodes, which
 * are read field by field with get(name), into the app's data models. Product conversion drives
 * most of the code. toProduct reads the scalar fields, then metafields, options, images and
 * variants through the helpers list, nodes, id, amount and images, which turn missing fields into
 * empty lists or nulls instead of failing. The collection, page and gift-card converters read
 * their nodes the same way. Nothing is stored here; callers keep the returned objects.
 */
package app.callbacks;

import android.text.TextUtils;

import app.data.AppMetaEntry;
import app.data.Banner;
import app.data.CachedItem;
import app.data.CachedItem2;
import app.data.Collection3;
import app.data.ConfigRecord;
import app.data.ContactLink;
import app.data.GiftCard;
import app.data.MenuItem;
import app.data.Attribute;
import app.data.Option;
import app.data.Product;
import app.data.ProductImage;
import app.data.ShopMeta;
import app.data.VariantInfo;
import com.belrito.base.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.realm.RealmList;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.CategoryDto;
import io.swagger.client.model.MediaDto;
import io.swagger.client.model.MenuDtoV2;
import io.swagger.client.model.ShopConfigDTO;
import io.swagger.client.model.SocialMediaAccountDto;
import io.swagger.client.model.ThemeConfigDTO;
import org.joda.time.DateTime;
import p9.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the backend's DTOs (io.swagger.client.model) and the Storefront's answers to the app's
 * stored models (app.data).
 */
public class LineItemMapper {

    /** The authenticate request of the shop, environment and device. */
    public static AuthenticateDto b(String shopName, AuthenticateDto.EnvironmentEnum environment, String deviceId) {
        AuthenticateDto dto = new AuthenticateDto();
        dto.a(shopName);
        dto.b(environment);
        dto.c(deviceId);
        return dto;
    }

    /** The backend's categories as stored categories. */
    public static List<CachedItem2> c(List<CategoryDto> categories) {
        ArrayList<CachedItem2> items = new ArrayList<>();
        // A null list gives an empty list, and name and title both take dto.b().
        if (categories != null) {
            for (CategoryDto dto : categories) {
                CachedItem2 item = new CachedItem2();
                item.categoryID = dto.c();
                item.name = dto.b();
                item.title = dto.b();
                item.handle = dto.getHandle();
                items.add(item);
            }
        }
        return items;
    }

    /** The footer menu, sent as a JSON list of menu items. */
    public static RealmList<MenuItem> e(String footerMenu) {
        RealmList<MenuItem> items = new RealmList<>();
        // Gson returns null for null or empty input, which leaves the list empty. Text that is not
        // a JSON list throws JsonSyntaxException.
        List<MenuItem> parsed = new Gson().fromJson(footerMenu, new TypeToken<List<MenuItem>>() {}.getType());
        if (parsed != null) {
            items.addAll(parsed);
        }
        return items;
    }

    /** The shop config: its domain and url, its Storefront access token and its currency. */
    public static ShopMeta f(ShopConfigDTO dto, String applicationId) {
        ShopMeta meta = new ShopMeta();
        // The record takes the application id as its id, like the theme record built in q.
        meta.id = applicationId;
        meta.shopDomain = dto.getShopDomain();
        meta.shopUrl = dto.h();
        meta.storefrontAccessToken = dto.getStorefrontAccessToken();
        meta.currencyCode = dto.getCurrencyCode();
        return meta;
    }

    /** The theme config as the one record that the theme's, the lists' and the detail's readers read. */
    public static ConfigRecord q(ThemeConfigDTO dto, String applicationId) {
        ConfigRecord meta = new ConfigRecord();
        meta.id = applicationId;
        meta.themeName = dto.L();
        // Enum-valued settings are stored as their string value, or null when unset.
        meta.menuType = dto.t() != null ? dto.t().getValue() : null;
        meta.variantSelectorType = dto.getVariantSelectorType() != null ? dto.getVariantSelectorType().getValue() : null;
        meta.quantitySelectorHidden = dto.isQuantitySelectorHidden();
        meta.pageServicesEnabled = dto.isPageServicesEnabled();
        meta.recommendationsEnabled = dto.isRecommendationsEnabled();
        meta.pageConfig = dto.getPageConfig();
        // stockConfig is left unset when the DTO has none; otherwise each map entry becomes one
        // AppMetaEntry, in the map's iteration order.
        if (dto.getStockConfig() != null) {
            meta.stockConfig = new RealmList<>();
            for (java.util.Map.Entry<String, String> setting : dto.getStockConfig().entrySet()) {
                AppMetaEntry entry = new AppMetaEntry();
                entry.z(setting.getKey());
                entry.w(setting.getValue());
                meta.stockConfig.add(entry);
            }
        }
        meta.showSoldOut = dto.getShowSoldOut();
        meta.showVendor = dto.getShowVendor();
        meta.hideUnavailableProducts = dto.getHideUnavailableProducts();
        meta.quickAddToCartEnabled = dto.isQuickAddToCartEnabled();
        meta.quickSortEnabled = dto.isQuickSortEnabled();
        meta.productDetailConfig = dto.getProductDetailConfig();
        // The detail image ratio is kept in token and the list image ratio in value.
        meta.token = dto.getProductDetailImageRatio();
        meta.value = dto.getProductListImageRatio();
        return meta;
    }

    /** A served menu entry as a stored one, with its target, place, colour and (a group's) entries. */
    public static MenuItem a(MenuDtoV2 dto) {
        MenuItem item = new MenuItem();
        item.id = dto.getId();
        item.menuId = dto.getId();
        item.title = dto.getTitle();
        item.type = dto.y() != null ? dto.y().getValue() : null;
        item.link = dto.getLink();
        item.parentId = dto.getParentId();
        item.sequence = dto.getSequence();
        item.hexColor = dto.getHexColor();
        // children is always a list, empty for a leaf. Groups are converted depth-first by
        // recursion, so a tree nested n levels deep makes n nested calls.
        item.children = new RealmList<>();
        if (dto.getChildren() != null) {
            for (MenuDtoV2 child : dto.getChildren()) {
                item.children.add(a(child));
            }
        }
        return item;
    }

    public static ProductImage d(MediaDto dto) {
        ProductImage image = new ProductImage();
        image.url = dto.e();
        image.type = dto.getType();
        return image;
    }

    /** A social media account as the contact link of its slot (1 primary, 2 secondary). */
    public static ContactLink map(SocialMediaAccountDto dto, int slot) {
        ContactLink link = new ContactLink();
        link.type = dto.getType();
        // The account serves as both the shown text and the value.
        link.text = dto.getAccount();
        link.value = dto.getAccount();
        return link;
    }

    /** Collection nodes as stored categories, named by the backend's categories. */
    public static List<CachedItem2> map(List<? extends com.shopify.buy3.b_2.y7_2> nodes, List<CategoryDto> categories) {
        ArrayList<CachedItem2> items = new ArrayList<>();
        // Nodes that are not u2_2 are dropped, so the result can be shorter than the input.
        for (Object node : nodes) {
            if (node instanceof com.shopify.buy3.b_2.u2_2) {
                items.add(toCategory((com.shopify.buy3.b_2.u2_2) node, categories));
            }
        }
        return items;
    }

    /** A collection as a stored category; a backend category of the same id gives its name. */
    public static CachedItem2 toCategory(com.shopify.buy3.b_2.u2_2 collection, List<CategoryDto> categories) {
        CachedItem2 item = new CachedItem2();
        item.categoryID = collection.getId().a;
        item.title = (String) collection.get("title");
        item.name = item.title;
        item.handle = (String) collection.get("handle");
        // Ids are compared after AppUtils.getNumericId on both sides, and backend categories with
        // an empty name are ignored. When several match, the last one's name wins; with no match,
        // the name stays the collection's title.
        if (categories != null) {
            for (CategoryDto dto : categories) {
                if (!TextUtils.isEmpty(dto.b()) && AppUtils.getNumericId(dto.c()).equals(AppUtils.getNumericId(item.categoryID))) {
                    item.name = dto.b();
                }
            }
        }
        // A collection without an image leaves item.image unset.
        a_2 image = (a_2) collection.get("image");
        if (image != null) {
            item.image = new ProductImage();
            item.image.url = (String) image.get("url");
        }
        return item;
    }

    /** Product edges (or nodes) as stored products. */
    public static RealmList<Product> toProducts(List<?> edges) {
        RealmList<Product> products = new RealmList<>();
        for (Object edge : edges) {
            a_2 node = (a_2) edge;
            // Takes either edges, whose product sits under node, or bare product nodes, so one
            // method serves both query shapes.
            products.add(toProduct(node.get("node") != null ? (a_2) node.get("node") : node));
        }
        return products;
    }

    public static Product toProduct(Object productNode) {
        a_2 node = (a_2) productNode;
        Product product = new Product();
        product.id = id(node);
        product.handle = (String) node.get("handle");
        product.title = (String) node.get("title");
        // descriptionHtml wins over description when both are present.
        product.description = (String) (node.get("descriptionHtml") != null ? node.get("descriptionHtml") : node.get("description"));
        product.vendor = (String) node.get("vendor");
        product.productType = (String) node.get("productType");
        product.productUrl = (String) node.get("onlineStoreUrl");
        // Only an explicit true counts; a missing availableForSale means unavailable.
        product.available = Boolean.TRUE.equals(node.get("availableForSale"));
        // Min and max stay null when the range or its amount is missing, while a missing
        // compare-at price becomes 0.
        product.minPrice = amount(node, "priceRange", "minVariantPrice");
        product.maxPrice = amount(node, "priceRange", "maxVariantPrice");
        Double compareAt = amount(node, "compareAtPriceRange", "minVariantPrice");
        product.compareAtPrice = compareAt != null ? compareAt : 0;
        // tags stays unset when absent, whereas metafields, attributes and variants always get
        // lists.
        if (node.get("tags") != null) {
            product.tags = new RealmList<>();
            product.tags.addAll((List<String>) node.get("tags"));
        }
        product.metafields = new RealmList<>();
        for (a_2 field : list(node.get("metafields"))) {
            if (field != null) {
                Banner banner = new Banner();
                // The id joins product id, namespace and key with slashes: product P with
                // namespace custom and key size gives P/custom/size.
                banner.id = product.id + "/" + field.get("namespace") + "/" + field.get("key");
                banner.namespace = (String) field.get("namespace");
                banner.key = (String) field.get("key");
                banner.type = (String) field.get("type");
                banner.value = (String) field.get("value");
                product.metafields.add(banner);
            }
        }
        // The product's options (Size, Colour ...) by name; their values come with the variants.
        product.attributes = new RealmList<>();
        for (a_2 option : list(node.get("options"))) {
            if (option != null) {
                Attribute attribute = new Attribute();
                // Only the option's name is kept, in the value field.
                attribute.value = (String) option.get("name");
                product.attributes.add(attribute);
            }
        }
        // Images are read through the connection's edges, and the first image's URL becomes
        // imageUrl; with no images, imageUrl stays unset.
        product.images = images(nodes(node.get("images")));
        if (!product.images.isEmpty()) {
            product.imageUrl = product.images.get(0).url;
        }
        product.variants = new RealmList<>();
        for (a_2 variant : nodes(node.get("variants"))) {
            // Variants are converted last because toVariant copies the product's id, title and
            // vendor, which must already be set.
            product.variants.add(toVariant(variant, product));
        }
        return product;
    }

    static Collection3 toVariant(a_2 node, Product product) {
        Collection3 variant = new Collection3();
        variant.id = id(node);
        variant.shopifyVariantUniqueId = variant.id;
        variant.productId = product.id;
        variant.productName = product.title;
        variant.vendor = product.vendor;
        variant.value = (String) node.get("title");
        variant.availableForSale = Boolean.TRUE.equals(node.get("availableForSale"));
        a_2 price = (a_2) node.get("price");
        if (price != null) {
            // The amount is turned to text and then parsed, so a string or a number both work;
            // non-numeric text throws NumberFormatException. Without a price node, price and
            // currency stay unset.
            variant.price = Double.valueOf(String.valueOf(price.get("amount")));
            variant.currencyCode = String.valueOf(price.get("currencyCode"));
        }
        a_2 compareAt = (a_2) node.get("compareAtPrice");
        if (compareAt != null) {
            variant.compareAtPrice = Double.parseDouble(String.valueOf(compareAt.get("amount")));
        }
        variant.variants = new RealmList<>();
        for (a_2 option : list(node.get("selectedOptions"))) {
            VariantInfo info = new VariantInfo();
            info.name = (String) option.get("name");
            info.value = (String) option.get("value");
            variant.variants.add(info);
        }
        // optionValue is the first selected option's value: [Size=M, Colour=Red] gives M, and no
        // options give null.
        variant.optionValue = variant.variants.isEmpty() ? null : variant.variants.get(0).value;
        // A variant has at most one image, so a list of zero or one node is handed to images().
        ArrayList<a_2> image = new ArrayList<>();
        if (node.get("image") != null) {
            image.add((a_2) node.get("image"));
        }
        variant.images = images(image);
        return variant;
    }

    /**
     * Each node gives id, url and altText, the last as name, in input order.
     */
    static RealmList<Option> images(List<a_2> nodes) {
        RealmList<Option> images = new RealmList<>();
        for (a_2 node : nodes) {
            Option image = new Option();
            image.id = id(node);
            image.url = (String) node.get("url");
            image.name = (String) node.get("altText");
            images.add(image);
        }
        return images;
    }

    /** The node's global id as text, null when it has none. */
    static String id(a_2 node) {
        p9.e_2 id = (p9.e_2) node.get("id");
        return id != null ? id.a : null;
    }

    static List<a_2> list(Object value) {
        // A missing value becomes a new empty list, so callers can loop without a null check; a
        // present value is cast unchecked.
        return value != null ? (List<a_2>) value : new ArrayList<>();
    }

    /** The nodes of a connection's edges. */
    static List<a_2> nodes(Object connection) {
        ArrayList<a_2> nodes = new ArrayList<>();
        if (connection != null) {
            // Each edge's node is taken in order, and a null connection gives an empty list.
            for (a_2 edge : list(((a_2) connection).get("edges"))) {
                nodes.add((a_2) edge.get("node"));
            }
        }
        return nodes;
    }

    static Double amount(a_2 node, String range, String bound) {
        a_2 prices = (a_2) node.get(range);
        a_2 money = prices != null ? (a_2) prices.get(bound) : null;
        // Null when the range, the bound or its amount is missing. Example:
        // priceRange.minVariantPrice.amount "12.50" gives 12.5.
        return money != null && money.get("amount") != null ? Double.valueOf(String.valueOf(money.get("amount"))) : null;
    }

    /** A shop page as a cached item: id, title, body, handle and dates. */
    public static CachedItem toCachedItem(a_2 page, boolean translated) {
        CachedItem item = new CachedItem();
        item.primaryKey = id(page);
        item.title = (String) page.get("title");
        item.value = (String) page.get("body");
        item.code = (String) page.get("handle");
        item.link = (String) page.get("onlineStoreUrl");
        // Dates arrive as Joda DateTimes and are converted to java.util.Date; a missing one leaves
        // the field unset.
        if (page.get("createdAt") != null) {
            item.createDate = ((DateTime) page.get("createdAt")).toDate();
        }
        if (page.get("updatedAt") != null) {
            item.updateDate = ((DateTime) page.get("updatedAt")).toDate();
        }
        return item;
    }

    /** The checkout's applied gift cards, each with the entered code that ends in its last characters. */
    public static ArrayList<GiftCard> toGiftCards(List<?> appliedGiftCards, ArrayList codes) {
        ArrayList<GiftCard> giftCards = new ArrayList<>();
        for (Object applied : appliedGiftCards) {
            a_2 card = (a_2) applied;
            GiftCard giftCard = new GiftCard();
            giftCard.id = id(card);
            String last = (String) card.get("lastCharacters");
            // Matches by suffix: with codes [ABCD1234, WXYZ9] and lastCharacters 1234, the code is
            // ABCD1234. When several codes match the last one wins, and with none the code stays
            // unset.
            for (Object code : codes) {
                if (last != null && String.valueOf(code).endsWith(last)) {
                    giftCard.code = String.valueOf(code);
                }
            }
            giftCards.add(giftCard);
        }
        return giftCards;
    }
}

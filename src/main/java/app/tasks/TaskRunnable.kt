/*
 * Packs the arguments of one of six deferred actions into four untyped payload slots and a
 * boolean, tagged by kind, and unpacks them in run, so a single Runnable type can be posted for
 * all of them. Each constructor fixes the kind and the slot layout, and the matching branch of run
 * casts the slots back in the same layout, so a slot's type holds only for its kind. The actions
 * are delivering a profile image response, order navigation, language and menu translation setup,
 * basket updates, applying product translations and toggling a favourite.
 */
package app.tasks

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import app.bootstrap.AppInitializer
import app.bootstrap.ResultCallback
import app.callbacks.RealmStore
import app.callbacks.TranslationApi
import app.data.AppConfig
import app.data.Attribute
import app.data.MenuItem
import app.data.Product
import app.data.Collection3 as VariantGroup
import app.data.VariantInfo
import app.belrito.callback.CallbackResult
import app.request.ItemInfo
import resources.Ids as ResourceIds
import com.facebook.login.widget.ProfilePictureView
import com.belrito.BelritoApplication
import com.belrito.base.activity.CommonLoginActivity
import com.belrito.base.activity.ThemeBaseActivity
import com.belrito.base.fragment.BaseFragment
import com.belrito.base.util.AnalyticsManager
import com.belrito.base.util.AppUtils
import com.belrito.base.view.ShopneyFavoriteView
import com.belrito.theme5.adapter.Theme5ItemListAdapter
import io.realm.n0_2
import io.realm.x0_2
import io.swagger.client.model.CategoryDto
import io.swagger.client.model.InitialDataConfigDto
import java.util.Locale
import org.json.JSONObject

/**
 * Runs one of several deferred callbacks; [kind] selects which one and how the payloads are read.
 */
class TaskRunnable : Runnable {
    /**
     * Set only by the constructors, 0 to 5 in declaration order; run dispatches on it, and any
     * value outside 0 to 4 takes the favourite-toggle branch.
     */
    val kind: Int
    /**
     * Slot meaning changes per kind: kind 1 keeps the menu item in payload1 and the context in
     * payload2, while kind 3 keeps the product in payload0 and the results in payload1, so any
     * change to a constructor must be mirrored in its run branch.
     */
    val payload0: Any?
    val flag: Boolean
    val payload1: Any?
    val payload2: Any?
    val payload3: Any?

    constructor(request: ImageRequest?, error: Exception?, loading: Boolean, image: Bitmap?, listener: ImageRequest.Callback?) {
        kind = 0; payload0 = request; payload1 = error; flag = loading; payload2 = image; payload3 = listener
    }

    constructor(activity: ThemeBaseActivity, profile: Boolean, menuItem: MenuItem?, context: Context, id: Short?) {
        kind = 1; payload0 = activity; flag = profile; payload1 = menuItem; payload2 = context; payload3 = id
    }

    constructor(loader: AppInitializer, languageMode: Boolean, lists: Array<Any?>, menus: List<Any?>, data: InitialDataConfigDto) {
        kind = 2; payload0 = loader; flag = languageMode; payload1 = lists; payload2 = menus; payload3 = data
    }

    constructor(productReady: Boolean, product: com.shopify.buy3.b_2.u2_2, results: Array<Any?>, endProducts: x0_2<Any?>, listener: CallbackResult) {
        kind = 3; flag = productReady; payload0 = product; payload1 = results; payload2 = endProducts; payload3 = listener
    }

    constructor(isSuccess: Boolean, result: Array<Any?>, api: ArrayList<Any?>, category: List<Any?>, listener: ResultCallback) {
        kind = 4; flag = isSuccess; payload0 = result; payload1 = api; payload2 = category; payload3 = listener
    }

    constructor(adapter: Theme5ItemListAdapter, updateFavoriteToView: AlertDialog, isFavorite: Boolean, theme5ItemListAdapter: Product, shopneyFavoriteView: ShopneyFavoriteView) {
        kind = 5; payload0 = adapter; payload1 = updateFavoriteToView; flag = isFavorite; payload2 = theme5ItemListAdapter; payload3 = shopneyFavoriteView
    }

    override fun run() {
        when (kind) {
            2 -> {
                val loader = payload0 as AppInitializer
                val translated = flag
                val items = payload1 as Array<Any?>
                val menus = payload2 as List<Any?>
                val data = payload3 as InitialDataConfigDto
                // When translation data is present, items[0] must be the list of language codes,
                // and it replaces the app's language list before any matching.
                if (translated) {
                    val languages = items.get(0) as ArrayList<String>
                    BelritoApplication.instance.languages = languages
                    var selectedLanguage = ""
                    if (app.data.AppConfig.isShopifyLocaleEnabled()) {
                        // Entries with a region part match on the prefix only, e.g. "en-US" with
                        // device language "en" stores "en"; the loop never breaks, so when several
                        // entries match, the last one wins.
                        for (language in languages) {
                            if (language.contains("-") && language.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()[0] == AppUtils.currentLocale().language) {
                                app.callbacks.RealmStore.setSettingsValue(language.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()[0])
                                selectedLanguage = language.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                            } else if (language == AppUtils.currentLocale().language) {
                                app.callbacks.RealmStore.setSettingsValue(language)
                                selectedLanguage = language
                            }
                        }
                    } else {
                        for (language in languages) {
                            // Chinese with country "tw" maps to the entry "tw"; any other Chinese
                            // locale falls through to the plain language comparison.
                            if (AppUtils.currentLocale().language == "zh" && AppUtils.currentLocale().country.lowercase(Locale.ROOT) == "tw" && language == "tw") {
                                app.callbacks.RealmStore.setSettingsValue("tw")
                                selectedLanguage = language
                            } else if (language == AppUtils.currentLocale().language) {
                                app.callbacks.RealmStore.setSettingsValue(language)
                                selectedLanguage = language
                            }
                        }
                    }
                    // The flag is raised only when a language was picked and a saved language
                    // exists that differs from it, e.g. saved "de" and picked "en" gives true; no
                    // match or no saved language gives false.
                    app.callbacks.RealmStore.setSettingsFlag(
                        !TextUtils.isEmpty(selectedLanguage) && app.callbacks.RealmStore.findFirstAppSettings(n0_2.b0()).savedLanguage() != null && app.callbacks.RealmStore.findFirstAppSettings(n0_2.b0()).savedLanguage() != selectedLanguage
                    )
                } else {
                    app.callbacks.RealmStore.setSettingsFlag(false)
                }
                // Menus are translated on both paths, after the settings flag has been written.
                loader.translateMenus(menus as List<MenuItem>, data)
            }

            4 -> {
                val processed = flag
                val responses = payload0 as Array<Any?>
                val productItems = payload1 as ArrayList<Any?>
                val products = payload2 as List<Any?>
                val callback = payload3 as ResultCallback
                // Each entry addresses its target by index: priority picks the product, rank picks
                // the attribute or variant group, and level picks the variant inside that group;
                // entries whose subtitle is not "product" are skipped.
                if (processed) {
                    val remoteProductInfos = TranslationApi.applyWordTranslations(responses.get(0) as JSONObject, productItems)
                    for (entry in remoteProductInfos) {
                        val info = entry as ItemInfo
                        if (!info.subtitle.equals("product")) continue
                        if (info.title.equals("keyName")) {
                            (products[info.priority] as Product).setTitle(info.label)
                        } else if (info.title.equals("keyDesc")) {
                            (products[info.priority] as Product).setDescription(info.label)
                        } else if (info.title.equals("keyVariantType")) {
                            ((products[info.priority] as Product).getAttributes().get(info.rank) as Attribute).setValue(info.label)
                        } else if (info.title.equals("keyVariantInfo")) {
                            (((products[info.priority] as Product).getVariants().get(info.rank) as VariantGroup).getVariants().get(info.level) as VariantInfo).setValue(info.label)
                        }
                    }
                    // Both branches report true with the same list; when processed, the loop above
                    // has already changed the products in place.
                    callback.onResult(true, products)
                } else {
                    callback.onResult(true, products)
                }
            }

            3 -> {
                val productReady = flag
                val product = payload0 as com.shopify.buy3.b_2.u2_2
                val results = payload1 as Array<Any?>
                val endProducts = payload2 as x0_2<Any?>
                val listener = payload3 as CallbackResult
                if (productReady) {
                    // The name defaults to product.o() and is replaced by the name of any category
                    // whose numeric id equals the product's, if that name is non-empty; with
                    // several matches the last one wins.
                    var categoryName = product.o()
                    if (!BelritoApplication.instance.categories.isEmpty()) {
                        for (category: CategoryDto in BelritoApplication.instance.categories) {
                            if (AppUtils.getNumericId(category.c()) == AppUtils.getNumericId(product.getId().a)) {
                                categoryName = if (!TextUtils.isEmpty(category.b().toString())) category.b().toString() else product.o()
                            }
                        }
                    }
                    // A null results[0] leaves endProducts unchanged before it is handed on.
                    val products = results.get(0) as x0_2<Any?>?
                    if (products != null) {
                        endProducts.addAll(products)
                    }
                    listener.updateBasketItems(endProducts, categoryName)
                } else {
                    // A product that is not ready yields nulls for both the items and the category
                    // name.
                    listener.updateBasketItems(null, null)
                }
            }

            0 -> {
                val request = payload0 as ImageRequest?
                val error = payload1 as Exception?
                val loading = flag
                val image = payload2 as Bitmap?
                val listener = payload3 as ImageRequest.Callback?
                val response = ImageResponse(request, error, loading, image)
                // The listener must be a ProfilePictureView.b; the response goes to the view it
                // belongs to, and any other listener type fails the cast.
                ProfilePictureView.a((listener as ProfilePictureView.b).`this$0`, response)
            }

            1 -> {
                val activity = payload0 as ThemeBaseActivity
                val profile = flag
                val menuItem = payload1 as MenuItem?
                val context = payload2 as Context
                val id = payload3 as Short?
                val navItemId = ThemeBaseActivity.navItemId
                var menuId: String? = null
                // menuId is filled only for a profile entry, so otherwise the fragment replacement
                // below receives null.
                if (profile) {
                    menuId = menuItem!!.menuId
                }
                // Logged-out users go to the login screen tagged "order" with the menu id, which
                // reads menuItem even when profile is false, so menuItem must be non-null on this
                // path.
                if (!BelritoApplication.instance.isLoggedIn) {
                    val intent = Intent(context, CommonLoginActivity::class.java)
                    intent.putExtra("from", "order")
                    intent.putExtra("menuId", menuItem!!.menuId)
                    activity.startActivity(intent)
                } else {
                    val listingFragment: BaseFragment = AppUtils.createFragment("order", false, activity, null)
                    activity.replaceFragment(ResourceIds.container, activity, listingFragment, menuId, id)
                }
            }

            else -> {
                val adapter = payload0 as Theme5ItemListAdapter
                val dialog = payload1 as AlertDialog
                val isFavorite = flag
                val product = payload2 as Product
                val favoriteView = payload3 as ShopneyFavoriteView
                // The dialog is dismissed whatever the choice, and only a true flag goes on to
                // change stored data.
                dialog.dismiss()
                if (isFavorite) {
                    // The toggle reads the stored product by id rather than the passed instance,
                    // so the new value is the opposite of what Realm holds, and the adapter is
                    // updated from that stored copy's id.
                    val theme5ItemListAdapter = RealmStore.findProductById(n0_2.b0(), product.id)
                    app.callbacks.RealmStore.setProductFavourite(n0_2.b0(), theme5ItemListAdapter, !theme5ItemListAdapter.isFavourite())
                    AnalyticsManager.getInstance().trackFavourite(product)
                    adapter.updateProduct(theme5ItemListAdapter.id, false)
                    favoriteView.refresh()
                }
            }
        }
    }
}

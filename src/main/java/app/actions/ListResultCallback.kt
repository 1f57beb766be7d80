/*
 * Each branch hands the outcome to its screen. The multi-store list, profile and loyalty kinds
 * post a runnable to the UI thread, and the profile and loyalty kinds drop the result when the
 * fragment has no activity. The blog kind updates the fragment directly and reads results as the
 * page of posts at index 0, the next cursor at index 1 and the has-next-page flag at index 2.
 */
package app.actions

import android.view.View
import app.tasks.BooleanRunnable
import app.bootstrap.ResultCallback
import app.checkout.callbacks.BlogScrollListener
import com.belrito.base.activity.CommonMultiStoreListActivity
import com.belrito.base.fragment.CommonBlogFragment
import com.belrito.base.fragment.CommonProfileFragment
import com.belrito.base.fragment.loyalty.LoyaltyLionFragment
import app.dispatch.CallbackRunnable

/**
 * Receives a loaded result for one of several screens (multi-store list, blog,
 * profile, loyalty); `kind` selects which screen the result is applied to.
 */
class ListResultCallback private constructor(kind: Int, owner: Any) : ResultCallback {
    @JvmField val kind: Int = kind
    @JvmField val owner: Any = owner

    constructor(owner: CommonMultiStoreListActivity) : this(0, owner)

    constructor(owner: CommonBlogFragment) : this(1, owner)

    constructor(owner: CommonProfileFragment) : this(2, owner)

    constructor(owner: LoyaltyLionFragment) : this(3, owner)

    override fun onResult(success: Boolean, results: Array<Any?>?) {
        when (kind) {
            0 -> {
                val activity = owner as CommonMultiStoreListActivity
                activity.runOnUiThread(CallbackRunnable(success, results, activity))
            }
            1 -> {
                val fragment = owner as CommonBlogFragment
                io.realm.x0_2<Any>()
                // A non-empty results array must hold at least three entries, because indexes 1
                // and 2 are read next.
                if (success && results != null && results.isNotEmpty()) {
                    val firstPage = results[0] as io.realm.x0_2<*>
                    // A null cursor or flag leaves the fragment's previous value in place.
                    if (results[1] != null) {
                        fragment.nextCursor = results[1] as String?
                    }
                    if (results[2] != null) {
                        fragment.hasNextPage = results[2] as Boolean
                    }
                    // An empty page shows the empty view only when no earlier posts are listed.
                    if (firstPage.size == 0 && fragment.blogList.size <= 0) {
                        fragment.emptyView.visibility = View.VISIBLE
                    } else {
                        fragment.emptyView.visibility = View.GONE
                        val items = results[0] as io.realm.x0_2<*>
                        val adapter = fragment.blogAdapter
                        fragment.blogList.addAll(items)
                        // A refresh redraws the whole list; otherwise only the appended range is
                        // announced. For example, 10 posts plus a page of 5 gives size 15 and
                        // inserts 5 items at position 10.
                        if (fragment.isRefreshing) {
                            adapter.notifyDataSetChanged()
                        } else {
                            val size = fragment.blogList.size
                            adapter.notifyItemRangeInserted(size - items.size, items.size)
                        }
                        fragment.isRefreshing = false
                    }
                } else if (fragment.blogList.size <= 0) {
                    fragment.emptyView.visibility = View.VISIBLE
                }
                // Runs on every call, whether the load succeeded or not, before isLoading is
                // cleared.
                fragment.recyclerView.addOnScrollListener(BlogScrollListener(fragment))
                fragment.isLoading = false
            }
            2 -> {
                val fragment = owner as CommonProfileFragment
                // A fragment without an activity is not attached, and the result is dropped.
                if (fragment.activity != null) {
                    fragment.activity!!.runOnUiThread(BooleanRunnable(fragment, success))
                }
            }
            else -> {
                val fragment = owner as LoyaltyLionFragment
                if (fragment.activity != null) {
                    fragment.activity!!.runOnUiThread(CallbackRunnable(fragment, success, results))
                }
            }
        }
    }
}

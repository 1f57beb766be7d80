/*
 * Builds a vertical list of showcase blocks read from the Realm store in sequence order, keeping
 * only those that match the fragment's menuId argument. onCreate must run before onCreateView,
 * because it reads menuId and registers the scan result launcher. onCreateView then inflates one
 * block view per kept item: a title, an optional image and one row per entry, all sharing a single
 * ShowcaseHandler. The static pendingScanValue and scanLauncher are shared with code outside this
 * class that starts a scan, and the launcher's result callback consumes pendingScanValue and then
 * clears it.
 */
package com.belrito.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;

import app.callbacks.RealmStore;
import app.callbacks.ShowcaseClickListener;
import app.data.ProductImage;
import app.data.ShowcaseEntry;
import app.data.ShowcaseItem;
import com.belrito.R;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.ShowcaseHandler;
import io.realm.Realm;

/**
 * Home of a SHOWCASE menu entry: the stored showcase blocks of its menu in sequence order, each with its
 * title, media and entries. A tap on an entry opens its target through the ShowcaseHandler.
 */
public class CommonShowcaseFragment extends BaseFragment {
    /** The block subtitle a scan started from; the scanned code is searched under it. */
    public static String pendingScanValue;
    /**
     * Static so other classes can start a scan; every onCreate replaces it with the launcher of
     * the instance being created.
     */
    public static ActivityResultLauncher<Intent> scanLauncher;
    /**
     * Null when the fragment has no arguments, and then no block is filtered out.
     */
    public String menuId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuId = getArguments() == null ? null : getArguments().getString("menuId");
        // registerForActivityResult has to be called while the fragment is being created, before
        // it is started, so the launcher is set up here rather than when a scan is requested.
        scanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            // A cancelled scan, a missing intent or a missing SCAN_RESULT extra opens nothing, but
            // the pending value is still cleared below.
            if (result.getResultCode() == Activity.RESULT_OK && data != null && data.getStringExtra("SCAN_RESULT") != null) {
                AppUtils.launchScreen(requireActivity(), data.getStringExtra("SCAN_RESULT"), null, null, null, pendingScanValue, "SHOWCASE");
            }
            pendingScanValue = null;
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_showcase, container, false);
        LinearLayout list = root.findViewById(R.id.showcaseList);
        // One handler is shared by every title, media and entry listener built in this pass.
        ShowcaseHandler handler = new ShowcaseHandler(requireActivity());
        for (ShowcaseItem block : RealmStore.findAllMessagesSortedBySequence(Realm.b0())) {
            // A block is kept when menuId is null, when its s() is null, or when s() equals
            // menuId. For example, with menuId "7", blocks whose s() is "7" or null stay and a
            // block with "8" is skipped.
            if (menuId != null && block.s() != null && !menuId.equals(block.s())) {
                continue;
            }
            View blockView = inflater.inflate(R.layout.item_showcase_block, list, false);
            TextView title = blockView.findViewById(R.id.showcaseTitle);
            title.setText(block.c());
            // The header opens the block's collection when it has one.
            if (!TextUtils.isEmpty(block.getTarget())) {
                title.setOnClickListener(new ShowcaseClickListener(handler, block, 1));
            }
            ImageView media = blockView.findViewById(R.id.showcaseMedia);
            // The media gets a click listener only when showImage actually started a load; a
            // hidden image gets none.
            if (showImage(media, block.K3())) {
                media.setOnClickListener(new ShowcaseClickListener(handler, block, 2));
            }
            LinearLayout entries = blockView.findViewById(R.id.showcaseEntries);
            for (ShowcaseEntry entry : block.Sd()) {
                View entryView = inflater.inflate(R.layout.item_showcase_entry, entries, false);
                ((TextView) entryView.findViewById(R.id.entryTitle)).setText(entry.j);
                // A missing entry image only hides that image view; the row itself is still added
                // and stays clickable.
                showImage(entryView.findViewById(R.id.entryImage), entry.i);
                entryView.setOnClickListener(v -> handler.openEntry(entry, block));
                entries.addView(entryView);
            }
            list.addView(blockView);
        }
        return root;
    }

    /**
     * Hides the view and returns false for a null image or an empty URL; otherwise it starts a
     * Glide load into the view and returns true. The caller uses the result to decide whether to
     * attach a listener.
     */
    private boolean showImage(ImageView view, ProductImage image) {
        if (image == null || TextUtils.isEmpty(image.getUrl())) {
            view.setVisibility(View.GONE);
            return false;
        }
        Glide.with(view).load(image.getUrl()).into(view);
        return true;
    }
}

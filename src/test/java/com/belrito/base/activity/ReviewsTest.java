/*
 * Checks one product's review screens after storeServedMenus has stored the start's data,
 * including the sort options the list's spinner offers. The list test waits on the adapter's
 * reviews and the screen's currentPage as pages arrive. It then votes through a row's helpful
 * button, changes the sort and waits for the list to refill. The write test loads the product
 * first and submits the form twice. Without stars it shows the empty-star alert; with four stars
 * it waits for the success alert.
 */
package com.belrito.base.activity;

import static app.bootstrap.AppInitializerTest.storeServedMenus;
import static app.bootstrap.AppInitializerTest.texts;
import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.bootstrap.AppInitializer;
import app.bootstrap.StandInServers;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.adapter.ReviewListAdapter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import java.util.ArrayList;

/** The review list of a product, behind the start's gates: pages, sort options, votes. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    @Test
    public void reviewListPagesSortsAndVotes() throws Exception {
        storeServedMenus(); // the start loads the review sort options with its other sections
        Intent intent = new Intent(BelritoApplication.instance, CommonReviewListActivity.class)
                .putExtra("productId", "gid://shopify/Product/1001");
        CommonReviewListActivity screen = Robolectric.buildActivity(CommonReviewListActivity.class, intent).setup().get();
        ReviewListAdapter adapter = screen.reviewAdapter;
        // The backend pages by five: the first batch asks twice to show the product's seven reviews, newest first.
        waitFor(() -> adapter.reviews.size() == 7 && screen.currentPage == 2);
        assertEquals("Perfect", adapter.reviews.get(0).getTitle());

        RecyclerView list = screen.findViewById(R.id.reviewRecycler);
        // Idling lets the RecyclerView bind its rows, since findViewHolderForAdapterPosition
        // returns null for a position that is not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        ReviewListAdapter.ReviewHolder row = (ReviewListAdapter.ReviewHolder) list.findViewHolderForAdapterPosition(0);
        row.helpfulButton.performClick();
        // The like count changes when the vote's answer arrives; the idle that follows rebinds the
        // row so its label shows (1).
        waitFor(() -> adapter.reviews.get(0).getLikeCount() == 1L);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Helpful (1)", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.helpfulButton)).getText().toString());

        // Another sort option starts the list over in its order.
        assertEquals(4, ((Spinner) screen.findViewById(R.id.sortSpinner)).getCount()); // the served sort options
        ((Spinner) screen.findViewById(R.id.sortSpinner)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> adapter.reviews.size() == 7);
        assertEquals(1, (int) adapter.reviews.get(0).getRating());
    }

    @Test
    public void writeReviewAsksForStarsThenSends() throws Exception {
        storeServedMenus();
        boolean[] loaded = new boolean[1];
        // The success flag goes into a one-element array because the lambda cannot assign a local
        // variable.
        AppInitializer.loadProduct("linen-shirt", success -> loaded[0] = success);
        waitFor(() -> loaded[0]);
        Intent intent = new Intent(BelritoApplication.instance, CommonCreateReviewListActivity.class)
                .putExtra("productId", "gid://shopify/Product/1001");
        CommonCreateReviewListActivity screen = Robolectric.buildActivity(CommonCreateReviewListActivity.class, intent).setup().get();
        screen.nameInput.setText("Ida");
        screen.emailInput.setText("ida@example.com");
        screen.titleInput.setText("Lovely");
        screen.commentInput.setText("Soft and cool");
        // Name, email, title and comment are filled but the rating is still 0, so sending stops at
        // the star alert.
        screen.findViewById(R.id.reviewSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>())
                .contains(screen.getString(R.string.write_review_alert_message_empty_star)));

        screen.ratingBar.setRating(4);
        screen.findViewById(R.id.reviewSend).performClick();
        String sent = screen.getString(R.string.write_review_alert_message_success);
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).contains(sent));
    }
}

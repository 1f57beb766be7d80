/*
 * Checks the blog flow. A menu entry opens the blog fragment, which fills with two articles and no
 * next page. A tap on the first row starts the article screen with that article's id. That screen
 * is then built from the captured intent and must show title, author and body, and its web button
 * starts the article's address. The second test calls DialogResultCallback directly: it must
 * always dismiss its progress dialog, and it starts the blog screen only when the result carries
 * both an id and a name. The stored tables are emptied after each test.
 */
package com.belrito.base.fragment;

import static app.bootstrap.AppInitializerTest.storeServedMenus;
import static app.bootstrap.AppInitializerTest.texts;
import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import app.bootstrap.StandInServers;
import app.callbacks.DialogResultCallback;
import com.belrito.R;
import com.belrito.base.activity.BlogArticleDetailActivity;
import com.belrito.base.activity.CommonBlogActivity;
import com.belrito.base.util.AppUtils;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A blog's articles from the shop and an article's page, behind the start's gates. */
@RunWith(RobolectricTestRunner.class)
public class BlogTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    @After
    public void emptyTables() {
        AppUtils.emptyTables();
    }

    @Test
    public void blogEntryListsArticlesNewestFirstAndOpensOne() throws Exception {
        storeServedMenus();
        Theme5MainTabbarActivity home = Robolectric.buildActivity(Theme5MainTabbarActivity.class).setup().get();
        home.openItem(WebPagesTest.entry("menu-news"), null, true, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up by the entry's id as its tag, so the cast fails if the entry
        // opened something else.
        CommonBlogFragment blog = (CommonBlogFragment) home.getSupportFragmentManager().findFragmentByTag("menu-news");
        waitFor(() -> blog.blogAdapter.getItemCount() == 2);
        // With no next page the adapter asks for nothing more, so a count of two is the final one.
        assertFalse(blog.getHasNextPage());
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(home);
        // Drains the intents the home started on launch, so the next intent read is the one the
        // row tap starts.
        while (shadow.getNextStartedActivity() != null) { }
        // Position 0 is expected to hold the newest article, so its id is the one asserted.
        blog.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadow.getNextStartedActivity();
        assertEquals("gid://shopify/Article/412", open.getStringExtra("articleId"));

        // Building the screen from the captured intent passes the articleId extra exactly as the
        // tap produced it.
        BlogArticleDetailActivity article = Robolectric.buildActivity(BlogArticleDetailActivity.class, open).setup().get();
        List<String> shown = texts(article.getWindow().getDecorView(), new ArrayList<>());
        // Only the first three texts are compared, each trimmed, because the layout may pad them
        // or show more text below.
        assertEquals(List.of("The summer edit", "Ben", "Five shirts for warm days."), shown.subList(0, 3).stream().map(String::trim).toList());
        article.findViewById(R.id.articleWebButton).performClick();
        assertEquals("https://shop.example/blogs/news/summer-edit", shadowOf(article).getNextStartedActivity().getDataString());
    }

    @Test
    public void blogScreenOpensOnlyWithTheBlogsIdAndName() throws Exception {
        storeServedMenus();
        Theme5MainTabbarActivity home = Robolectric.buildActivity(Theme5MainTabbarActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        shadowOf(Looper.getMainLooper()).idle();
        while (shadow.getNextStartedActivity() != null) { }
        // The same dialog is shown once and handed to both callbacks, so the first callback must
        // leave it dismissed for the isShowing check to mean anything.
        AlertDialog progress = AppUtils.createProgressDialog(home);
        progress.show();
        // Without the name nothing opens, yet the dialog closes.
        new DialogResultCallback(progress, home, false, 1).onResult(true, new Object[] {"gid://shopify/Blog/401"});
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        assertNull(shadow.getNextStartedActivity());

        // With both the id and the name in the result array the callback starts the blog screen.
        // The name must appear among that screen's texts, and its fragment must load the same two
        // articles.
        new DialogResultCallback(progress, home, false, 1).onResult(true, new Object[] {"gid://shopify/Blog/401", "News"});
        shadowOf(Looper.getMainLooper()).idle();
        CommonBlogActivity screen = Robolectric.buildActivity(CommonBlogActivity.class, shadow.getNextStartedActivity()).setup().get();
        assertTrue(texts(screen.getWindow().getDecorView(), new ArrayList<>()).contains("News"));
        waitFor(() -> screen.blogFragment.blogAdapter.getItemCount() == 2);
    }
}

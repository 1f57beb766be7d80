/*
 * Shows a stored blog article, found by the articleId extra: its title, its author and its HTML
 * body turned into styled text. When no article is found the screen closes at once.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.belrito.R;

import app.callbacks.RealmStore;
import app.tasks.ClickDispatcher;

/** A blog article; its button opens the article's web page. */
public class BlogArticleDetailActivity extends BelritoBaseActivity {
    public app.data.Blog article;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_article);
        // The article was stored when its blog's page of articles came in.
        article = RealmStore.findBlogById(getIntent().getStringExtra("articleId"));
        if (article == null) {
            // The return is needed because finish does not end onCreate, and the lines below would
            // otherwise read a null article.
            finish();
            return;
        }
        ((TextView) findViewById(R.id.articleTitle)).setText(article.getTitle());
        ((TextView) findViewById(R.id.articleAuthor)).setText(article.author);
        ((TextView) findViewById(R.id.articleContent)).setText(Html.fromHtml(String.valueOf(article.getDescription()), Html.FROM_HTML_MODE_COMPACT));
        // ClickDispatcher receives this screen, so it can reach the loaded article when the button
        // is tapped.
        findViewById(R.id.articleWebButton).setOnClickListener(new ClickDispatcher(this));
    }
}

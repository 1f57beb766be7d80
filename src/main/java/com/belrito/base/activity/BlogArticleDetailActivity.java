package com.belrito.base.activity;

/** A blog article; its button opens the article's web page. */
public class BlogArticleDetailActivity extends BelritoBaseActivity {
    public app.data.Blog article;
}

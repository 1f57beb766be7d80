package com.belrito.base.activity;

import android.view.View;


public class CommonOrderNoteActivity extends BelritoBaseActivity {
    public View progressView;
}

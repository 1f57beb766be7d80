package com.belrito.base.activity;


public class CommonMultiStoreListActivity extends BelritoBaseActivity {
}

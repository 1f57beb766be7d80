package com.belrito.base.activity;


public class BaseProductDetailActivity extends BelritoBaseActivity {
}

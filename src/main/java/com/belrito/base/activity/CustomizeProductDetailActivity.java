package com.belrito.base.activity;


public class CustomizeProductDetailActivity extends BelritoBaseActivity {
}

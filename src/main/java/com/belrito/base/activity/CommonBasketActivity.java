package com.belrito.base.activity;


public class CommonBasketActivity extends BelritoBaseActivity {
}

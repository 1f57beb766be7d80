package com.belrito.base.activity;


public class CommonLoginActivity extends BelritoBaseActivity {
}

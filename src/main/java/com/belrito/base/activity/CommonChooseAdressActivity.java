package com.belrito.base.activity;


public class CommonChooseAdressActivity extends BelritoBaseActivity {
    public static final int defaultRequestCode = 1;
}

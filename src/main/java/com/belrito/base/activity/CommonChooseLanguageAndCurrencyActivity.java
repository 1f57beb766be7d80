package com.belrito.base.activity;


public class CommonChooseLanguageAndCurrencyActivity extends BelritoBaseActivity {
}

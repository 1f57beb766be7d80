package com.belrito.base.view;

import android.widget.LinearLayout;


public class ShopneyTabbar extends LinearLayout {
}

package com.belrito.base.view;

import android.widget.FrameLayout;


public class ShopneyProgressBar extends FrameLayout {
}

package com.belrito.base.view;

import android.widget.FrameLayout;


public class ShopneyFavoriteView extends FrameLayout {
}

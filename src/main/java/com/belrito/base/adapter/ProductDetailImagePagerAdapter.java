package com.belrito.base.adapter;

import androidx.viewpager.widget.PagerAdapter;


public class ProductDetailImagePagerAdapter extends PagerAdapter {
}

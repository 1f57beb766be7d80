package com.belrito.base.adapter;

import androidx.recyclerview.widget.RecyclerView;


public class OrderDetailShopifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}

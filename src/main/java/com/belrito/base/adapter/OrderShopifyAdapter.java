package com.belrito.base.adapter;

import androidx.recyclerview.widget.RecyclerView;


public class OrderShopifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}

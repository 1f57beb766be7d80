package com.belrito.base.adapter;

import androidx.recyclerview.widget.RecyclerView;


public class RecommendedProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}

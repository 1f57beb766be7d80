package com.belrito.base.adapter;

import androidx.recyclerview.widget.RecyclerView;


public class ReviewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}

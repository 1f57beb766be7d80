package com.belrito.base.adapter;

import androidx.recyclerview.widget.RecyclerView;


public class LocalPickUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}

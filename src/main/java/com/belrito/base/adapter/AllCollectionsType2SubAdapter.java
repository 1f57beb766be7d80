package com.belrito.base.adapter;

import androidx.recyclerview.widget.RecyclerView;


public class AllCollectionsType2SubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}

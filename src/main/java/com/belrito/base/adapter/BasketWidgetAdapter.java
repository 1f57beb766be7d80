package com.belrito.base.adapter;

import androidx.recyclerview.widget.RecyclerView;


public class BasketWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}

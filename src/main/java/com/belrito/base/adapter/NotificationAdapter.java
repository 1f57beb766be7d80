package com.belrito.base.adapter;

import androidx.recyclerview.widget.RecyclerView;


public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}

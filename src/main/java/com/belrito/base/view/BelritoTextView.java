package com.belrito.base.view;

import androidx.appcompat.widget.AppCompatTextView;


public class BelritoTextView extends AppCompatTextView {
}

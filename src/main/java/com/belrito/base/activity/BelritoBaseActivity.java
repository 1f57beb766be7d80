package com.belrito.base.activity;

import androidx.appcompat.app.AppCompatActivity;


public class BelritoBaseActivity extends AppCompatActivity {
}

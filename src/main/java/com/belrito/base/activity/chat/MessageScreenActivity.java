package com.belrito.base.activity.chat;

import com.belrito.base.activity.BelritoBaseActivity;


public class MessageScreenActivity extends BelritoBaseActivity {
}

package com.belrito.theme5.activity;

import com.belrito.base.activity.ThemeBaseActivity;


public class Theme5MainActivity extends ThemeBaseActivity {
}

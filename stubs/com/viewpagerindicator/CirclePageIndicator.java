// Stand-in for ViewPagerIndicator's CirclePageIndicator, as a plain view the layout can hold.
package com.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CirclePageIndicator extends View {
  public CirclePageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}

// Stand-in for ViewPagerIndicator's CirclePageIndicator: one circle per page of the pager it is
// set on, the current page's filled in the fill colour, the others in the page colour.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.viewpager.widget.ViewPager;

public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
  private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint page = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
  private ViewPager pager;

  public CirclePageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    stroke.setStyle(Paint.Style.STROKE);
  }

  /**
   * The library throws IllegalStateException for a pager without adapter; this stub accepts it and
   * draws no circles.
   */
  public void setViewPager(ViewPager pager) {
    this.pager = pager;
    pager.addOnPageChangeListener(this);
    invalidate();
  }

  public void setFillColor(int color) {
    fill.setColor(color);
    invalidate();
  }

  public void setPageColor(int color) {
    page.setColor(color);
    invalidate();
  }

  public void setStrokeWidth(float width) {
    stroke.setStrokeWidth(width);
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    float radius = getHeight() / 4f;
    float left = (getWidth() - (count * 4 - 2) * radius) / 2 + radius;
    for (int i = 0; i < count; i++) {
      float x = left + i * 4 * radius;
      canvas.drawCircle(x, getHeight() / 2f, radius, i == pager.getCurrentItem() ? fill : page);
      if (stroke.getStrokeWidth() > 0) {
        canvas.drawCircle(x, getHeight() / 2f, radius, stroke);
      }
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    invalidate();
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}

/*
 * Picks the chart's address, falling back to its image address, and passes it to SizeGuideActivity
 * under the "url" extra.
 */
package common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belrito.base.activity.SizeGuideActivity;

import sizechart.SizeChart;

/** Opens a size chart on the size guide screen: its page, or its image when it has no page. */
public class SizeChartClickListener implements View.OnClickListener {
    final Activity activity;
    final SizeChart sizeChart;

    public SizeChartClickListener(Activity activity, SizeChart sizeChart) {
        this.activity = activity;
        this.sizeChart = sizeChart;
    }

    @Override
    public void onClick(View v) {
        // Example: url empty and imageUrl set gives the image address; both empty gives an empty
        // link.
        String link = TextUtils.isEmpty(sizeChart.getUrl()) ? sizeChart.getImageUrl() : sizeChart.getUrl();
        // An empty link opens nothing, so the tap is ignored silently.
        if (!TextUtils.isEmpty(link)) {
            activity.startActivity(new Intent(activity, SizeGuideActivity.class).putExtra("url", link));
        }
    }
}

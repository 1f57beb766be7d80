/*
 * Lists the tracking details of CommonOrderDetailActivity.order. For every successful fulfillment
 * and each of its tracking infos, it writes the fulfillment's tracking company and the info's
 * number and URL, with a blank line between entries.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.belrito.R;

import java.util.List;

/** The tracking of the shown order's shipments: carrier, number and link of each. */
public class CommonOrderTrackInfoActivity extends BelritoBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_track_info);
        findViewById(R.id.backButton).setOnClickListener(new app.tasks.ClickDispatcher(this));
        StringBuilder text = new StringBuilder();
        List<?> fulfillments = (List<?>) CommonOrderDetailActivity.order.get("successfulFulfillments");
        // A missing fulfillment or trackingInfo list counts as empty, and the final trim drops the
        // trailing blank line.
        for (Object fulfillment : fulfillments == null ? List.of() : fulfillments) {
            List<?> infos = (List<?>) ((p9.a_2) fulfillment).get("trackingInfo");
            for (Object info : infos == null ? List.of() : infos) {
                text.append(((p9.a_2) fulfillment).get("trackingCompany")).append('\n')
                        .append(((p9.a_2) info).get("number")).append('\n').append(((p9.a_2) info).get("url")).append("\n\n");
            }
        }
        ((TextView) findViewById(R.id.trackInfoTv)).setText(text.toString().trim());
    }
}

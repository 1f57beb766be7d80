/*
 * Turns one paginated answer into the callback's arguments. It copies the notifications into a
 * RealmList and works out whether later pages exist.
 */
package app.notifications;

import app.bootstrap.ResultCallback;
import app.data.NotificationDto;
import com.belrito.base.fragment.CommonNotificationFragment;
import io.realm.RealmList;
import io.swagger.client.model.NotificationListPaginatedDto;

/** Hands a page of the notification list to its callback: the page, its notifications, and whether more follow. */
public class NotificationListRunnable implements Runnable {
    public final NotificationListPaginatedDto dto;
    public final ResultCallback callback;
    public final int page;

    public NotificationListRunnable(NotificationListPaginatedDto dto, ResultCallback callback, int page) {
        this.dto = dto;
        this.callback = callback;
        this.page = page;
    }

    @Override
    public void run() {
        RealmList<NotificationDto> items = new RealmList<>();
        // A null notification list gives an empty page instead of failing.
        if (dto.getNotifications() != null) {
            items.addAll(dto.getNotifications());
        }
        // Without a total, the count on this page is used instead, so page 0 reports more pages
        // only if it holds more than PAGE_SIZE items.
        long total = dto.getTotal() == null ? items.size() : dto.getTotal();
        // Pages count from zero. With a total of 2 * PAGE_SIZE, page 0 gives PAGE_SIZE < total and
        // reports more, while page 1 does not. The cast to long keeps the multiplication from
        // overflowing int.
        callback.onResult(true, page, items, (long) (page + 1) * CommonNotificationFragment.PAGE_SIZE < total);
    }
}

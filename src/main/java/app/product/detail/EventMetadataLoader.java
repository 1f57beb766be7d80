/*
 * Checks for or loads stored transport events for one TransportContext, depending on mode. Mode 0
 * reports whether any event row exists for the context. Every other mode loads a batch of events
 * and attaches their metadata. The database arrives through apply, and EventStoreHolder supplies
 * the context lookup, the event loading and the batch size. The list returned is the one built by
 * loadEvents, with metadata-bearing entries swapped in place.
 */
package app.product.detail;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import transport.LogEvent;
import transport.TransportContext;
import transportapi.EventEncoding;
import mapping.PriorityMapping.Priority;

public final class EventMetadataLoader implements EventStoreHolder.Function {
    public final int mode;
    public final EventStoreHolder store;
    public final TransportContext filter;

    public EventMetadataLoader(EventStoreHolder eventStoreHolder, TransportContext transportContext, int i) {
        this.mode = i;
        this.store = eventStoreHolder;
        this.filter = transportContext;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0: {
                EventStoreHolder eventStoreHolder = this.store;
                TransportContext transportContext = this.filter;
                Long contextId = eventStoreHolder.findContextId((SQLiteDatabase) obj, transportContext);
                // A null id means the context has no stored row, so it can have no events and the
                // events query is skipped.
                if (contextId == null) {
                    return Boolean.FALSE;
                }
                Cursor rawQuery = eventStoreHolder.database().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                try {
                    // With LIMIT 1 the cursor holds at most one row, so moveToNext is true exactly
                    // when some event references the id. The finally block closes the cursor both
                    // on return and on an exception.
                    return Boolean.valueOf(rawQuery.moveToNext());
                } finally {
                    rawQuery.close();
                }
            }
            default: {
                EventStoreHolder eventStoreHolder2 = this.store;
                TransportContext transportContext2 = this.filter;
                SQLiteDatabase db = (SQLiteDatabase) obj;
                // The requested priority is loaded first and may already fill the whole batch.
                List events = eventStoreHolder2.loadEvents(db, transportContext2, eventStoreHolder2.config.getLoadBatchSize());
                // Fill the remaining batch capacity with events of the other priorities
                for (Priority priority : Priority.values()) {
                    if (priority != transportContext2.getPriority()) {
                        // Each further priority only gets what is left: with a batch size of 200
                        // and 150 events loaded, the next priority asks for at most 50, and once
                        // the list holds 200 the loop stops.
                        int remaining = eventStoreHolder2.config.getLoadBatchSize() - ((ArrayList) events).size();
                        if (remaining <= 0) {
                            break;
                        }
                        ((ArrayList) events).addAll(eventStoreHolder2.loadEvents(db, transportContext2.withPriority(priority), remaining));
                    }
                }
                HashMap hashMap = new HashMap();
                // Events with ids 4, 9 and 12 give event_id IN (4,9,12), so all their metadata
                // rows come back in one query.
                StringBuilder sb = new StringBuilder("event_id IN (");
                for (int i = 0; i < ((ArrayList) events).size(); i++) {
                    sb.append(((AsyncResultListener) ((ArrayList) events).get(i)).getId());
                    if (i < ((ArrayList) events).size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                Cursor query = db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
                try {
                    EventEncoding encoding = EventStoreHolder.DEFAULT_ENCODING;
                    while (query.moveToNext()) {
                        long eventId = query.getLong(0);
                        // Rows are grouped per event id: the first row for an id creates its set,
                        // and later rows add to it.
                        Set set = (Set) hashMap.get(eventId);
                        if (set == null) {
                            set = new HashSet();
                            hashMap.put(eventId, set);
                        }
                        set.add(new EventStoreHolder.Metadata(query.getString(1), query.getString(2), null));
                    }
                } finally {
                    query.close();
                }
                ListIterator listIterator = ((ArrayList) events).listIterator();
                while (listIterator.hasNext()) {
                    AsyncResultListener eventInternal = (AsyncResultListener) listIterator.next();
                    // Events with no metadata rows keep their original object; only those with at
                    // least one row are rebuilt.
                    if (hashMap.containsKey(eventInternal.getId())) {
                        LogEvent.Builder builder = eventInternal.getEvent().toBuilder();
                        for (EventStoreHolder.Metadata metadata : (Set<EventStoreHolder.Metadata>) hashMap.get(eventInternal.getId())) {
                            builder.addMetadata(metadata.key, metadata.value);
                        }
                        // ListIterator.set replaces the current element in place, so list order
                        // and size stay unchanged during the walk.
                        listIterator.set(new PersistedEventValue(eventInternal.getId(), eventInternal.getTransportContext(), builder.build()));
                    }
                }
                return events;
            }
        }
    }
}

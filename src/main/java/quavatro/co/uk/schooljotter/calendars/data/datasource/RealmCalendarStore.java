/*
 * Saves a fetched batch of events into Realm for one sync window. The events are converted to
 * EventRealmObject and grouped by event id. A group with several entries replaces everything
 * stored under that id, and a single entry is merged with the stored record so that it keeps its
 * primary key. Afterwards, records in the window whose id was not in the batch are deleted.
 */
package quavatro.co.uk.schooljotter.calendars.data.datasource;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import quavatro.co.uk.schooljotter.calendars.events.CalendarEvent;
import quavatro.co.uk.schooljotter.calendars.data.entities.mapper.CalendarEventMapper;
import quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter.SyncWindow;
import quavatro.co.uk.schooljotter.general.data.realm.RealmHolder;
import quavatro.co.uk.schooljotter.general.data.realm.RealmWrapper;
import quavatro.co.uk.schooljotter.general.data.realm.model.EventRealmObject;

public class RealmCalendarStore {
	
    /**
     * Package-visible so RealmMergeTransaction can insert through it inside its own transaction.
     */
    RealmWrapper realmHelper;

	public CalendarEventMapper entityMapper;


	public RealmCalendarStore(RealmHolder realmWrap) {
		this.realmHelper = realmWrap.getWrapper();
		this.entityMapper = new CalendarEventMapper();

	}

	/**
	 * Pass the full batch for the window. With an empty list there are no groups, so the prune
	 * step deletes every stored record in the window.
	 */
	public void store(List<CalendarEvent> events, SyncWindow parameters) {
		SparseArray<List<EventRealmObject>> eventGroups = groupByEventId(events);
		storeGroups(eventGroups, parameters);
	}

	/**
	 * Keys are the int event ids; within a group, entries stay in the order the mapper produced
	 * them.
	 */
	private SparseArray<List<EventRealmObject>> groupByEventId(List<CalendarEvent> events) {
		SparseArray<List<EventRealmObject>> eventGroups = new SparseArray<>();
		for(EventRealmObject item : entityMapper.transform(events)) {
			eventGroups = addToGroup(eventGroups, item);
		}
		return eventGroups;
	}

	private SparseArray<List<EventRealmObject>> addToGroup(SparseArray<List<EventRealmObject>> eventGroups, EventRealmObject item) {
		if(eventGroups.get(item.getEventId()) == null) {
			List<EventRealmObject> eventGroup = new ArrayList<>();
			eventGroup.add(item);
			eventGroups.put(item.getEventId(), eventGroup);
		} else {
			List<EventRealmObject> eventGroup = eventGroups.get(item.getEventId());
			eventGroup.add(item);
		}
		return eventGroups;
	}

	/**
	 * For example, received ids 7, 7 and 9 give group 7 with two entries, which is replaced, and
	 * group 9, which is merged; the prune then keeps only ids 7 and 9 inside the window.
	 */
	private void storeGroups(SparseArray<List<EventRealmObject>> eventGroups, SyncWindow parameters) {
		Set<Integer> eventIds = new HashSet<>();
		for(int i = 0; i < eventGroups.size(); i++) {
			final int eventId = eventGroups.keyAt(i);
			eventIds.add(eventId);
			final List<EventRealmObject> calendarEvents = eventGroups.get(eventId);
			if(hasMultipleEntries(calendarEvents)) {
				storeGroup(eventId, calendarEvents);
			} else {
				mergeGroup(eventId, calendarEvents);
			}
		}
		pruneStale(eventIds, parameters);
 	}

	/**
	 * Deleting first means that if three entries were stored and two arrive, the third does not
	 * linger.
	 */
	private void storeGroup(Integer eventId, List<EventRealmObject> calendarEvents) {
		deleteEvents(eventId);
		realmHelper.insertOrUpdateAll(calendarEvents, false);
	}

	private void mergeGroup(Integer eventId, List<EventRealmObject> calendarEvents) {
		realmHelper.execute(RealmMergeTransaction.create(this, eventId, calendarEvents));
	}

	private void deleteEvents(Integer eventId) {
		realmHelper.execute(RealmDeleteTransaction.create(this, eventId));
	}

	/**
	 * Package-visible because RealmMergeTransaction checks stored results with it; null gives
	 * false.
	 */
	final boolean hasMultipleEntries(List<EventRealmObject> calendarEvents) {
		return calendarEvents != null && calendarEvents.size() > 1;
	}

	/**
	 * Runs only after every group is written, using the ids gathered above.
	 */
	private void pruneStale(Set<Integer> eventIds, SyncWindow parameters) {
		realmHelper.execute(RealmPruneTransaction.create(parameters, eventIds));
	}
}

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

/**
 * Writes event lists into Realm as EventRealmObject grouped by event id. It then prunes objects in
 * the window whose id was not received.
 */
public class RealmCalendarStore {
	
    /**
     * Package-private so RealmMergeTransaction can write through the same wrapper.
     */
    RealmWrapper realmHelper;

	public CalendarEventMapper entityMapper;


	public RealmCalendarStore(RealmHolder realmWrap) {
		this.realmHelper = realmWrap.getWrapper();
		this.entityMapper = new CalendarEventMapper();

	}

	public void store(List<CalendarEvent> events, SyncWindow parameters) {
		SparseArray<List<EventRealmObject>> calendarGroupings = groupByCalendar(events);
		storeGroups(calendarGroupings, parameters);
	}

	/**
	 * Objects that share an id stay in input order in one list. For example, ids 5, 5, 7 give {5:
	 * [a, b], 7: [c]}. Empty input gives an empty array.
	 */
	private SparseArray<List<EventRealmObject>> groupByCalendar(List<CalendarEvent> events) {
		SparseArray<List<EventRealmObject>> calendarGroupings = new SparseArray<>();
		for(EventRealmObject item : entityMapper.transform(events)) {
			calendarGroupings = addToGroup(calendarGroupings, item);
		}
		return calendarGroupings;
	}

	private SparseArray<List<EventRealmObject>> addToGroup(SparseArray<List<EventRealmObject>> calendarGroupings, EventRealmObject item) {
		if(calendarGroupings.get(item.getEventId()) == null) {
			List<EventRealmObject> calendarGroup = new ArrayList<>();
			calendarGroup.add(item);
			calendarGroupings.put(item.getEventId(), calendarGroup);
		} else {
			List<EventRealmObject> gainednewEntry = calendarGroupings.get(item.getEventId());
			gainednewEntry.add(item);
		}
		return calendarGroupings;
	}

	/**
	 * Every received id is collected for pruning. A group of more than one object replaces what is
	 * stored under that id. A single object is merged with what is stored.
	 */
	private void storeGroups(SparseArray<List<EventRealmObject>> calendarGroupings, SyncWindow parameters) {
		Set<Integer> calendarIds = new HashSet<>();
		for(int i = 0; i < calendarGroupings.size(); i++) {
			final int calendarId = calendarGroupings.keyAt(i);
			calendarIds.add(calendarId);
			final List<EventRealmObject> calendarEvents = calendarGroupings.get(calendarId);
			if(hasMultipleEntries(calendarEvents)) {
				storeCalendar(calendarId, calendarEvents);
			} else {
				mergeCalendar(calendarId, calendarEvents);
			}
		}
		// Runs after all groups are written. With an empty list the id set is empty, so every
		// object the window query returns is deleted.
		pruneStale(calendarIds, parameters);
 	}

	/**
	 * Stored objects under this id are deleted first, so the group replaces them instead of adding
	 * to them.
	 */
	private void storeCalendar(Integer calendarId, List<EventRealmObject> calendarEvents) {
		deleteCalendarEvents(calendarId);
		realmHelper.insertOrUpdateAll(calendarEvents, false);
	}

	private void mergeCalendar(Integer calendarId, List<EventRealmObject> calendarEvents) {
		realmHelper.execute(RealmMergeTransaction.create(this, calendarId, calendarEvents));
	}

	private void deleteCalendarEvents(Integer calendarId) {
		realmHelper.execute(RealmDeleteTransaction.create(this, calendarId));
	}

	/**
	 * Package-private so RealmMergeTransaction can reuse it. It is false for null, empty and
	 * one-element lists.
	 */
	final boolean hasMultipleEntries(List<EventRealmObject> calendarEvents) {
		return calendarEvents != null && calendarEvents.size() > 1;
	}

	private void pruneStale(Set<Integer> calendarIds, SyncWindow parameters) {
		realmHelper.execute(RealmPruneTransaction.create(parameters, calendarIds));
	}
}

/*
 * Stand-in for the device's calendar provider (authority com.android.calendar, CalendarContract),
 * which is no part of the Android framework jar: an in-memory ContentProvider holding the calendars
 * and events tables in an in-memory SQLite database. It answers queries, inserts, updates and
 * deletes on content://com.android.calendar/calendars and /events (a row by its id as the last
 * path segment, or rows by selection). As on a device, only a sync adapter (the
 * caller_is_syncadapter query parameter with account_name and account_type) may create a
 * calendar. Register it with Robolectric.setupContentProvider(CalendarProvider.class,
 * CalendarContract.AUTHORITY).
 */
package com.android.providers.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;

public class CalendarProvider extends ContentProvider {

    private static final int CALENDARS = 1;
    private static final int CALENDAR_ID = 2;
    private static final int EVENTS = 3;
    private static final int EVENT_ID = 4;

    /**
     * Only calendars and events are matched here, so URLs for other CalendarContract tables that
     * the device provider serves, such as attendees, reminders and instances, give
     * IllegalArgumentException.
     */
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(CalendarContract.AUTHORITY, "calendars", CALENDARS);
        MATCHER.addURI(CalendarContract.AUTHORITY, "calendars/#", CALENDAR_ID);
        MATCHER.addURI(CalendarContract.AUTHORITY, "events", EVENTS);
        MATCHER.addURI(CalendarContract.AUTHORITY, "events/#", EVENT_ID);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The database lives in memory and belongs to this provider instance, so all rows are lost
        // with it, unlike the device's calendar provider, which keeps its data on disk.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE Calendars ("
                + Calendars._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Calendars.ACCOUNT_NAME + " TEXT, "
                + Calendars.ACCOUNT_TYPE + " TEXT, "
                + Calendars.NAME + " TEXT, "
                + Calendars.CALENDAR_DISPLAY_NAME + " TEXT, "
                + Calendars.CALENDAR_COLOR + " INTEGER, "
                + Calendars.CALENDAR_ACCESS_LEVEL + " INTEGER, "
                + Calendars.VISIBLE + " INTEGER NOT NULL DEFAULT 1, "
                + Calendars.OWNER_ACCOUNT + " TEXT, "
                + Calendars.CALENDAR_TIME_ZONE + " TEXT, "
                + Calendars.SYNC_EVENTS + " INTEGER NOT NULL DEFAULT 0)");
        // The Events table has only these columns, so an insert or update of another Events column
        // that the device provider accepts, such as duration or rrule, fails here with a SQLite
        // error.
        db.execSQL("CREATE TABLE Events ("
                + Events._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Events.CALENDAR_ID + " INTEGER NOT NULL, "
                + Events.TITLE + " TEXT, "
                + Events.DESCRIPTION + " TEXT, "
                + Events.EVENT_LOCATION + " TEXT, "
                + Events.EVENT_COLOR + " INTEGER, "
                + Events.DTSTART + " INTEGER, "
                + Events.DTEND + " INTEGER, "
                + Events.EVENT_TIMEZONE + " TEXT, "
                + Events.ALL_DAY + " INTEGER NOT NULL DEFAULT 0)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = match(uri);
        Cursor cursor = db.query(table(match), projection, withId(match, uri, selection), withIdArgs(match, uri, selectionArgs),
                null, null, sortOrder);
        if (getContext() != null) {
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        switch (match(uri)) {
            case CALENDARS:
                return "vnd.android.cursor.dir/calendars";
            case CALENDAR_ID:
                return "vnd.android.cursor.item/calendar";
            case EVENTS:
                return "vnd.android.cursor.dir/event";
            default:
                return "vnd.android.cursor.item/event";
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = match(uri);
        ContentValues row = new ContentValues(values);
        if (match == CALENDARS) {
            if (!isSyncAdapter(uri)) {
                throw new UnsupportedOperationException("Only sync adapters may create calendars: " + uri);
            }
            String accountName = uri.getQueryParameter(Calendars.ACCOUNT_NAME);
            String accountType = uri.getQueryParameter(Calendars.ACCOUNT_TYPE);
            if (accountName == null || accountType == null) {
                throw new IllegalArgumentException("Sync adapters must specify an account and account type: " + uri);
            }
            row.put(Calendars.ACCOUNT_NAME, accountName);
            row.put(Calendars.ACCOUNT_TYPE, accountType);
        } else if (match == EVENTS) {
            if (!row.containsKey(Events.CALENDAR_ID) || !row.containsKey(Events.DTSTART)) {
                throw new IllegalArgumentException("New events must include calendar_id and dtstart");
            }
        } else {
            throw new UnsupportedOperationException("Cannot insert into that URL: " + uri);
        }
        long id = db.insertOrThrow(table(match), null, row);
        notifyChange(uri);
        Uri base = match == CALENDARS ? Calendars.CONTENT_URI : Events.CONTENT_URI;
        return ContentUris.withAppendedId(base, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = match(uri);
        int count = db.delete(table(match), withId(match, uri, selection), withIdArgs(match, uri, selectionArgs));
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = match(uri);
        int count = db.update(table(match), values, withId(match, uri, selection), withIdArgs(match, uri, selectionArgs));
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    private static int match(Uri uri) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URL " + uri);
        }
        return match;
    }

    private static String table(int match) {
        return match == CALENDARS || match == CALENDAR_ID ? "Calendars" : "Events";
    }

    private static boolean isSyncAdapter(Uri uri) {
        return "true".equalsIgnoreCase(uri.getQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER));
    }

    /** For a row URL, the row's id joins the caller's selection. */
    private static String withId(int match, Uri uri, String selection) {
        if (match != CALENDAR_ID && match != EVENT_ID) {
            return selection;
        }
        String byId = "_id = ?";
        return selection == null || selection.isEmpty() ? byId : "(" + selection + ") AND " + byId;
    }

    private static String[] withIdArgs(int match, Uri uri, String[] selectionArgs) {
        if (match != CALENDAR_ID && match != EVENT_ID) {
            return selectionArgs;
        }
        String id = Long.toString(ContentUris.parseId(uri));
        if (selectionArgs == null || selectionArgs.length == 0) {
            return new String[]{id};
        }
        String[] args = new String[selectionArgs.length + 1];
        System.arraycopy(selectionArgs, 0, args, 0, selectionArgs.length);
        args[selectionArgs.length] = id;
        return args;
    }

    private void notifyChange(Uri uri) {
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null, !isSyncAdapter(uri));
        }
    }
}

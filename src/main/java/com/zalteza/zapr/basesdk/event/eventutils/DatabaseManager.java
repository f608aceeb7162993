/*
 * Keeps SDK event records in a local SQLite database and moves each record through an upload
 * cycle. Callers insert records, read the NEW or failed ones of an event type, and mark them
 * uploading before sending. Afterwards they mark them succeeded or failed. deleteUploadedrecords
 * removes the succeeded rows, and markUnUploadedRecordsAsNew puts rows left in the uploading state
 * back to new. Table size is bounded per event type by deleteOldEntries and by age through
 * cleanupDatabaseOldRecords.
 */
package com.zalteza.zapr.basesdk.event.eventutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalteza.zapr.basesdk.Log;
import com.zalteza.zapr.basesdk.event.datamodels.EventDataDBModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Event records in one SQLite table, each with an upload status taken from the UPLOAD_STATUS_
 * values. Every public method is synchronized on this instance and closes the database before
 * returning.
 */
public class DatabaseManager extends SQLiteOpenHelper {

    /**
     * Database file name handed to SQLiteOpenHelper in the constructor.
     */
    public static final String DB_NAME = "zapr_ad_debug_db";
    private static final String TABLE_NAME = "zapr_ad_debug";

    private static final String COLUMN_ID = "id";
    private static final String COLUMN_TIMESTAMP = "timestamp";
    private static final String COLUMN_SEVERITY = "severity";
    private static final String COLUMN_EVENT_TYPE = "event_type";
    private static final String COLUMN_JSON_DEBUG_DATA = "json_debug_data";
    private static final String COLUMN_UPLOAD_STATUS = "upload_status";

    private static final String COUNT = "count";

    /**
     * getNonUploadedRecords offers rows in NEW or UPLOAD_FAILED for upload. markUploadingRecords
     * moves rows to UPLOADING, which hides them from that query and from getCountOfRecords until
     * another mark method changes them.
     */
    public static final int UPLOAD_STATUS_NEW = 0;
    public static final int UPLOAD_STATUS_UPLOAD_FAILED = 1;
    public static final int UPLOAD_STATUS_UPLOAD_SUCCESS = 2;
    public static final int UPLOAD_STATUS_UPLOADING = 3;

    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade, which drops the table and every
     * stored event.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseManager(Context context){
        super(context, DB_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No column is a primary key or unique, so several rows can share one id, and each update
        // by id below changes all of them.
        String createTable = "CREATE TABLE IF NOT EXISTS "+ TABLE_NAME + " ( " + COLUMN_ID +" TEXT , "
                + COLUMN_TIMESTAMP + " INTEGER , "
                + COLUMN_SEVERITY + " TEXT , "
                + COLUMN_EVENT_TYPE + " TEXT , "
                + COLUMN_UPLOAD_STATUS + " NUMERIC , "
                + COLUMN_JSON_DEBUG_DATA + " TEXT)";
        db.execSQL(createTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades discard all stored records rather than migrating them, then rebuild the empty
        // table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * Returns false when insert reports -1 or the insert throws.
     */
    synchronized public boolean insertRecord(EventDataDBModel eventDataDBModel){
        // ret keeps 0 when the database is not open and no insert runs, and 0 is not -1, so that
        // path returns true.
        long ret = 0;
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues contentValues = new ContentValues();
            contentValues.put(COLUMN_ID, eventDataDBModel.getId());
            contentValues.put(COLUMN_TIMESTAMP, eventDataDBModel.getTimestamp());
            contentValues.put(COLUMN_EVENT_TYPE, eventDataDBModel.getEventType());
            contentValues.put(COLUMN_UPLOAD_STATUS, eventDataDBModel.getUploadStatus());
            contentValues.put(COLUMN_SEVERITY, eventDataDBModel.getSeverity());
            contentValues.put(COLUMN_JSON_DEBUG_DATA, eventDataDBModel.getEventJSONData());

            if(db.isOpen())
                ret = db.insert(TABLE_NAME, null, contentValues);
            db.close();

        } catch (Exception e){
            Log.printStackTrace(e);
            ret = -1;
        }
        return ret != -1;
    }

    /**
     * Every record goes through insertRecord, which gets and closes the database on its own; a
     * failed insert is logged there and not reported to this caller.
     */
    synchronized public void insertRecordList(List<EventDataDBModel> eventDataDBModelList){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        for(EventDataDBModel eventDataDBModel : eventDataDBModelList){
            insertRecord(eventDataDBModel);
        }
        db.close();
    }

    /**
     * Returns up to numberOfRecords rows of eventType whose status is NEW or UPLOAD_FAILED, newest
     * first, and a count of 0 or less drops the LIMIT. With limit 2 and matching rows at times 10,
     * 30 and 20, it returns the rows at 30 and 20. Reading does not change their status.
     */
    synchronized public List<EventDataDBModel> getNonUploadedRecords(int numberOfRecords,String eventType){
        List<EventDataDBModel> eventDataDBModelList = new ArrayList<EventDataDBModel>();
        StringBuilder selectQuery = new StringBuilder();

        selectQuery
                .append("SELECT * FROM ")
                .append(TABLE_NAME)
                .append(" WHERE ")
                .append(COLUMN_EVENT_TYPE)
                .append(" = ")
                .append("?")
                .append(" AND (")
                .append(COLUMN_UPLOAD_STATUS)
                .append(" = ")
                .append(UPLOAD_STATUS_NEW)
                .append(" OR ")
                .append(COLUMN_UPLOAD_STATUS)
                .append(" = ")
                .append(UPLOAD_STATUS_UPLOAD_FAILED)
                .append(")")
                .append(" ORDER BY ")
                .append(COLUMN_TIMESTAMP)
                .append(" DESC ");

        if(numberOfRecords > 0){
            selectQuery.append(" LIMIT ").append(numberOfRecords);
        }

        SQLiteDatabase db = this.getReadableDatabase();
        // eventType is bound as a parameter rather than spliced into the SQL; String.valueOf turns
        // a null eventType into the text "null".
        Cursor cursor = db.rawQuery(selectQuery.toString(), new String[]{String.valueOf(eventType)});
        if (cursor != null) {
            // Each row becomes a new model, and columns are found by name, so the column order of
            // SELECT * does not matter.
            if (cursor.moveToFirst()) {
                do {
                    EventDataDBModel eventDataDBModel = new EventDataDBModel();
                    eventDataDBModel.setId(cursor.getString(cursor.getColumnIndex(COLUMN_ID)));
                    eventDataDBModel.setEventType(cursor.getString(cursor.getColumnIndex(COLUMN_EVENT_TYPE)));
                    eventDataDBModel.setTimestamp(cursor.getLong(cursor.getColumnIndex(COLUMN_TIMESTAMP)));
                    eventDataDBModel.setUploadStatus(cursor.getInt(cursor.getColumnIndex(COLUMN_UPLOAD_STATUS)));
                    eventDataDBModel.setSeverity(cursor.getString(cursor.getColumnIndex(COLUMN_SEVERITY)));
                    eventDataDBModel.setEventJSONData(cursor.getString(cursor.getColumnIndex(COLUMN_JSON_DEBUG_DATA)));
                    eventDataDBModelList.add(eventDataDBModel);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        db.close();
        return eventDataDBModelList;
    }

    /**
     * Counts rows of eventType in any status except UPLOADING, so NEW, failed and successful rows
     * all count. Any exception is logged and the method returns 0.
     */
    synchronized public int getCountOfRecords(String eventType){
        try {
            int count = 0;
            List<EventDataDBModel> eventDataDBModelList = new ArrayList<EventDataDBModel>();
            StringBuilder selectQuery = new StringBuilder();
            selectQuery.append("SELECT ")
                    .append("count(*)")
                    .append(" as ")
                    .append(COUNT)
                    .append(" FROM ").append(TABLE_NAME)
                    .append(" WHERE ")
                    .append(COLUMN_EVENT_TYPE)
                    .append(" = ")
                    .append("?")
                    .append(" AND ")
                    .append(COLUMN_UPLOAD_STATUS)
                    .append(" != ")
                    .append(UPLOAD_STATUS_UPLOADING);
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery.toString(), new String[]{String.valueOf(eventType)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(cursor.getColumnIndex(COUNT));
                }
                cursor.close();
            }
            db.close();
            return count;
        } catch (Exception e){
            Log.printStackTrace(e);
            return 0;
        }
    }

    /**
     * Counts all crash records with fatal severity, whatever their upload status or age. The
     * constants go into the SQL in double quotes, and SQLite reads a double-quoted word that names
     * no column as a string literal, which is what lets these comparisons match.
     */
    synchronized public int getCountOfUnhandelledCrashRecords(){
        int count = 0;
        List<EventDataDBModel> eventDataDBModelList = new ArrayList<EventDataDBModel>();
        StringBuilder selectQuery = new StringBuilder();
        selectQuery.append("SELECT ")
                .append("count(*)")
                .append(" as ")
                .append(COUNT)
                .append(" FROM ").append(TABLE_NAME)
                .append(" WHERE ")
                .append(COLUMN_EVENT_TYPE)
                .append(" = ")
                .append("\"")
                .append(EventConstants.EventType.CRASH)
                .append("\"")
                .append(" and ")
                .append(COLUMN_SEVERITY)
                .append(" = ")
                .append("\"")
                .append(EventConstants.Severity.FATAL)
                .append("\"");

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery.toString(), null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(cursor.getColumnIndex(COUNT));
            }
            cursor.close();
        }
        db.close();
        return count;
    }

    /**
     * Returns only UPLOAD_FAILED rows, across every event type, newest first, and 0 or less means
     * no limit. Unlike getNonUploadedRecords, it does not copy the event_type column onto the
     * returned models.
     */
    synchronized public List<EventDataDBModel> getUploadedFailedRecords(int numberOfRecords){
        List<EventDataDBModel> eventDataDBModelList = new ArrayList<EventDataDBModel>();
        StringBuilder selectQuery = new StringBuilder();
        selectQuery.append("SELECT * FROM ")
                .append(TABLE_NAME)
                .append(" WHERE ")
                .append(COLUMN_UPLOAD_STATUS)
                .append(" = ")
                .append(UPLOAD_STATUS_UPLOAD_FAILED)
                .append(" ORDER BY ")
                .append(COLUMN_TIMESTAMP)
                .append(" DESC ");

        if(numberOfRecords > 0){
            selectQuery.append(" LIMIT ").append(numberOfRecords);
        }

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery.toString(), null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    EventDataDBModel eventDataDBModel = new EventDataDBModel();
                    eventDataDBModel.setId(cursor.getString(cursor.getColumnIndex(COLUMN_ID)));
                    eventDataDBModel.setTimestamp(cursor.getLong(cursor.getColumnIndex(COLUMN_TIMESTAMP)));
                    eventDataDBModel.setUploadStatus(cursor.getInt(cursor.getColumnIndex(COLUMN_UPLOAD_STATUS)));
                    eventDataDBModel.setSeverity(cursor.getString(cursor.getColumnIndex(COLUMN_SEVERITY)));
                    eventDataDBModel.setEventJSONData(cursor.getString(cursor.getColumnIndex(COLUMN_JSON_DEBUG_DATA)));
                    eventDataDBModelList.add(eventDataDBModel);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        db.close();
        return eventDataDBModelList;
    }

    /**
     * Sets UPLOAD_FAILED on every row whose id matches a model in the list. A null or empty list
     * returns without opening the database.
     */
    synchronized public void markUploadFailedRecords(List<EventDataDBModel> eventDataDBModelList){
        if(eventDataDBModelList != null && eventDataDBModelList.size() > 0) {
            SQLiteDatabase db = this.getWritableDatabase();
            for (EventDataDBModel eventDataDBModel : eventDataDBModelList) {
                ContentValues updateContentValues = new ContentValues();
                updateContentValues.put(COLUMN_UPLOAD_STATUS, UPLOAD_STATUS_UPLOAD_FAILED);
                db.update(TABLE_NAME, updateContentValues, COLUMN_ID + " = ?",
                        new String[]{String.valueOf(eventDataDBModel.getId())});
            }
            db.close();
        }
    }

    /**
     * Claims the listed rows as UPLOADING so that later reads by getNonUploadedRecords skip them
     * while a send is in progress.
     */
    synchronized public void markUploadingRecords(List<EventDataDBModel> eventDataDBModelList){
        if(eventDataDBModelList != null && eventDataDBModelList.size() > 0) {
            SQLiteDatabase db = this.getWritableDatabase();
            for (EventDataDBModel eventDataDBModel : eventDataDBModelList) {
                ContentValues updateContentValues = new ContentValues();
                updateContentValues.put(COLUMN_UPLOAD_STATUS, UPLOAD_STATUS_UPLOADING);
                db.update(TABLE_NAME, updateContentValues, COLUMN_ID + " = ?",
                        new String[]{String.valueOf(eventDataDBModel.getId())});
            }
            db.close();
        }
    }

    /**
     * Takes plain ids rather than models. Rows set to UPLOAD_SUCCESS here are the ones
     * deleteUploadedrecords removes.
     */
    synchronized public void markUploadSuccessfulRecords(List<String> uploadSuccessRecordIDList){

        if(uploadSuccessRecordIDList != null && uploadSuccessRecordIDList.size() > 0) {
            SQLiteDatabase db = this.getWritableDatabase();
            for (String key : uploadSuccessRecordIDList) {
                ContentValues updateContentValues = new ContentValues();
                updateContentValues.put(COLUMN_UPLOAD_STATUS, UPLOAD_STATUS_UPLOAD_SUCCESS);
                db.update(TABLE_NAME, updateContentValues, COLUMN_ID + " = ?",
                        new String[]{key});
            }
            db.close();
        }
    }

    /**
     * Turns every UPLOADING row back into NEW, so records whose upload never reached a success or
     * failure mark become eligible again.
     */
    synchronized public void markUnUploadedRecordsAsNew(){
        SQLiteDatabase db = this.getWritableDatabase();
        StringBuilder selectQuery = new StringBuilder();
        selectQuery
                .append("UPDATE ")
                .append(TABLE_NAME)
                .append(" SET ")
                .append(COLUMN_UPLOAD_STATUS)
                .append(" = ")
                .append(UPLOAD_STATUS_NEW)
                .append(" WHERE ")
                .append(COLUMN_UPLOAD_STATUS)
                .append(" = ")
                .append(UPLOAD_STATUS_UPLOADING);
        Cursor cursor = db.rawQuery(selectQuery.toString(), null);
        if (cursor != null) {
            // moveToFirst fills the cursor, and that is when SQLite runs the UPDATE. An UPDATE
            // yields no result rows, so moveToFirst returns false and the block body does not run.
            if (cursor.moveToFirst()) {
                   cursor.getInt(cursor.getColumnIndex(COUNT));
            }
            cursor.close();
        }
        db.close();
    }

    /**
     * Removes every UPLOAD_SUCCESS row of any event type and returns how many were removed.
     */
    synchronized public int deleteUploadedrecords(){
        SQLiteDatabase db = this.getWritableDatabase();
        int rowsDeleted = db.delete(TABLE_NAME,  COLUMN_UPLOAD_STATUS + " = ? ",
                new String[]{String.valueOf(UPLOAD_STATUS_UPLOAD_SUCCESS)});
        db.close();
        return  rowsDeleted;
    }

    /**
     * Deletes rows of every type and status whose timestamp is earlier than now minus
     * oldTimeDeltaInHrs hours. A value of 0 or less deletes nothing. Returns the deleted count, or
     * 0 if an exception was caught.
     */
    synchronized public int cleanupDatabaseOldRecords(int oldTimeDeltaInHrs){

        int rowsDeleted = 0;
        SQLiteDatabase db = null;
        if(oldTimeDeltaInHrs > 0){
            // The long literal keeps the product out of int range. 24 hours gives 86,400,000 ms,
            // while 720 hours gives 2,592,000,000, which is larger than the int maximum.
            long timeDeltaInMs = oldTimeDeltaInHrs * 3600000L;
            try {
                long oldTimeStamp = System.currentTimeMillis() -(long)timeDeltaInMs;
                db = this.getWritableDatabase();
                // The cutoff is bound as text. Because the column has INTEGER affinity, SQLite
                // converts the bound value to a number before comparing, so the comparison is
                // numeric, not textual.
                rowsDeleted = db.delete(TABLE_NAME,  COLUMN_TIMESTAMP + " < ? ",
                        new String[]{String.valueOf(oldTimeStamp)});

            } catch (Exception e) {
                Log.printStackTrace(e);
            }finally {
                if(db != null && db.isOpen())
                    db.close();
            }
        }
        return rowsDeleted;
    }

    /**
     * Keeps the newest maxEntries rows of eventType and deletes older ones. Like the other
     * methods, it is synchronized. Rows sharing the cutoff timestamp are all kept: with
     * maxEntries 3 and timestamps 50, 40, 30, 30, 20, the cutoff is 30, only 20 is deleted, and
     * four rows remain.
     */
    synchronized public void deleteOldEntries(int maxEntries, String eventType) {
        String oldestTimestampAllowed = null;

        SQLiteDatabase db = null;
        Cursor timestampCursor = null;
        try {
            db = this.getWritableDatabase();
            // Reads at most maxEntries timestamps of eventType, newest first; the last of them
            // becomes the cutoff.
            timestampCursor = db.query(TABLE_NAME,
                    new String[] {COLUMN_TIMESTAMP},
                    COLUMN_EVENT_TYPE + " = ? ",
                    new String[] {eventType},
                    null, null, COLUMN_TIMESTAMP + " DESC ", maxEntries + "");

            // Fewer rows than maxEntries means the type is under its cap, so nothing is deleted.
            if (timestampCursor.getCount() == maxEntries) {
                if (timestampCursor.moveToLast()) {
                    oldestTimestampAllowed = timestampCursor.getString(timestampCursor.getColumnIndex(COLUMN_TIMESTAMP));
                }
                // The cursor is closed here and again in finally, and closing an already closed
                // Cursor has no effect.
                timestampCursor.close();
                if (oldestTimestampAllowed != null) {
                    if (!db.isOpen()) {
                        db = this.getWritableDatabase();
                    }
                    db.delete(TABLE_NAME, COLUMN_TIMESTAMP + " < ? AND " + COLUMN_EVENT_TYPE + " = ? ",
                            new String[] {oldestTimestampAllowed, eventType});
                }
            }
        } catch (Exception e) {
            Log.printStackTrace(e);
        } finally {
            if (timestampCursor != null) {
                timestampCursor.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

}

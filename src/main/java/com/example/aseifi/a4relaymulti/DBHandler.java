/*
 * Keeps one SQLite row per installation place, keyed by the place, with four relay names and four
 * relay times as text columns that default to the empty string. Every writer goes through store,
 * which changes one column and inserts the row on the place's first write, so later writes touch
 * only their own column. getModelFrom_Relay reads a place's row back as a MultiModel, and
 * getMahals lists the places in the order their rows were created.
 */
package com.example.aseifi.a4relaymulti;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** "Relay.DB": one row for each installation place, with its four relay names and four times. */
public class DBHandler extends SQLiteOpenHelper {

    private static final String TABLE = "Relay";

    public DBHandler(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // mahal as primary key allows at most one row per place, and the empty defaults mean a row
        // first created by, say, Update_RelayName1 reads back name2 through time4 as "".
        db.execSQL("CREATE TABLE " + TABLE + " (mahal TEXT PRIMARY KEY,"
                + " name1 TEXT DEFAULT '', name2 TEXT DEFAULT '', name3 TEXT DEFAULT '', name4 TEXT DEFAULT '',"
                + " time1 TEXT DEFAULT '', time2 TEXT DEFAULT '', time3 TEXT DEFAULT '', time4 TEXT DEFAULT '')");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<MultiModel> getModelFrom_Relay(String mahal) {
        List<MultiModel> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT name1, name2, name3, name4,"
                + " time1, time2, time3, time4 FROM " + TABLE + " WHERE mahal = ?", new String[]{mahal});
        // The list is empty when the place has no row and holds one element otherwise; indices 0
        // to 7 follow the SELECT order, which matches the constructor's names-then-times order.
        while (cursor.moveToNext()) {
            list.add(new MultiModel(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5),
                    cursor.getString(6), cursor.getString(7)));
        }
        cursor.close();
        return list;
    }

    /** The installation places that hold a row, for SearchActivity's list. */
    public List<String> getMahals() {
        List<String> list = new ArrayList<>();
        // rowid order is first-insert order, because store inserts only when no row exists: rows
        // created for Farm and then Garden list Farm at position 0.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT mahal FROM " + TABLE + " ORDER BY rowid", null);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    /**
     * Each setter fixes its column name, so store only ever receives one of the eight created
     * columns.
     */
    public void Update_RelayName1(String name, String mahal) { store("name1", name, mahal); }
    public void Update_RelayName2(String name, String mahal) { store("name2", name, mahal); }
    public void Update_RelayName3(String name, String mahal) { store("name3", name, mahal); }
    public void Update_RelayName4(String name, String mahal) { store("name4", name, mahal); }
    public void Update_RelayTime1(String time, String mahal) { store("time1", time, mahal); }
    public void Update_RelayTime2(String time, String mahal) { store("time2", time, mahal); }
    public void Update_RelayTime3(String time, String mahal) { store("time3", time, mahal); }
    public void Update_RelayTime4(String time, String mahal) { store("time4", time, mahal); }

    /** Stores one column of the place's row, and creates the row when the place has none yet. */
    private void store(String column, String value, String mahal) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(column, value);
        // update returns the number of matched rows; zero means the place has no row yet, so the
        // same value is inserted together with the key.
        if (db.update(TABLE, values, "mahal = ?", new String[]{mahal}) == 0) {
            values.put("mahal", mahal);
            db.insert(TABLE, null, values);
        }
    }
}

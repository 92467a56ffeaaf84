package app.history.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import bloodpressure.logdiary.model.UserModel;
import app.util.CommonUtils;

import java.util.ArrayList;

/**
 * Owns the readings table. getRecords reads columns by index, so the column order in onCreate must
 * not change.
 */
public class HistoryDbHelper extends SQLiteOpenHelper {

    public static String tableName = "table_name";
    public static String columnUserId = "user_id";
    public static String columnUserDate = "user_date";
    public static String columnUserTime = "user_time";
    public static String columnUserBpLow = "user_bplow";
    public static String columnUserBpHigh = "user_bphigh";
    public static String columnUserPulse = "user_pul";

    /**
     * HistoryDbHelper
     *
     * @param context context of application
     * @param name name of database
     * @param factory database factory
     * @param version database version
     */
    public HistoryDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // Raising version triggers onUpgrade, which discards every stored row.
        super(context, name, factory, version);
    }

    /**
     * Function for getting all user data from database
     *
     * @return user data as array list or items
     */
    public ArrayList<UserModel> getRecords() {
        // return all records from internal database
		StringBuilder query1 = CommonUtils.newStringBuilder("SELECT * FROM ").append(tableName);
        // Columns are read by position 0 to 5. An empty table gives an empty list.
        Cursor cursor = getWritableDatabase().rawQuery(query1.toString(), null);
        // variables for tables data
        ArrayList<UserModel> items = new ArrayList<>();
        UserModel item;
        // move to init database item
        if (cursor.moveToFirst()) {
            // continue search next database item
            do {
                // init user item model
                item = new UserModel();
                // set user id and date from cursor data
                item.setId(cursor.getString(0));
                // Date and time are declared TEXT but read back with getLong.
                item.setDate(cursor.getLong(1));
                // set user data from cursor
                item.setTime(cursor.getLong(2));
                item.setBGLOW(cursor.getString(3));
                item.setBPHIGH(cursor.getString(4));
                item.setPulse(cursor.getString(5));
                // save user item to items list
                items.add(item);
            } while(cursor.moveToNext());
        }
        cursor.close();
        return items;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // on database create action
        // create string builder object
		StringBuilder sql = CommonUtils.newStringBuilder("CREATE TABLE ").append(tableName);
        sql.append("(");
        // append user data to sql string
        sql.append(columnUserId + " INTEGER PRIMARY KEY,");
        sql.append(columnUserDate + " TEXT, ");
        sql.append(columnUserTime + " TEXT,");
        sql.append(columnUserBpLow + " TEXT,");
        sql.append(columnUserBpHigh + " TEXT,");
        sql.append(columnUserPulse + " TEXT)");

        // execute sql query to database
        db.execSQL(sql.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // on upgrade database action
		StringBuilder sql = CommonUtils.newStringBuilder("DROP TABLE IF EXISTS ").append(tableName);
		
        // execute sql query to database
        db.execSQL(sql.toString());
		
		// Recreates the table inline; this schema must match onCreate.
		db.execSQL("CREATE TABLE " + tableName + "(" + columnUserId + " INTEGER PRIMARY KEY," + columnUserDate + " TEXT, " 
		                           + columnUserTime + " TEXT," + columnUserBpLow + " TEXT,"
								   + columnUserBpHigh + " TEXT," + columnUserPulse + " TEXT)");
    }
}

/*
 * Keeps word records in one SQLite table and converts between its rows and TableData objects.
 * addRecords inserts one row. getAllRecords, getSelectedWord and getSpecificRecord each run a
 * SELECT * and copy every row into a TableData by column position, while updateRecord rewrites the
 * favorite, hidden and comment fields of rows with a given column id and deleteAllRecords empties
 * the table. Each of these methods opens the database and closes it before returning, so no
 * connection is kept between calls. The column order declared in onCreate and the cursor indexes
 * in the three readers must stay in step.
 */
package com.quarenor.learnenglish.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quarenor.learnenglish.model.TableData;

import java.util.ArrayList;

public class StorageTableDataBase extends SQLiteOpenHelper {
      /*                               declaration part                                         */
    private static final String DATABASE_NAME = "skv_all_data";
    /**
     * Column names used both in the CREATE statement and in every query. The table has no primary
     * key, and columnid is an ordinary INTEGER column, so nothing stops two rows from sharing the
     * same columnid.
     */
    private static final String TABLE_REC = "wordsData"; private static final String ANTONYM = "antonym"; private static final String CATEGORY = "category"; private static final String COMMENTS = "comments"; private static final String DISCRIPTION = "discription"; private static final String FAVORITE = "favorite"; private static final String HIDDEN = "hidden"; private static final String IMAGES = "images"; private static final String NAMES = "names"; private static final String PRIORITY = "priority"; private static final String SYNONYMS = "synonyms"; private static final String TYPE = "type"; private static final String COLUMNID = "columnid";
    /**
     * Completed with the table name in deleteAllRecords; with no WHERE clause it removes every row
     * but keeps the table.
     */
    private String deleteQuery="DELETE FROM ";
    /**
     * SQLiteOpenHelper compares this with the version stored in the database file and calls
     * onUpgrade when this one is higher. A schema change made only in onCreate reaches new
     * installs but not existing ones unless this number is raised.
     */
    private static final int DATABASE_VERSION = 1;  /*///Database Version*/


    public StorageTableDataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The declaration order here fixes the positions that SELECT * returns: antonym is column
        // 0 and so on up to columnid as column 11. The readers below depend on exactly this order.
        String CREATE_WORDS_TABLE = "CREATE TABLE " + TABLE_REC + "("
                + ANTONYM + " TEXT ," + CATEGORY + " TEXT" + "," + COMMENTS + " TEXT" + "," + DISCRIPTION + " TEXT"
                + "," + FAVORITE + " TEXT" + "," + HIDDEN + " TEXT" + "," + IMAGES + " TEXT"
                + "," + NAMES + " TEXT" + "," + PRIORITY + " TEXT" + "," + SYNONYMS + " TEXT"+","+TYPE+ " TEXT"+","+COLUMNID+ " INTEGER )";
        db.execSQL(CREATE_WORDS_TABLE);
    }
    /**
     * Runs when DATABASE_VERSION is raised. It drops the table and rebuilds it empty, so every
     * stored record is lost and must be added again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_REC);
        // Create tables again
        onCreate(db);
    }

    /*                                                        Add the records into the table                                                                             */
    public void addRecords(TableData addrec) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Each put pairs a TableData getter with its column name, so the insert does not depend on
        // column order.
        ContentValues values=new ContentValues();
        values.put(ANTONYM, addrec.getAntonym());
        values. put(CATEGORY, addrec.getCategory());
        values. put(COMMENTS, addrec.getComments());
        values. put(DISCRIPTION, addrec.getDiscription());
        values. put(FAVORITE, addrec.getFavorite());
        values. put(HIDDEN, addrec.getHidden());
        values. put(IMAGES, addrec.getImages());
        values. put(NAMES, addrec.getNames());
        values. put(PRIORITY, addrec.getPriority());
        values. put(SYNONYMS, addrec.getSynonyms());
        values.put(TYPE, addrec.getType());
        values.put(COLUMNID, addrec.getColumnId());
        db. insert(TABLE_REC, null, values);
        db. close();
    }

    /*                                                        get all the records from the table                                                                        */
    public ArrayList<TableData> getAllRecords(int choise){
        // Returns an empty list when no row matches. Choice 1 gives visible rows, 2 visible rows
        // whose favorite starts with 1, 3 visible rows with a comment of two or more characters, 4
        // hidden rows, 5 all rows in random order, and any other value all rows sorted by name.
        ArrayList<TableData> allRecords = new ArrayList<>();
        String selectQuery;

        if(choise==1) {
             // Under SQLite comparison rules, the bare 0 takes the TEXT affinity of the hidden
             // column. This clause therefore matches rows whose hidden text is exactly 0, such as
             // the value that updateRecord writes for hide 0. A NULL hidden value matches neither
             // this clause nor the hidden = 1 clause of choice 4.
             selectQuery = "SELECT  * FROM " + TABLE_REC + " WHERE "+HIDDEN+" = 0  ORDER BY names COLLATE NOCASE";}
        else if (choise ==2) {
            // The LIKE '1%' test accepts any favorite text beginning with 1, so both 1 and 10
            // pass, while 0 or NULL do not.
            selectQuery = "SELECT  * FROM " + TABLE_REC + " WHERE "+HIDDEN+" = 0  AND "+FAVORITE+
                    " LIKE  '1%' ORDER BY names COLLATE NOCASE";
        }else if (choise ==3) {
            // LENGTH of a NULL comment is NULL, so the comparison is not true and such rows are
            // left out. A one-character comment is also excluded, since its length 1 is not
            // greater than 1.
            selectQuery = "SELECT  * FROM " + TABLE_REC + " WHERE "+HIDDEN+" = 0  AND  LENGTH("+COMMENTS+
                    ") > 1  ORDER BY names COLLATE NOCASE";
        }else if (choise ==4) {
            selectQuery = "SELECT  * FROM " + TABLE_REC + " WHERE "+HIDDEN+" = 1  ORDER BY names COLLATE NOCASE";
        }
        else if (choise ==5) {
            // Unlike the other choices, this one ignores hidden and returns every row, reshuffled
            // on each call.
            selectQuery = "SELECT  * FROM " + TABLE_REC+ " ORDER BY RANDOM()";
        }
        else {
            selectQuery = "SELECT  * FROM " + TABLE_REC+ " ORDER BY names COLLATE NOCASE";
        }


        SQLiteDatabase db = this.getWritableDatabase();
        // No arguments are bound because choise only selects among fixed query texts and none of
        // them has a placeholder.
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor. moveToFirst()) {
            do {
                TableData rec = new TableData();
                // The indexes 0 to 11 follow the column order from onCreate. Adding or reordering
                // a column means changing these indexes here, in getSelectedWord and in
                // getSpecificRecord.
                rec.setAntonym(cursor.getString(0));
                rec.setCategory(cursor.getString(1));
                rec.setComments(cursor.getString(2));
                rec.setDiscription(cursor.getString(3));
                rec.setFavorite(cursor.getString(4));
                rec.setHidden(cursor.getString(5));
                rec.setImages(cursor.getString(6));
                rec.setNames(cursor.getString(7));
                rec.setPriority(cursor.getString(8));
                rec.setSynonyms(cursor.getString(9));
                rec.setType(cursor.getString(10));
                rec.setColumnId(cursor.getInt(11));
                allRecords. add(rec);
            } while (cursor. moveToNext());
        }
        // Closing the cursor before the database releases its resources. The list already holds
        // copies of the values, so it stays usable after both are closed.
        cursor.close();
        db.close();
        return allRecords;
    }
    /*                                                        get the visible records whose name starts with the given text                                             */
    public ArrayList<TableData> getSelectedWord(CharSequence prefix){
        ArrayList<TableData> allRecords = new ArrayList<>();
        String selectQuery;


            // Selects only visible rows whose name matches the bound prefix pattern, sorted by
            // name with case ignored.
            selectQuery = "SELECT  * FROM " + TABLE_REC + " WHERE "+NAMES+" LIKE ? AND "+
                    HIDDEN+" = 0  ORDER BY names COLLATE NOCASE";

        SQLiteDatabase db = this.getWritableDatabase();
        // Appending % makes this a prefix match. SQLite LIKE ignores ASCII case, so ab finds
        // Abate. An empty prefix matches every visible row, and % or _ typed in it act as wildcards.
        // Passing the text as a bound argument keeps quotes in it from breaking the SQL.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{prefix + "%"});
        if (cursor. moveToFirst()) {
            do {
                TableData rec = new TableData();
                rec.setAntonym(cursor.getString(0));
                rec.setCategory(cursor.getString(1));
                rec.setComments(cursor.getString(2));
                rec.setDiscription(cursor.getString(3));
                rec.setFavorite(cursor.getString(4));
                rec.setHidden(cursor.getString(5));
                rec.setImages(cursor.getString(6));
                rec.setNames(cursor.getString(7));
                rec.setPriority(cursor.getString(8));
                rec.setSynonyms(cursor.getString(9));
                rec.setType(cursor.getString(10));
                rec.setColumnId(cursor.getInt(11));
                allRecords. add(rec);
            } while (cursor. moveToNext());
        }
        cursor.close();
        db.close();
        return allRecords;
    }

    /*                                                        get the records with the given column id                                                                   */
        public ArrayList<TableData> getSpecificRecord(int columnID){
            // Returns a list rather than a single record because columnid is not unique, so zero,
            // one or several rows can match.
            ArrayList<TableData> allRecords = new ArrayList<>();
            String selectQuery;

            // The id is an int, so the text joined into the SQL is always a plain number, for
            // example WHERE columnid = 42.
            selectQuery = "SELECT  * FROM " + TABLE_REC + " WHERE "+COLUMNID+" = "+columnID;

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor. moveToFirst()) {
                do {
                    TableData rec = new TableData();
                    rec.setAntonym(cursor.getString(0));
                    rec.setCategory(cursor.getString(1));
                    rec.setComments(cursor.getString(2));
                    rec.setDiscription(cursor.getString(3));
                    rec.setFavorite(cursor.getString(4));
                    rec.setHidden(cursor.getString(5));
                    rec.setImages(cursor.getString(6));
                    rec.setNames(cursor.getString(7));
                    rec.setPriority(cursor.getString(8));
                    rec.setSynonyms(cursor.getString(9));
                    rec.setType(cursor.getString(10));
                    rec.setColumnId(cursor.getInt(11));
                    allRecords. add(rec);
                } while (cursor. moveToNext());
            }
            cursor.close();
            db.close();
            return allRecords;
        }
        /*                                                        Update the records data in the table                                                                        */
    public void updateRecord(int fav,int hide,String comment,int columnID){
        try {
            // The three new values are bound through placeholders, while the int id is joined in
            // directly. Every row sharing that columnid is updated.
            String updateQuery = "UPDATE " + TABLE_REC + " SET " + FAVORITE + " = ? , "+HIDDEN+ " = ? , "+COMMENTS+ " = ? WHERE "+COLUMNID+ " = "+columnID;
            SQLiteDatabase db = this.getWritableDatabase();
            // fav and hide are stored as text, for example 1 becomes the text 1, which matches the
            // LIKE '1%' and hidden = 0 tests above. String.valueOf turns a null comment into the
            // four-letter text null.
            db.execSQL(updateQuery, new Object[]{String.valueOf(fav), String.valueOf(hide), String.valueOf(comment)});
            db.close();
        }catch (Exception e){System.out.println("StorageTableDataBase Updating the records"+e);}
    }
    /*                                                        Delete the records from the table                                                                         */
    public void deleteAllRecords(){
        SQLiteDatabase db = this.getWritableDatabase();
        // The table and its schema remain, so later addRecords calls need no onCreate.
        db.execSQL(deleteQuery+TABLE_REC);
        db.close();
    }
}

/*
 * Keeps a prebuilt SQLite database of quote categories and quotes that ships in the app's assets,
 * and reads and updates it. copyDatabaseIfMissing must run before any query: it opens the file
 * through the helper so that a version bump makes onUpgrade delete it, then copies the asset in if
 * no file remains. The query methods and resetReadQuotes open their own read-write handle in
 * mydatabase and release it through closeDatabase. The two update methods go through the helper's
 * writable handle instead.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ixlerel.goodday.motivationdaily.modal.Categories;
import com.ixlerel.goodday.motivationdaily.modal.Quotes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MotivationDbHelper extends SQLiteOpenHelper {
    private final Context mycontext;
    public static final String[] CATEGORY_COLUMNS = {"cat_id", "cat_name"};
    public static final String[] QUOTE_COLUMNS = {"quote_id", "cat_id", "quote", "quote_writer",
            "favourite", "cat_name", "is_read", "is_notification_read"};
    /**
     * Read-write handle that openDatabase replaces on each call; the query methods and
     * resetReadQuotes share it, and closeDatabase releases it.
     */
    private SQLiteDatabase mydatabase;

    public MotivationDbHelper(Context context) {

        // The stored version is compared with 3 when the helper opens the file; a lower stored
        // version, such as 2, triggers onUpgrade.
        super(context, "motivation.db", null, 3);
        this.mycontext = context;
    }

    /**
     * Left empty because the tables come from the copied asset rather than from SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }
    /**
     * Copies the bundled database when no file exists at the path, so an up-to-date file and its
     * stored flags are kept. A failed copy is rethrown as an Error.
     */
    public void copyDatabaseIfMissing() throws IOException {

        boolean dbExist = databaseExists();
        if (dbExist) {
            // Opening the file through the helper runs onUpgrade now: an outdated file it deletes
            // is copied again below, before any query or update opens it.
            this.getReadableDatabase();
            this.close();
            dbExist = databaseExists();
        }
        if(dbExist)
            Log.v("DB Exists", "db exists");
        else {
            // Opening through the helper before the copy makes Android create the databases
            // directory, so the FileOutputStream below has a folder to write into; the empty file
            // it makes is then overwritten.
            this.getReadableDatabase();
            try {
                this.close();

                copyDatabaseFromAssets();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Only checks whether a file exists at the path; it does not open the file or check its
     * contents.
     */
    private boolean databaseExists() throws IOException {

        boolean checkDB = false;
        String myPath = mycontext.getDatabasePath("motivation.db").getPath();
        try {
            File dbfile = new File(myPath);
            checkDB = dbfile.exists();
        } catch(SQLiteException e) {
            System.out.println("delete database file.");
        }

        return checkDB;
    }

    private void copyDatabaseFromAssets() throws IOException {

        String outFileName = mycontext.getDatabasePath("motivation.db").getPath();
        try (OutputStream myOutput = new FileOutputStream(outFileName);
             InputStream myInput = mycontext.getAssets().open("motivation.db")) {
            // Copies in 1024-byte chunks until read returns -1 at the end of the asset; a
            // 2500-byte asset is written as 1024, 1024 and 452 bytes.
            byte[] buffer = new byte[1024];
            int length;
            while((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        }
    }
    public void deleteDatabase() {
        File file = mycontext.getDatabasePath("motivation.db");
        if(file.exists()) {
            file.delete();
            System.out.println("delete database file.");
        }
    }
    public void openDatabase() throws SQLException {

        String path = mycontext.getDatabasePath("motivation.db").getPath();
        mydatabase = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);

    }

    /**
     * Closes this class's direct handle and also the helper's own handle, so the handle that the
     * update methods use is released too.
     */
    public synchronized void closeDatabase() throws SQLException {

        if(mydatabase != null)
            mydatabase.close();
        super.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        // With oldVersion 2 and newVersion 3, the file is deleted; copyDatabaseIfMissing then sees
        // no file and copies a fresh one from assets, so stored favourites and read flags are
        // reset.
        if(newVersion > oldVersion) {
            Log.v("Database Upgrade", "Database version higher than old.");
            deleteDatabase();
        }
    }

    /**
     * Builds one Categories per row, taking the id from column 0 and the name from column 1; each
     * count starts at 0 and no query here fills it in.
     */
    public List<Categories> getAllCategories() {
        this.openDatabase();
        List<Categories> categoriesList = new ArrayList<>();
        String selectQuery = "select * From categories;";
        Cursor cursor = mydatabase.rawQuery(selectQuery, null);
        int l = cursor.getCount();
        if(l > 0) {
            if (cursor.moveToFirst()) {
                do {
                    Categories categories = new Categories();
                    categories.setCategoryId(cursor.getInt(0));
                    categories.setName(cursor.getString(1));
                    categories.setCount(0);
                    categoriesList.add(categories);
                } while (cursor.moveToNext());
                cursor.close();
                this.closeDatabase();
                return categoriesList;
            }
            else
                return categoriesList;
        }
        else {
            cursor.close();
            this.closeDatabase();
            return categoriesList;
        }

    }
    /**
     * The join with categories keeps only favourite quotes whose cat_id matches a category, so a
     * favourite with no matching category is left out.
     */
    public ArrayList<Quotes> getFavouriteQuotes() {
        this.openDatabase();
        ArrayList<Quotes> favouriteQuotes = new ArrayList<>();
        String selectQuery = "SELECT quotes.*, categories.cat_name From quotes, categories Where (quotes.cat_id = categories.cat_id and favourite = 1)";
        Cursor cursor = mydatabase.rawQuery(selectQuery, null);
        int l = cursor.getCount();
        if(l > 0) {
            if (cursor.moveToFirst()) {
                do {
                    Quotes qt = new Quotes();
                    qt.setQuoteId(cursor.getInt(0));
                    qt.setCategoryId(cursor.getInt(1));
                    qt.setText(cursor.getString(2));
                    qt.setAuthor(cursor.getString(3));
                    // Column 4 goes into the authorId field, and updateFavourite writes that same
                    // field back to the favourite column.
                    qt.setAuthorId(cursor.getInt(4));
                    // column 7 is the joined categories.cat_name
                    qt.setSource(cursor.getString(7));

                    favouriteQuotes.add(qt);
                } while (cursor.moveToNext());
                cursor.close();
                this.closeDatabase();
                return favouriteQuotes;
            }
            else
                return favouriteQuotes;
        }
        else {
            cursor.close();
            this.closeDatabase();
            return favouriteQuotes;
        }

    }
    /**
     * For catId below 6 only the unread quotes of that category are returned; any other catId
     * returns every quote with no read filter.
     */
    public ArrayList<Quotes> getQuotesByCategory(int catId) {
        this.openDatabase();
        ArrayList<Quotes> quotesList = new ArrayList<>();
        String selectQuery;
        Cursor cursor;
        if(catId < 6) {
            selectQuery = "SELECT * From Quotes where cat_id = " + catId + " and is_read = 0;";
            cursor = mydatabase.rawQuery(selectQuery, null);
        }
        else {
            selectQuery = "SELECT * From Quotes ;";
            cursor = mydatabase.rawQuery(selectQuery, null);
        }

        int l = cursor.getCount();
        if (l > 0) {
            if (cursor.moveToFirst()) {
                do {
                    Quotes qt = new Quotes();
                    qt.setQuoteId(cursor.getInt(0));
                    qt.setCategoryId(cursor.getInt(1));
                    qt.setText(cursor.getString(2));
                    qt.setAuthor(cursor.getString(3));
                    // The authorId, rank and backgroundId fields take columns 4 to 6 by position,
                    // so this depends on the column order of the quotes table.
                    qt.setAuthorId(cursor.getInt(4));

                    qt.setRank(cursor.getInt(5));
                    qt.setBackgroundId(cursor.getInt(6));
                    quotesList.add(qt);
                } while (cursor.moveToNext());
                cursor.close();
                this.closeDatabase();
                return quotesList;
            }
        }
        // The code reaches this point only when the first query returned no rows. For catId 2 with
        // every quote read, the flags are set back to 0 and the second query returns the whole
        // category again.
        cursor.close();
        // all quotes of the category were read: reset them and query again
        mydatabase.execSQL("UPDATE quotes SET 'is_read'=0 where cat_id = "+catId+";");
        String selectQueryTwo = "SELECT * From Quotes where cat_id = "+catId+" and is_read = 0;";
        Cursor cursorTwo = mydatabase.rawQuery(selectQueryTwo, null);

        l = cursorTwo.getCount();
        if (l > 0) {
            if (cursorTwo.moveToFirst()) {
                do {
                    Quotes qt = new Quotes();
                    qt.setQuoteId(cursorTwo.getInt(0));
                    qt.setCategoryId(cursorTwo.getInt(1));
                    qt.setText(cursorTwo.getString(2));
                    qt.setAuthor(cursorTwo.getString(3));
                    qt.setAuthorId(cursorTwo.getInt(4));

                    qt.setRank(cursorTwo.getInt(5));
                    qt.setBackgroundId(cursorTwo.getInt(6));
                    quotesList.add(qt);
                } while (cursorTwo.moveToNext());
                cursorTwo.close();
                this.closeDatabase();
                return quotesList;
            }
        }
        cursorTwo.close();
        this.closeDatabase();
        return quotesList;
    }

    /**
     * Writes the quote's authorId value into the favourite column of the row with a matching
     * quote_id, and returns how many rows changed: 0 if the id is not found.
     */
    public int updateFavourite(Quotes quotes) {
        SQLiteDatabase dbInstance = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("favourite", quotes.getAuthorId());
        return dbInstance.update("Quotes", cv, "quote_id = ?", new String[]{String.valueOf(quotes.getQuoteId())});
    }

    /**
     * Stores the quote's rank value as its is_read flag; getQuotesByCategory skips rows whose flag
     * is not 0.
     */
    public int updateReadStatus(Quotes quotes) {
        SQLiteDatabase dbInstance = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("is_read", quotes.getRank());
        return dbInstance.update("Quotes", cv, "quote_id = ?", new String[]{String.valueOf(quotes.getQuoteId())});
    }


    /**
     * Runs the same reset as the fallback in getQuotesByCategory, marking every quote of catId as
     * unread.
     */
    public void resetReadQuotes(int catId) {
        this.openDatabase();
        mydatabase.execSQL("UPDATE quotes SET 'is_read'=0 where cat_id = "+catId+";");
        this.closeDatabase();
    }
}

/*
 * onCreate runs only when status.db does not exist yet, and it builds the database from the SQL
 * asset. The three getters then read rows with bound parameters, order them by id and close the
 * cursor before returning. With the version fixed at 1 and an empty onUpgrade, a changed asset
 * reaches only new installs.
 */
package status.attitudestatus.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

import status.attitudestatus.model.Category;
import status.attitudestatus.model.Language;
import status.attitudestatus.model.StatusItem;

/**
 * Languages, their categories and the categories' statuses. The database is filled from
 * assets/status.sql when it is first created.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private Context context;

    public DatabaseHelper(Context context) {
        // Name and version are fixed here; raising the version would call onUpgrade, which does
        // nothing.
        super(context, "status.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (Scanner statements = new Scanner(context.getAssets().open("status.sql"), "UTF-8")) {
            // The asset is split on every semicolon, so a semicolon inside a quoted status would
            // cut that statement in two.
            statements.useDelimiter(";");
            while (statements.hasNext()) {
                String sql = statements.next().trim();
                // Text after the last semicolon trims to empty and is skipped. execSQL runs one
                // statement per call, which is why the asset is split.
                if (!sql.isEmpty())
                    db.execSQL(sql);
            }
        } catch (IOException e) {
            // SQLiteOpenHelper wraps onCreate in a transaction, so a failed read leaves no
            // half-built schema and creation is tried again on the next open.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDatabase() {
        // Forces creation now, running onCreate on first use, rather than at the first query.
        getWritableDatabase();
    }

    public ArrayList<Language> getLanguages() {
        ArrayList<Language> languages = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery("SELECT id, name FROM language ORDER BY id", null);
        while (c.moveToNext())
            languages.add(new Language(c.getInt(0), c.getString(1)));
        c.close();
        return languages;
    }

    public ArrayList<Category> getCategories(int languageId) {
        ArrayList<Category> categories = new ArrayList<>();
        // An unknown language id gives an empty list, not null.
        Cursor c = getReadableDatabase().rawQuery("SELECT id, name FROM category WHERE language_id = ? ORDER BY id",
                new String[]{String.valueOf(languageId)});
        while (c.moveToNext())
            categories.add(new Category(c.getInt(0), c.getString(1)));
        c.close();
        return categories;
    }

    public ArrayList<StatusItem> getStatuses(int categoryId) {
        ArrayList<StatusItem> statuses = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery("SELECT text FROM status WHERE category_id = ? ORDER BY id",
                new String[]{String.valueOf(categoryId)});
        while (c.moveToNext())
            statuses.add(new StatusItem(c.getString(0)));
        c.close();
        return statuses;
    }
}

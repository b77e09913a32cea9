/*
 * Builds one DatabaseHelper when the app process starts and keeps it in a static field that every
 * activity reads its data from.
 */
package status.attitudestatus;

import android.app.Application;

import androidx.multidex.MultiDex;

import status.attitudestatus.database.DatabaseHelper;

public class MyApp extends Application {

    public static DatabaseHelper repository;

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        repository = new DatabaseHelper(this);
    }
}

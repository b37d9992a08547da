/*
 * Keeps download tasks in one SQLite table and mirrors all its rows in an in-memory list loaded
 * once in the constructor. Lookups search only that list, while addTask and removeTask change the
 * table and the list together. Each change posts a copy of the list to mTaskData. Every public
 * method synchronizes on the single instance, so one thread at a time changes the list.
 */
package com.ld.phonestore.base.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.MutableLiveData;

import com.ld.game.utils.ApplicationUtils;
import com.ld.phonestore.base.download.bean.TasksManagerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The game store's download tasks, kept in a small SQLite table so they outlive the process;
 * mTaskData holds the current list (newest last) for the download manager's page.
 */
public class SqliteDBMgr {
    private static final String TABLE = "game_download_task";
    /**
     * Created on the first getInstance call, with the application context.
     */
    private static SqliteDBMgr instance;

    public final MutableLiveData<List<TasksManagerModel>> mTaskData = new MutableLiveData<>();
    private final SQLiteOpenHelper helper;
    private final List<TasksManagerModel> tasks = new ArrayList<>();

    private SqliteDBMgr(Context context) {
        // Version 1 with an empty onUpgrade, so only the table created by onCreate exists.
        helper = new SQLiteOpenHelper(context, "game_download.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // package_name is UNIQUE, giving one row per package. AUTOINCREMENT keeps SQLite
                // from reusing the id of a deleted row, so a new task never takes an old task's
                // id.
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, game_id INTEGER, name TEXT, url TEXT,"
                        + " path TEXT, package_name TEXT UNIQUE, slt_url TEXT, size INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Rows come back ordered by id, which is creation order. With all columns selected,
        // indices 0 to 7 follow the CREATE TABLE order.
        try (Cursor c = helper.getReadableDatabase().query(TABLE, null, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                TasksManagerModel m = new TasksManagerModel();
                m.setId(c.getInt(0));
                m.setGameId(c.getInt(1));
                m.setName(c.getString(2));
                m.setUrl(c.getString(3));
                m.setPath(c.getString(4));
                m.setPackageName(c.getString(5));
                m.setSltUrl(c.getString(6));
                m.setSize(c.getLong(7));
                tasks.add(m);
            }
        }
        publish();
    }

    public static synchronized SqliteDBMgr getInstance() {
        if (instance == null) {
            instance = new SqliteDBMgr(ApplicationUtils.getApplication());
        }
        return instance;
    }

    public synchronized boolean isDownloadTask(String packageName) {
        return getTask(packageName) != null;
    }

    /**
     * A linear search; a null package matches nothing.
     */
    public synchronized TasksManagerModel getTask(String packageName) {
        if (packageName == null) {
            return null;
        }
        for (TasksManagerModel m : tasks) {
            if (packageName.equals(m.getPackageName())) {
                return m;
            }
        }
        return null;
    }

    public synchronized TasksManagerModel getTask(int id) {
        for (TasksManagerModel m : tasks) {
            if (m.getId() == id) {
                return m;
            }
        }
        return null;
    }

    /** Adds the task (its id is set from the new row), or returns the package's existing one. */
    public synchronized TasksManagerModel addTask(TasksManagerModel model) {
        // The list is checked before inserting, so a known package never reaches the UNIQUE
        // column.
        TasksManagerModel old = getTask(model.getPackageName());
        if (old != null) {
            return old;
        }
        ContentValues v = new ContentValues();
        v.put("game_id", model.getGameId());
        v.put("name", model.getName());
        v.put("url", model.getUrl());
        v.put("path", model.getPath());
        v.put("package_name", model.getPackageName());
        v.put("slt_url", model.getSltUrl());
        v.put("size", model.getSize());
        // insert returns the row id as a long, which is cast to int for the task id.
        model.setId((int) helper.getWritableDatabase().insert(TABLE, null, v));
        tasks.add(model);
        publish();
        return model;
    }

    public synchronized void removeTask(int id) {
        // The row is deleted first. An unknown id deletes nothing and leaves the list as it was,
        // but the list is still published.
        helper.getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
        TasksManagerModel m = getTask(id);
        if (m != null) {
            tasks.remove(m);
        }
        publish();
    }

    private void publish() {
        // Publishes a copy, so observers keep a list that later changes don't touch. postValue
        // works from any thread, but quick successive posts may reach observers only as the last
        // list.
        mTaskData.postValue(new ArrayList<>(tasks));
    }
}

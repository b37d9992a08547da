/*
 * Keeps download task records in a SQLite table and mirrors them in an in-memory list that all
 * lookups read. init opens the database through the nested helper, which creates the table or adds
 * any missing columns, and then loads every row, newest first, into taskList. Each insert, update,
 * delete or clear writes to the table and then reloads the whole list, so lookups see the table as
 * it was after the last write. The create methods only build an unsaved task object or return a
 * stored one, and the caller must pass a new task to insertTask to persist it. init must run
 * first; until it succeeds, the write methods return false.
 */
package com.ld.lib_common.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DownloadTaskManager {
    // 数据库中表的名
    private static final String TABLE_NAME = "download_task";

    // 字段
    private static final String COLUMN_ID = "id";
    /**
     * Every insert and update stamps this column with the current clock, and queryAllTasks sorts
     * by it in descending order.
     */
    private static final String COLUMN_TIME = "time";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_URL = "url";
    private static final String COLUMN_PATH = "path";
    private static final String COLUMN_SIZE = "size";
    /**
     * updateTask and deleteTask match rows by this column, and the in-memory lookups match tasks
     * by the same value, so it acts as the task's key.
     */
    private static final String COLUMN_PACKAGE_NAME = "packageName";
    private static final String COLUMN_FILE_NAME = "fileName";
    private static final String COLUMN_SLT = "slt";
    private static final String COLUMN_DOWNLOAD_STATE = "downloadState";
    private static final String COLUMN_GAME_ID = "gameId";

    private static final String COLUMN_DESC = "desc";
    private static final String COLUMN_APP_ID = "appId";
    private static final String COLUMN_VERSION_CODE = "versionCode";
    private static final String COLUMN_CHANNEL_APP_ID = "channelAppId";
    private static final String COLUMN_SCRIPT = "script";

    private static final String COLUMN_IS_USE_SCRIPTS = "isUseScripts";
    private static final String COLUMN_ICPRR = "icprr";
    private static final String COLUMN_CHANNEL_ID = "channelId";
    private static final String COLUMN_SUN_CHANNEL_ID = "sunChannelId";

    /**
     * Stays null until init succeeds, and the public write methods return false while it is null.
     */
    private SQLiteDatabase database;

    /**
     * Held only around the swap of taskList in reloadTasks; the read methods iterate taskList
     * without taking it.
     */
    private static final Object lock = new Object();
    private static DownloadTaskManager instance;
    /**
     * Replaced as a whole on each reload rather than edited, except for the direct removal in
     * createFullTask; reloadTasks stores whatever queryAllTasks returns, including its null on a
     * query error.
     */
    private List<DownloadTaskInfo2> taskList = new ArrayList<>();

    /**
     * Getting the writable database runs the helper's onCreate or onUpgrade as needed before the
     * list is loaded; any failure is printed, and database keeps its previous value if opening
     * throws.
     */
    public void init(Context ctx) {
        try {
            database = new DownloadOpenHelper(ctx).getWritableDatabase();
            reloadTasks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the shared instance on the first call; init still has to be called on it before the
     * database is usable.
     */
    public static DownloadTaskManager getInstance() {
        if (instance == null) {
            instance = new DownloadTaskManager();
        }
        return instance;
    }

    /**
     * Assigns a freshly built list instead of editing the old one, so a list obtained earlier from
     * getTaskList keeps its old contents after a write.
     */
    private void reloadTasks() {
        synchronized (lock) {
            taskList = queryAllTasks();
        }
    }

    /**
     * Tasks with a null or empty packageName are skipped, so a null or empty argument never
     * matches.
     */
    public boolean hasTaskByPackage(String packageName) {
        for (DownloadTaskInfo2 task : taskList) {
            if (!TextUtils.isEmpty(task.packageName) && task.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first matching task's state. With no match, it returns the state of the last
     * task built by createTaskDetailed or createFullTask, or 0 if none was built.
     */
    public int getDownloadState(String packageName) {
        for (DownloadTaskInfo2 task : taskList) {
            if (!TextUtils.isEmpty(task.packageName) && task.packageName.equals(packageName)) {
                return task.downloadState;
            }
        }
        return cachedTask != null ? cachedTask.downloadState : 0;
    }

    /**
     * Returns the field itself, which the next write replaces, so callers should fetch it again
     * after changing tasks.
     */
    public List<DownloadTaskInfo2> getTaskList() {
        return taskList;
    }

    /**
     * Matches the exact state value and returns a new list, which is empty when no task has that
     * state.
     */
    public List<DownloadTaskInfo2> getTasksByState(int downloadState) {
        List<DownloadTaskInfo2> matchingTasks = new ArrayList<>();
        for (DownloadTaskInfo2 task : taskList) {
            if (task.downloadState == downloadState) {
                matchingTasks.add(task);
            }
        }
        return matchingTasks;
    }

    public DownloadTaskInfo2 createTask(String url, String pkgName, String fileName, long size, String slt, int gameId) {
        // Passes empty strings for channelId and sunChannelId, so these two values are never null
        // on tasks built here.
        return createTaskDetailed(url, pkgName, fileName, size, slt, gameId,"","");
    }


    /**
     * The task built by the most recent create call. Every create call builds a new instance.
     */
    private DownloadTaskInfo2 cachedTask;

    /**
     * Returns the stored task for pkgName if one exists; otherwise builds a new cachedTask, which is
     * not written until insertTask. The fileName argument goes into name, and fields not set here
     * (appId, script, desc, path and others) keep their defaults.
     */
    public DownloadTaskInfo2 createTaskDetailed(String url, String pkgName, String fileName, long size, String slt, int gameId,String channelId,String sunChannelId) {
        // A stored task for the package is returned as it is, whatever the url or other arguments,
        // and cachedTask is left unchanged in that case.
        DownloadTaskInfo2 task = getTaskByPackage(pkgName);
        if (task != null) {
            return task;
        }

        cachedTask = new DownloadTaskInfo2();
        cachedTask.url = url;
        cachedTask.name = fileName;
        cachedTask.packageName = pkgName;
        cachedTask.size = size;
        cachedTask.slt = slt;
        // An id of 0 makes insertTask drop the id column, so SQLite assigns the key when the row
        // is written.
        cachedTask.id = 0;
        cachedTask.downloadState = 0;
        cachedTask.gameId = gameId;
        cachedTask.channelId = channelId;
        cachedTask.sunChannelId = sunChannelId;

        return cachedTask;
    }


    /**
     * A stored task with the same url is returned unchanged. A different url removes the old row
     * first, so the new task can be inserted under the same package. channelId and sunChannelId
     * are not set and keep their defaults.
     */
    public DownloadTaskInfo2 createFullTask(String script, String url, String pkgName, String fileName, long size, String slt, int gameId, int appId, int channelAppId,String desc,String icprr,boolean isUseScripts) {
        DownloadTaskInfo2 task = getTaskByPackage(pkgName);
        if (task != null) {
            // The url is compared only when the stored one is non-null; a stored task with a null
            // url counts as different and is replaced.
            if(task.url != null && task.url.equals(url)){
                return task;
            }else{
                // deleteTask reloads the list from the table anyway, so this direct removal only
                // matters if the delete throws before it can reload.
                taskList.remove(task);
                deleteTask(pkgName);
            }

        }
        cachedTask = new DownloadTaskInfo2();
        cachedTask.url = url;
        cachedTask.name = fileName;
        cachedTask.packageName = pkgName;
        cachedTask.size = size;
        cachedTask.slt = slt;
        cachedTask.id = 0;
        cachedTask.downloadState = 0;
        cachedTask.gameId = gameId;
        cachedTask.appId = appId;
        cachedTask.channelAppId = channelAppId;
        cachedTask.script = script;
        cachedTask.desc = desc;
        cachedTask.icprr = icprr;
        cachedTask.isUseScripts = isUseScripts;
        return cachedTask;
    }

    public DownloadTaskInfo2 getTaskByPackage(String packageName) {
        if (packageName == null) return null;

        try {
            for (DownloadTaskInfo2 task : taskList) {
                // A task with a null packageName throws here; the catch below ends the search, and
                // null is returned even if a later task would have matched.
                if (task.packageName.equals(packageName)) {
                    return task;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean clearTasks() {
        try {
            if (database == null) return false;
            // delete returns the number of rows removed, so clearing an empty table returns false
            // even though nothing went wrong.
            boolean isOK = database.delete(TABLE_NAME, null, null) > 0;
            reloadTasks();
            return isOK;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private List<DownloadTaskInfo2> queryAllTasks() {
        try {
            // Newest first by time; because every write restamps time, a task that was just
            // updated moves to the front of the list.
            Cursor cursor = database.query(TABLE_NAME, null, null, null, null, null, "time desc ");
            List<DownloadTaskInfo2> list = new ArrayList<>();
            // moveToFirst is false for an empty table, which gives an empty list rather than null.
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    list.add(cursorToTask(cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean updateTask(DownloadTaskInfo2 task) {
        try {
            if (task == null || database == null) return false;
            ContentValues cv = toContentValues(task);
            // Rows are matched by packageName rather than id, and the values also carry id and a
            // fresh time; the result is true when at least one row changed.
            boolean isOK = database.update(TABLE_NAME, cv, COLUMN_PACKAGE_NAME + "=?", new String[]{task.packageName}) > 0;
            reloadTasks();
            return isOK;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean insertTask(DownloadTaskInfo2 task) {
        try {
            if (task == null || database == null) return false;
            ContentValues cv = toContentValues(task);
            // A zero id is left out, so the INTEGER PRIMARY KEY column gets a new value; a nonzero
            // id is inserted as given.
            if (task.id == 0) cv.remove(COLUMN_ID);
            // insert returns the new row id or -1 on failure, hence the greater-than-zero test.
            boolean isOK = database.insert(TABLE_NAME, null, cv) > 0;
            reloadTasks();
            return isOK;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean deleteTask(String pkgName) {
        try {
            if (database == null) return false;
            // Removes every row that has this package name, and returns true when at least one row
            // went.
            boolean isOK = database.delete(TABLE_NAME, COLUMN_PACKAGE_NAME + "=?", new String[]{pkgName}) > 0;
            reloadTasks();
            return isOK;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads each column by name, so the column order in the table does not matter.
     */
    private DownloadTaskInfo2 cursorToTask(Cursor cursor) {
        DownloadTaskInfo2 task = new DownloadTaskInfo2();
        task.id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
        task.time = cursor.getLong(cursor.getColumnIndex(COLUMN_TIME));
        task.name = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
        task.url = cursor.getString(cursor.getColumnIndex(COLUMN_URL));
        task.path = cursor.getString(cursor.getColumnIndex(COLUMN_PATH));
        task.downloadState = cursor.getInt(cursor.getColumnIndex(COLUMN_DOWNLOAD_STATE));
        task.size = cursor.getLong(cursor.getColumnIndex(COLUMN_SIZE));
        task.packageName = cursor.getString(cursor.getColumnIndex(COLUMN_PACKAGE_NAME));
        task.slt = cursor.getString(cursor.getColumnIndex(COLUMN_SLT));
        task.fileName = cursor.getString(cursor.getColumnIndex(COLUMN_FILE_NAME));
        task.gameId = cursor.getInt(cursor.getColumnIndex(COLUMN_GAME_ID));
        task.appId = cursor.getInt(cursor.getColumnIndex(COLUMN_APP_ID));
        task.channelAppId = cursor.getInt(cursor.getColumnIndex(COLUMN_CHANNEL_APP_ID));
        task.script = cursor.getString(cursor.getColumnIndex(COLUMN_SCRIPT));
        task.desc = cursor.getString(cursor.getColumnIndex(COLUMN_DESC));
        task.icprr = cursor.getString(cursor.getColumnIndex(COLUMN_ICPRR));
        // The column holds an integer, and any positive value reads as true.
        task.isUseScripts = cursor.getInt(cursor.getColumnIndex(COLUMN_IS_USE_SCRIPTS)) > 0;
        task.channelId = cursor.getString(cursor.getColumnIndex(COLUMN_CHANNEL_ID));
        task.sunChannelId = cursor.getString(cursor.getColumnIndex(COLUMN_SUN_CHANNEL_ID));
        return task;
    }

    private ContentValues toContentValues(DownloadTaskInfo2 task) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_ID, task.id);
        // time comes from the clock, not from task.time, so reading a task and writing it back
        // moves its timestamp forward.
        cv.put(COLUMN_TIME, System.currentTimeMillis());
        cv.put(COLUMN_NAME, task.name);
        cv.put(COLUMN_URL, task.url);
        cv.put(COLUMN_PATH, task.path);
        cv.put(COLUMN_DOWNLOAD_STATE, task.downloadState);
        cv.put(COLUMN_SIZE, task.size);
        cv.put(COLUMN_PACKAGE_NAME, task.packageName);
        cv.put(COLUMN_SLT, task.slt);
        cv.put(COLUMN_FILE_NAME, task.fileName);
        cv.put(COLUMN_GAME_ID, task.gameId);

        cv.put(COLUMN_APP_ID, task.appId);
        cv.put(COLUMN_CHANNEL_APP_ID, task.channelAppId);
        cv.put(COLUMN_SCRIPT, task.script);
        cv.put(COLUMN_DESC, task.desc);
        cv.put(COLUMN_ICPRR, task.icprr);
        // ContentValues stores the boolean, which SQLite keeps as 1 or 0 and cursorToTask turns
        // back into a boolean.
        cv.put(COLUMN_IS_USE_SCRIPTS, task.isUseScripts);
        cv.put(COLUMN_CHANNEL_ID, task.channelId);
        cv.put(COLUMN_SUN_CHANNEL_ID, task.sunChannelId);
        return cv;
    }
    private boolean columnExists(SQLiteDatabase db, String tableName, String columnName) {
        boolean isExist = false;
        Cursor cursor = null;
        try {
            // A LIMIT 0 select returns no rows but still exposes the table's column names, which
            // getColumnIndex then checks.
            cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            if (cursor != null && cursor.getColumnIndex(columnName) != -1) {
                isExist = true;
            }
        } catch (Exception e) {
            // Any error, such as a missing table, leaves the result false, so onUpgrade will try
            // to add the column.
            Log.e("DownloadStore", "checkColumnExists1..." + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        return isExist;
    }


    /**
     * The table name is also used as the database file name passed to SQLiteOpenHelper.
     */
    class DownloadOpenHelper extends SQLiteOpenHelper {

        private static final int LEGACY_DB_VERSION = 7;
        /**
         * Raising this makes SQLiteOpenHelper call onUpgrade when it opens an existing older file;
         * a stored version above it leads to onDowngrade.
         */
        private static final int DB_VERSION = 9;

        public DownloadOpenHelper(Context context) {
            super(context, TABLE_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            try {
                // Holds the full current schema for new installs. There are twenty placeholders
                // and twenty names, so a new column has to be added here, in onUpgrade,
                // cursorToTask and toContentValues.
                String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME +
                        String.format("(%s INTEGER PRIMARY KEY, %s INTEGER, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s INTEGER, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s INTEGER, %s INTEGER, %s INTEGER, %s INTEGER, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s BOOLEAN DEFAULT TRUE, %s VARCHAR, %s VARCHAR )",
                                COLUMN_ID,
                                COLUMN_TIME,
                                COLUMN_NAME,
                                COLUMN_URL,
                                COLUMN_PATH,
                                COLUMN_SIZE,
                                COLUMN_PACKAGE_NAME,
                                COLUMN_SLT,
                                COLUMN_FILE_NAME,
                                COLUMN_DOWNLOAD_STATE,
                                COLUMN_GAME_ID,
                                COLUMN_VERSION_CODE,
                                COLUMN_APP_ID,
                                COLUMN_CHANNEL_APP_ID,

                                COLUMN_SCRIPT,
                                COLUMN_DESC,
                                COLUMN_ICPRR,
                                COLUMN_IS_USE_SCRIPTS,
                                COLUMN_CHANNEL_ID,
                                COLUMN_SUN_CHANNEL_ID
                        );
                sqLiteDatabase.execSQL(sql);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

            // A single try covers every step, so one failed ALTER skips all the steps after it.
            try {
                Log.d("android__log","Upgrading database from version " + oldVersion  + " to " + newVersion + ", which will destroy all old data");
                // Each step adds one column only when it is absent, so a table from any older
                // version is brought up to date and running the code again adds nothing twice.
                if ((oldVersion < newVersion) && !columnExists(sqLiteDatabase, TABLE_NAME, COLUMN_GAME_ID)) {
                    sqLiteDatabase.execSQL(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER", TABLE_NAME, COLUMN_GAME_ID));
                }

                if ((oldVersion < newVersion) && !columnExists(sqLiteDatabase, TABLE_NAME, COLUMN_APP_ID)) {
                    sqLiteDatabase.execSQL(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER", TABLE_NAME, COLUMN_APP_ID));
                }

                if ((oldVersion < newVersion) && !columnExists(sqLiteDatabase, TABLE_NAME, COLUMN_CHANNEL_APP_ID)) {
                    sqLiteDatabase.execSQL(String.format("ALTER TABLE %s ADD COLUMN %s INTEGER", TABLE_NAME, COLUMN_CHANNEL_APP_ID));
                }
                if ((oldVersion < newVersion) && !columnExists(sqLiteDatabase, TABLE_NAME, COLUMN_SCRIPT)) {
                    sqLiteDatabase.execSQL(String.format("ALTER TABLE %s ADD COLUMN %s VARCHAR", TABLE_NAME, COLUMN_SCRIPT));
                }
                if ((oldVersion < newVersion) && !columnExists(sqLiteDatabase, TABLE_NAME, COLUMN_DESC)) {
                    sqLiteDatabase.execSQL(String.format("ALTER TABLE %s ADD COLUMN %s VARCHAR", TABLE_NAME, COLUMN_DESC));
                }
                if ((oldVersion < newVersion) && !columnExists(sqLiteDatabase, TABLE_NAME, COLUMN_ICPRR)) {
                    sqLiteDatabase.execSQL(String.format("ALTER TABLE %s ADD COLUMN %s VARCHAR", TABLE_NAME, COLUMN_ICPRR));
                }
                if ((oldVersion < newVersion) && !columnExists(sqLiteDatabase, TABLE_NAME, COLUMN_IS_USE_SCRIPTS)) {
                    // Rows that existed before this column get TRUE, which matches the default set
                    // in onCreate.
                    sqLiteDatabase.execSQL(String.format("ALTER TABLE %s ADD COLUMN %s BOOLEAN DEFAULT TRUE", TABLE_NAME, COLUMN_IS_USE_SCRIPTS));
                }
                if ((oldVersion < newVersion) && !columnExists(sqLiteDatabase, TABLE_NAME, COLUMN_CHANNEL_ID)) {
                    sqLiteDatabase.execSQL(String.format("ALTER TABLE %s ADD COLUMN %s VARCHAR", TABLE_NAME, COLUMN_CHANNEL_ID));
                }
                if ((oldVersion < newVersion) && !columnExists(sqLiteDatabase, TABLE_NAME, COLUMN_SUN_CHANNEL_ID)) {
                    sqLiteDatabase.execSQL(String.format("ALTER TABLE %s ADD COLUMN %s VARCHAR", TABLE_NAME, COLUMN_SUN_CHANNEL_ID));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onDowngrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            // Overrides the framework default, which throws on a downgrade, so the file opens and
            // keeps all of its columns.
            if (oldVersion > newVersion) {
                sqLiteDatabase.setVersion(LEGACY_DB_VERSION);
            }
        }
    }
}

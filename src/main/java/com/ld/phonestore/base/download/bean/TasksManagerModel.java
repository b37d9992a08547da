package com.ld.phonestore.base.download.bean;

/**
 * One download task of the game store, as SqliteDBMgr keeps it: the task id is the row id; path is
 * where the package is written.
 */
public class TasksManagerModel {
    private int id;
    private int gameId;
    private String name;
    private String url;
    private String path;
    private String packageName;
    private String sltUrl;
    private long size;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getGameId() { return gameId; }
    public void setGameId(int gameId) { this.gameId = gameId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getSltUrl() { return sltUrl; }
    public void setSltUrl(String sltUrl) { this.sltUrl = sltUrl; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
}

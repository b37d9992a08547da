/*
 * Holds one app download as public fields with matching accessors for most of them.
 * DownloadManager fills id and path from the library task, sets downloadState, and uses
 * packageName to name the saved file and to find the record again through DownloadTaskManager.
 */
package com.ld.lib_common.download;

public class DownloadTaskInfo2 {
    //下载id
    public int id;
    //应用或游戏的id
    public int appId;
    /**
     * appId and channelAppId have no accessors, so other code reads and writes these public fields
     * directly; toString prints both.
     */
    public int channelAppId;
    //上次更新时间
    public long time;
    //游戏名
    public String name;
    //下载地址
    public String url;
    //安装包路径
    public String path;
    //app的下载状态
    public int downloadState;
    //app的大小
    public long size;
    //包名
    public String packageName;
    //图标地址
    public String slt;
    //文件名
    public String fileName;
    //游戏Id
    public int gameId;

    //脚本
    public String script;
    //简介
    public String desc;
    //备案
    public String icprr;
    //是否使用脚本
    public boolean isUseScripts = true;
    /**
     * Unlike the int ids above, both channel ids are strings, and toString prints them without
     * quotes.
     */
    public String channelId;
    public String sunChannelId;

    /**
     * Each accessor reads or writes its public field directly, so setting through the field or the
     * setter has the same effect.
     */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDownloadState() {
        return downloadState;
    }

    /**
     * Stores any int unchecked; DownloadManager writes 1 or 6 when a download starts and 3 when it
     * completes.
     */
    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSlt() {
        return slt;
    }

    public void setSlt(String slt) {
        this.slt = slt;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isUseScripts() {
        return isUseScripts;
    }

    /**
     * The field starts true, so a record counts as using scripts until this is called with false.
     */
    public void setUseScripts(boolean useScripts) {
        isUseScripts = useScripts;
    }

    public String getIcprr() {
        return icprr;
    }

    public void setIcprr(String icprr) {
        this.icprr = icprr;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getSunChannelId() {
        return sunChannelId;
    }

    public void setSunChannelId(String sunChannelId) {
        this.sunChannelId = sunChannelId;
    }

    /**
     * Lists every field, including script, which has no getter; null fields print as "null".
     */
    @Override
    public String toString() {
        return "DownloadTaskInfo{" +
                "id=" + id +
                ", appId=" + appId +
                ", channelAppId=" + channelAppId +
                ", time=" + time +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", path='" + path + '\'' +
                ", downloadState=" + downloadState +
                ", size=" + size +
                ", packageName='" + packageName + '\'' +
                ", slt='" + slt + '\'' +
                ", fileName='" + fileName + '\'' +
                ", gameId=" + gameId +
                '\'' + ", script=" + script +
                '\'' + ", desc=" + desc +
                '\'' + ", icprr=" + icprr +
                '\'' + ", isUseScripts=" + isUseScripts +
                ", channelId=" + channelId +
                ", sunChannelId=" + sunChannelId +
                '}';
    }
}

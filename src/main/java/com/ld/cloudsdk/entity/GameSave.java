package com.ld.cloudsdk.entity;

/**
 * A plain holder. The strings stay null and the numbers stay 0 until set.
 */
public class GameSave {
    /**
     * 存档保存路径
     */
    public String path;
    /**
     * 存档文件名称
     */
    public String name;
    /**
     * 封面文件名称
     */
    public String obs_name;
    /**
     * 封面存档 ID
     */
    public long cover_save_id;
    /**
     * 当前存档的保存方式，参考 GameSaveType
     */
    public int save_type;
    /**
     * 存档权限校验 token
     */
    public String token;
}

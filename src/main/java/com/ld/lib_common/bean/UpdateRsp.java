/*
 * Serializable description of an available app update: its download link, change notes, update
 * type and target version.
 */
package com.ld.lib_common.bean;

import java.io.Serializable;

public class UpdateRsp implements Serializable {
    public String downloadUrl;
    public String updateContent;
    public String updateType;
    public int versionCode;
    public String versionName;
}

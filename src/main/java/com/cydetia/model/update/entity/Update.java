/*
 * Holds one version-update record as strings: release time, change notes, a flag, the download
 * address, the version number, the file md5 and the package size. It is Serializable so the update
 * dialog can receive it from its arguments Bundle under the key "update". Most getters return ""
 * in place of null without touching the field, so callers can use string methods such as substring
 * without null checks.
 */
package com.cydetia.model.update.entity;

import java.io.Serializable;

/**
 * 版本信息
 */

public class Update implements Serializable {

    private String addTime;
    private String content;// 更新内容
    private String updateFlag;
    private String url;// 下载地址
    private String versions;// 版本号
    private String md5;// 文件md5值
    private String size;// 更新包大小


    /**
     * Returned as stored and possibly null; getUpdateFlag behaves the same way.
     */
    public String getAddTime() {
        return addTime;
    }

    public String getContent() {
        if (content == null) {
            return "";
        }
        return content;
    }

    public String getMd5() {
        if (md5 == null) {
            return "";
        }
        return md5;
    }

    /**
     * Unlike the other getters, this one changes state: a null or empty size is replaced in the
     * field itself by "0", so toString also shows "0" after the first call.
     */
    public String getSize() {
        if (size == null || size.isEmpty()) {
            size = "0";
        }
        return size;
    }

    public String getUpdateFlag() {
        return updateFlag;
    }

    public String getUrl() {
        if (url == null) {
            return "";
        }
        return url;
    }

    public String getVersions() {
        if (versions == null) {
            return "";
        }
        return versions;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }

    @Override
    public String toString() {
        return "Update{" +
                "addTime='" + addTime + '\'' +
                ", content='" + content + '\'' +
                ", updateFlag='" + updateFlag + '\'' +
                ", url='" + url + '\'' +
                ", versions='" + versions + '\'' +
                ", md5='" + md5 + '\'' +
                ", size='" + size + '\'' +
                '}';
    }
}

/*
 * Holds a list of dictionary entries, each a display name and a value; no code here assigns the
 * fields, and only getters expose them.
 */
package com.cydetia.model.login.entity;

import java.util.List;

/**
 * 法人类型字典 (102)
 */
public class CropType {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String dictName;
        private String dictValue;

        public String getDictName() {
            return dictName;
        }

        public String getDictValue() {
            return dictValue;
        }
    }
}

/*
 * Holds a list of dictionary entries, each a display name and a value; nothing in the class
 * assigns the fields, which only getters expose.
 */
package com.cydetia.model.login.entity;

import java.util.List;

/**
 * 证件类型字典 (101)
 */
public class CardType {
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

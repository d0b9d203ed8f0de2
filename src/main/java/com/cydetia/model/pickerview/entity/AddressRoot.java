package com.cydetia.model.pickerview.entity;

import java.util.List;

/**
 * Address tree: provinces, each with its cities, each with its districts.
 */
public class AddressRoot {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /** One place; children is empty or null for a district. */
    public static class DataDTO {
        private String name;
        private String value;
        private List<DataDTO> children;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public List<DataDTO> getChildren() {
            return children;
        }
    }
}

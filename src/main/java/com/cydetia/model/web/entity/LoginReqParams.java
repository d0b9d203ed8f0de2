/*
 * Carries the fields of a login request: a login name, a password, a numeric people type and a
 * nested device description. It has only plain getters and setters, with no defaults and no null
 * handling. Any field left unset therefore stays null, or 0 for peopleType.
 */
package com.cydetia.model.web.entity;

public class LoginReqParams {

    private DeviceInfoDTO deviceInfo;
    private String loginName;
    private String pass;
    /**
     * Because this is a primitive int, an unset value reads as 0 rather than null.
     */
    private int peopleType;

    public DeviceInfoDTO getDeviceInfo() {
        return deviceInfo;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPass() {
        return pass;
    }

    public int getPeopleType() {
        return peopleType;
    }

    public void setDeviceInfo(DeviceInfoDTO deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setPeopleType(int peopleType) {
        this.peopleType = peopleType;
    }

    /**
     * Describes the device sending the request: address, province, city and xian fields, a device
     * description and id, and a user id. It is a static nested class, so it can be built on its
     * own and attached with setDeviceInfo.
     */
    public static class DeviceInfoDTO {

        private String address;
        private String city;
        private String deviceDesc;
        private String deviceId;
        private String province;
        private String userId;
        private String xian;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getDeviceDesc() {
            return deviceDesc;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getProvince() {
            return province;
        }

        public String getUserId() {
            return userId;
        }

        public String getXian() {
            return xian;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDeviceDesc(String deviceDesc) {
            this.deviceDesc = deviceDesc;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setXian(String xian) {
            this.xian = xian;
        }
    }
}

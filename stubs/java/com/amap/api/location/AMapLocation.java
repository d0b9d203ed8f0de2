// Stand-in for the AMap location SDK's fix: error code and the address parts the app reads.
package com.amap.api.location;

public class AMapLocation {
    /** No location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private final int errorCode;
    private final String province, city, district, street, streetNum, aoiName;

    public AMapLocation(int errorCode, String province, String city, String district,
                        String street, String streetNum, String aoiName) {
        this.errorCode = errorCode;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNum = streetNum;
        this.aoiName = aoiName;
    }

    /** 0 for a good fix. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAoiName() {
        return aoiName;
    }
}

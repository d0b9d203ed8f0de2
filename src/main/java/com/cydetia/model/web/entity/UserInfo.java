/*
 * Holds the logged-in user's profile, all as strings: identity and contact fields, registration
 * details, an area code and its name, company certificate fields, an extension string, and the
 * login token and user id. Every field starts as "". Every getter writes "" back into a null field
 * before returning it, so callers never receive null, even after a setter or deserialization
 * stored one. Gson's @Expose marks which fields take part when Gson is set to honour that
 * annotation. toString lists every field directly, pass and token included.
 */
package com.cydetia.model.web.entity;

import com.google.gson.annotations.Expose;

/**
 * 用户登录信息
 */
public class UserInfo {
    @Expose
    private String id = "";// 登录id
    @Expose
    private String name = ""; // 姓名
    @Expose
    private String cardType = "";// 证件类型
    @Expose
    private String cardNum = "";// 证件号码
    @Expose
    private String housePlace = "";//房屋位置信息
    @Expose
    private String mobile = "";// 手机号码
    /**
     * Kept, serialized under an Expose-aware Gson, and printed by toString in the same way as
     * every other field.
     */
    @Expose
    private String pass = "";//密码
    @Expose
    private String registerTime = "";// 注册时间
    @Expose
    private String registerIp = "";// 注册ip
    @Expose
    private String registerAddress = "";// 注册位置
    @Expose
    private String userStatus = "";// 用户状态
    /**
     * This is a String here, while LoginReqParams uses an int for a field of the same name, so the
     * caller must convert between them.
     */
    @Expose
    private String peopleType = "";// 人员类型
    @Expose
    private String photo = "";// 头像

    /**
     * 区县编码
     */
    @Expose
    private String areaCode = "";
    /**
     * 区县名字
     */
    @Expose
    private String areaCodeTxt = "";
    //企业类型
    @Expose
    private String corpType = "";
    //企业名称
    @Expose
    private String corpName = "";
    //企业 证书编号
    @Expose
    private String corpCertNum = "";
    //企业 证书开始日期
    @Expose
    private String corpStartDate = "";
    //企业 证书到期日期
    @Expose
    private String corpStopDate = "";
    //企业 账号
    @Expose
    private String corpLoginName = "";
    //扩展字段
    @Expose
    private String ext = "";
    // 登录token
    @Expose(serialize = false)
    private String token = "";
    /**
     * Like token just above, this field is filled from incoming JSON but left out of the JSON an
     * Expose-aware Gson produces from this class.
     */
    @Expose(serialize = false)
    private String userId = "";


    /**
     * All getters here share this pattern. Null is replaced in the field itself, not just in the
     * return value, so a later toString shows "" instead of "null" for any field that has been
     * read.
     */
    public String getAreaCode() {
        if (areaCode == null) {
            areaCode = "";
        }
        return areaCode;
    }

    public String getAreaCodeTxt() {
        if (areaCodeTxt == null) {
            areaCodeTxt = "";
        }
        return areaCodeTxt;
    }

    public String getCardNum() {
        if (cardNum == null) {
            cardNum = "";
        }
        return cardNum;
    }

    public String getCardType() {
        if (cardType == null) {
            cardType = "";
        }
        return cardType;
    }

    public String getCorpCertNum() {
        if (corpCertNum == null) {
            corpCertNum = "";
        }

        return corpCertNum;
    }

    public String getCorpLoginName() {
        if (corpLoginName == null) {
            corpLoginName = "";
        }

        return corpLoginName;
    }

    public String getCorpName() {
        if (corpName == null) {
            corpName = "";
        }
        return corpName;
    }

    public String getCorpStartDate() {
        if (corpStartDate == null) {
            corpStartDate = "";
        }
        return corpStartDate;
    }

    public String getCorpStopDate() {
        if (corpStopDate == null) {
            corpStopDate = "";
        }
        return corpStopDate;
    }

    public String getCorpType() {
        if (corpType == null) {
            corpType = "";
        }
        return corpType;
    }

    public String getExt() {
        if (ext == null) {
            ext = "";
        }
        return ext;
    }

    public String getHousePlace() {
        if (housePlace == null) {
            housePlace = "";
        }
        return housePlace;
    }

    /**
     * An id deserialized as null comes back as "" here, so an empty string, not null, is what
     * signals a missing id.
     */
    public String getId() {
        if (id == null) {
            id = "";

        }
        return id;
    }

    public String getMobile() {
        if (mobile == null) {
            mobile = "";
        }
        return mobile;
    }

    public String getName() {
        if (name == null) {
            name = "";
        }
        return name;
    }

    public String getPass() {
        if (pass == null) {
            pass = "";
        }
        return pass;
    }

    /**
     * A missing type comes back as "" rather than as a number.
     */
    public String getPeopleType() {
        if (peopleType == null) {
            peopleType = "";
        }
        return peopleType;
    }

    public String getPhoto() {
        if (photo == null) {
            photo = "";
        }
        return photo;
    }

    public String getRegisterAddress() {
        if (registerAddress == null) {
            registerAddress = "";
        }
        return registerAddress;
    }

    public String getRegisterIp() {
        if (registerIp == null) {
            registerIp = "";
        }
        return registerIp;
    }

    public String getRegisterTime() {
        if (registerTime == null) {
            registerTime = "";
        }
        return registerTime;
    }

    public String getToken() {
        if (token == null) {
            token = "";
        }
        return token;
    }

    public String getUserId() {
        if (userId == null) {
            userId = "";
        }
        return userId;
    }

    public String getUserStatus() {
        if (userStatus == null) {
            userStatus = "";
        }
        return userStatus;
    }

    /**
     * Setters store the argument as given, null included. The getters restore the "" default
     * lazily on the next read.
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaCodeTxt(String areaCodeTxt) {
        this.areaCodeTxt = areaCodeTxt;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCorpCertNum(String corpCertNum) {
        this.corpCertNum = corpCertNum;
    }

    public void setCorpLoginName(String corpLoginName) {
        this.corpLoginName = corpLoginName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public void setCorpStartDate(String corpStartDate) {
        this.corpStartDate = corpStartDate;
    }

    public void setCorpStopDate(String corpStopDate) {
        this.corpStopDate = corpStopDate;
    }

    public void setCorpType(String corpType) {
        this.corpType = corpType;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setHousePlace(String housePlace) {
        this.housePlace = housePlace;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setPeopleType(String peopleType) {
        this.peopleType = peopleType;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public void setRegisterIp(String registerIp) {
        this.registerIp = registerIp;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters. A field set to null therefore
        // prints as "null" until its getter has been called once.
        return "UserInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", cardType='" + cardType + '\'' +
                ", cardNum='" + cardNum + '\'' +
                ", housePlace='" + housePlace + '\'' +
                ", mobile='" + mobile + '\'' +
                ", pass='" + pass + '\'' +
                ", registerTime='" + registerTime + '\'' +
                ", registerIp='" + registerIp + '\'' +
                ", registerAddress='" + registerAddress + '\'' +
                ", userStatus='" + userStatus + '\'' +
                ", peopleType='" + peopleType + '\'' +
                ", photo='" + photo + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", areaCodeTxt='" + areaCodeTxt + '\'' +
                ", corpType='" + corpType + '\'' +
                ", corpName='" + corpName + '\'' +
                ", corpCertNum='" + corpCertNum + '\'' +
                ", corpStartDate='" + corpStartDate + '\'' +
                ", corpStopDate='" + corpStopDate + '\'' +
                ", corpLoginName='" + corpLoginName + '\'' +
                ", ext='" + ext + '\'' +
                ", token='" + token + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}

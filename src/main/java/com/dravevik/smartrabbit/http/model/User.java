/*
 * A user's id, mobile, token, name, type and creation time, all strings with a getter and setter
 * each. It can be parsed from a login reply or built and edited before storing. AppTestBase takes
 * it from loginByCode's data and saves it with DatabaseManager.
 */
package com.dravevik.smartrabbit.http.model;

public class User {

    private String userId;
    private String mobile;
    /**
     * The token travels with the rest of the user object and is stored along with it.
     */
    private String token;
    private String userName;
    private String userType;
    private String createTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

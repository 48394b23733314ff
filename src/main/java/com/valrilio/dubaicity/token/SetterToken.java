/*
 * Holds the user name, password, app type and app version. Gson writes them under these exact
 * field names for the token request.
 */
package com.valrilio.dubaicity.token;

/**
 * The token request, as Gson writes it.
 */
public class SetterToken {
    private String userName;
    private String password;
    private String apptype;
    private String appversion;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setApptype(String apptype) {
        this.apptype = apptype;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }
}

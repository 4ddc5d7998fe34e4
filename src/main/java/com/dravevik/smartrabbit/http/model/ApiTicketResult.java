/*
 * Holds the access token and api ticket strings returned by getApiTicket in ApiService, read and
 * written through plain getters and setters.
 */
package com.dravevik.smartrabbit.http.model;

public class ApiTicketResult {

    private String accessToken;
    private String apiTicket;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getApiTicket() {
        return apiTicket;
    }

    public void setApiTicket(String apiTicket) {
        this.apiTicket = apiTicket;
    }
}

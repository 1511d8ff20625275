/*
 * Gson model of the start-up configuration: Bumble domain and form id, user id, chat flag,
 * business type and the storefront's terminology, each read from its snake_case key.
 */
package com.mivalio.models.appconfiguration;

/**
 * The app configuration the server sends at start.
 */
public class AppConfigurationData {
    private String bumblDomainName;
    private String bumblFormId;
    private String userId;
    /**
     * 1 means enabled, which UIManager.isFuguChatEnabled checks.
     */
    private int isFuguChatEnabled;
    private int businessType;
    private Terminology terminology;

    public String getBumblDomainName() {
        return bumblDomainName;
    }

    public String getBumblFormId() {
        return bumblFormId;
    }

    public String getUserId() {
        return userId;
    }

    public int getIsFuguChatEnabled() {
        return isFuguChatEnabled;
    }

    public int getBusinessType() {
        return businessType;
    }

    public Terminology getTerminology() {
        return terminology;
    }
}

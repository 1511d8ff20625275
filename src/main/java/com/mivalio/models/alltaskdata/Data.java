/*
 * Gson model of one order in the history, filled by field name from snake_case keys such as job_id
 * or pd_or_appointment. It has only getters, so its values come solely from the parsed JSON.
 */
package com.mivalio.models.alltaskdata;

import java.util.ArrayList;

/**
 * One order of the order history; Gson fills the fields from their snake_case keys.
 */
public class Data {
    private int jobId;
    /**
     * Raw status integer from the server; TaskStatus holds the known values.
     */
    private int jobStatus;
    private int businessType;
    private int pdOrAppointment;
    private int showStatus;
    private int isCustomOrder;
    private int isMenuEnabled;
    /**
     * Arrives as an int flag, 1 or 0 in the example JSON, not as a boolean.
     */
    private int editJobStatus;
    private int formId;
    private String merchantName;
    private String jobAddress;
    private String jobPickupDatetime;
    /**
     * Kept as the text sent, such as 250.50, so parsing neither rounds nor reformats it.
     */
    private String totalAmount;
    private String hippoTransactionId;
    private ArrayList<String> groupingTags;

    public int getJobId() {
        return jobId;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public int getBusinessType() {
        return businessType;
    }

    /**
     * The getter keeps the JSON key's spelling, while Gson maps the field pdOrAppointment to
     * pd_or_appointment.
     */
    public int getPd_or_appointment() {
        return pdOrAppointment;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public int getIsCustomOrder() {
        return isCustomOrder;
    }

    public int getIsMenuEnabled() {
        return isMenuEnabled;
    }

    public int getEditJobStatus() {
        return editJobStatus;
    }

    public int getFormId() {
        return formId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getJobAddress() {
        return jobAddress;
    }

    public String getJobPickupDatetime() {
        return jobPickupDatetime;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getHippoTransectionId() {
        return hippoTransactionId;
    }

    public ArrayList<String> getGroupingTags() {
        return groupingTags;
    }
}

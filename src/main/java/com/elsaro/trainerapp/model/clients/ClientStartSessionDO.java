/*
 * Holds the reply to starting a client session as read by Gson: the CategoryName and the
 * StartCustomerSessionId, both Strings. The getters and setters read and write the same public
 * fields.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

public class ClientStartSessionDO {

    @SerializedName("CategoryName")
    public String categoryName;
    @SerializedName("StartCustomerSessionId")
    public String startCustomerSessionId;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getStartCustomerSessionId() {
        return startCustomerSessionId;
    }

    public void setStartCustomerSessionId(String startCustomerSessionId) {
        this.startCustomerSessionId = startCustomerSessionId;
    }

}

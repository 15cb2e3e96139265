/*
 * Carries the customer session id returned under the "CustomerSessionId" key, as one Gson-mapped
 * string with a plain getter and setter.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

public class CreateClientSessionDO {

    @SerializedName("CustomerSessionId")
    public String customerSessionId;

    public String getCustomerSessionId() {
        return customerSessionId;
    }

    public void setCustomerSessionId(String customerSessionId) {
        this.customerSessionId = customerSessionId;
    }
}

package com.elsaro.trainerapp.model.clients;

import w.q.c.c0.b;

/**
 * Holds only the CustomerSessionId value, which stays null until assigned.
 */
public class CreateClientSessionDO {

    @b("CustomerSessionId")
    public String customerSessionId;

    public String getCustomerSessionId() {
        return customerSessionId;
    }

    public void setCustomerSessionId(String customerSessionId) {
        this.customerSessionId = customerSessionId;
    }
}

package com.elsaro.trainerapp.model.clients;

import w.q.c.c0.b;

/**
 * Result of starting a session. Both values are text, start null, and are stored exactly as set.
 */
public class ClientStartSessionDO {

    @b("CategoryName")
    public String categoryName;
    @b("StartCustomerSessionId")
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

/*
 * Holds one client's details as strings, each bound to the JSON key in its @SerializedName so that
 * Gson reads and writes the fields directly, while Java callers use the getters and setters. No
 * value is checked, trimmed or parsed here; the mobile number, email and picture fields stay
 * exactly as supplied.
 */
package com.elsaro.trainerapp.model.clients.addClient;

import com.google.gson.annotations.SerializedName;

public class AddClientDO {
    /**
     * Gson binds by the quoted annotation value, not the Java field name, and the match is
     * case-sensitive. A field can be renamed without effect, but editing a quoted key changes
     * which JSON property it reads and writes.
     */
    @SerializedName("CustomerFirstName")
    public String customerFirstName;
    @SerializedName("CustomerLastName")
    public String customerLastName;
    @SerializedName("CustomerGender")
    public String customerGender;
    @SerializedName("CustomerMobile")
    public String customerMobile;
    @SerializedName("CustomerEmail")
    public String customerEmail;
    @SerializedName("CustomerUserId")
    public String customerUserId;
    @SerializedName("CustomerProfilePic")
    public String customerProfilePic;
    @SerializedName("CustomerCoverPic")
    public String customerCoverPic;
    @SerializedName("MotivationStatus")
    public String motivationStatus;

    /**
     * Unlike the customer fields, demoUserId starts as an empty string rather than null. On an
     * object made with new and never set, this getter returns "".
     */
    public String getDemoUserId() {
        return demoUserId;
    }

    public void setDemoUserId(String demoUserId) {
        this.demoUserId = demoUserId;
    }

    /**
     * With Gson's default settings, null fields are left out of serialized output. The customer
     * fields are therefore omitted until set, while DemoUserId is still written, as "" if never
     * assigned.
     */
    @SerializedName("DemoUserId")
    public String demoUserId = "";

    public String getCustomerCoverPic() {
        return customerCoverPic;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public String getCustomerGender() {
        return customerGender;
    }

    public String getCustomerLastName() {
        return customerLastName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerProfilePic() {
        return customerProfilePic;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public String getMotivationStatus() {
        return motivationStatus;
    }

    public void setCustomerCoverPic(String customerCoverPic) {
        this.customerCoverPic = customerCoverPic;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerFirstName(String customerFirstName) {
        this.customerFirstName = customerFirstName;
    }

    public void setCustomerGender(String customerGender) {
        this.customerGender = customerGender;
    }

    public void setCustomerLastName(String customerLastName) {
        this.customerLastName = customerLastName;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerProfilePic(String customerProfilePic) {
        this.customerProfilePic = customerProfilePic;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public void setMotivationStatus(String motivationStatus) {
        this.motivationStatus = motivationStatus;
    }
}

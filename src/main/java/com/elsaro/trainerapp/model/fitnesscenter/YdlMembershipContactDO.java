/*
 * Holds personName and conatcNo strings, set through the only constructor. The "" initializers run
 * first and the constructor then overwrites both fields, so a null argument leaves that field
 * null.
 */
package com.elsaro.trainerapp.model.fitnesscenter;

public class YdlMembershipContactDO {

    public String personName = "";
    public String conatcNo = "";

    public YdlMembershipContactDO(String personName, String conatcNo) {
        this.personName = personName;
        this.conatcNo = conatcNo;
    }

    public String getConatcNo() {
        return conatcNo;
    }

    public String getPersonName() {
        return personName;
    }

    public void setConatcNo(String conatcNo) {
        this.conatcNo = conatcNo;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }
}

/*
 * Gson maps a page of community users into a list of AllClient entries and the server's total,
 * kept as text. Each entry holds one user's id, type, name, picture and follow state. The list is
 * null if the reply omits AllClients.
 */
package com.elsaro.trainerapp.model.community;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A page of community users: followers, following, the users who liked a post, or friend requests.
 */
public class CommunityClientListDO {

    @SerializedName("AllClients")
    public List<AllClient> allClients;
    /**
     * TotalClients is text and may be null, so handle both cases before parsing it into a number.
     */
    @SerializedName("TotalClients")
    public String totalClients;

    public List<AllClient> getAllClients() {
        return allClients;
    }

    public String getTotalClients() {
        return totalClients;
    }

    /**
     * MutualStatus is the follow state with this user, as in ClientProfileDO.
     */
    public static class AllClient {

        @SerializedName("ClientUserId")
        public String clientUserId;
        /**
         * ClientUserType is kept as text next to the id, and this class does not interpret it.
         */
        @SerializedName("ClientUserType")
        public String clientUserType;
        @SerializedName("ClientName")
        public String clientName;
        @SerializedName("ClientProfilePic")
        public String clientProfilePic;
        @SerializedName("MutualStatus")
        public String mutualStatus;

        public String getClientUserId() {
            return clientUserId;
        }

        public String getClientUserType() {
            return clientUserType;
        }

        public String getClientName() {
            return clientName;
        }

        public String getClientProfilePic() {
            return clientProfilePic;
        }

        public String getMutualStatus() {
            return mutualStatus;
        }

        /**
         * The only setter in the class, it lets a screen change a listed user's follow state in
         * place without reloading the page.
         */
        public void setMutualStatus(String mutualStatus) {
            this.mutualStatus = mutualStatus;
        }
    }
}

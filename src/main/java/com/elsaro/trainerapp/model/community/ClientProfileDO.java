/*
 * Gson maps one community profile reply into public string fields: identity and pictures, follow
 * state and counts, check-ins, personal details and contact data. No field has an initializer, so
 * any key the reply leaves out stays null. Numbers such as counts, weight and height arrive as
 * text.
 */
package com.elsaro.trainerapp.model.community;

import com.google.gson.annotations.SerializedName;

/**
 * A community profile as CommunityProfileActivity shows it. MutualStatus is the follow state seen
 * from the signed-in user: Follow, Requested, Received, FollowBack, Following or SelfProfile.
 */
public class ClientProfileDO {

    @SerializedName("UserId")
    public String userId;
    @SerializedName("UserName")
    public String userName;
    @SerializedName("UserProfilePic")
    public String userProfilePic;
    @SerializedName("UserCoverPic")
    public String userCoverPic;
    /**
     * Unlike CommunityClientListDO.AllClient, this class has no setter for the follow state, so a
     * change must be written to the public field directly.
     */
    @SerializedName("MutualStatus")
    public String mutualStatus;
    /**
     * Followers, following and check-in counts are strings, so any arithmetic on them needs a
     * parse first. A null or non-numeric value fails that parse.
     */
    @SerializedName("UserFollowersCount")
    public String userFollowersCount;
    @SerializedName("UserFollowingCount")
    public String userFollowingCount;
    @SerializedName("UserCheckins")
    public String userCheckins;
    @SerializedName("UserGender")
    public String userGender;
    @SerializedName("UserDOB")
    public String userDOB;
    @SerializedName("UserLevel")
    public String userLevel;
    @SerializedName("CustomerGoal")
    public String customerGoal;
    @SerializedName("CustomerWeight")
    public String customerWeight;
    /**
     * Height comes in two parts, feet and inches, each its own string. The total in inches is feet
     * times 12 plus inches, so "5" and "9" give 69.
     */
    @SerializedName("CustomerHeightFeet")
    public String customerHeightFeet;
    @SerializedName("CustomerHeightInch")
    public String customerHeightInch;
    /**
     * Member id, email and phone make up the profile's contact block, and each may be null.
     */
    @SerializedName("CustomerMemberId")
    public String customerMemberId;
    @SerializedName("CustomerEmailId")
    public String customerEmailId;
    @SerializedName("CustomerPhoneNo")
    public String customerPhoneNo;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserProfilePic() {
        return userProfilePic;
    }

    public String getUserCoverPic() {
        return userCoverPic;
    }

    public String getMutualStatus() {
        return mutualStatus;
    }

    public String getUserFollowersCount() {
        return userFollowersCount;
    }

    public String getUserFollowingCount() {
        return userFollowingCount;
    }

    public String getUserCheckins() {
        return userCheckins;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserDOB() {
        return userDOB;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getCustomerGoal() {
        return customerGoal;
    }

    public String getCustomerWeight() {
        return customerWeight;
    }

    public String getCustomerHeightFeet() {
        return customerHeightFeet;
    }

    public String getCustomerHeightInch() {
        return customerHeightInch;
    }

    public String getCustomerMemberId() {
        return customerMemberId;
    }

    public String getCustomerEmailId() {
        return customerEmailId;
    }

    public String getCustomerPhoneNo() {
        return customerPhoneNo;
    }
}

/*
 * Declares a display-callback contract. Each of its six methods takes an Android Context plus
 * already-formatted values, such as a diet list, profile fields with a gravity and text colour,
 * contact fields, a week range or a message, and returns nothing, leaving rendering to the
 * implementer.
 */
package app.common;

import android.content.Context;

import com.elsaro.trainerapp.model.clients.diet.DietList;

public interface DietActionHandler {
    void showDietPlan(Context context, String title, DietList dietPlanData);
    void showFullProfile(Context context, String name, String address1, String address2, String dob, String email, String KEY_GENDER, String mobile, String landmark, String cityview, String stateview, String countryView, boolean isUpdateProfile, int gravity, int textColor);
    void showContactDetails(Context context, String name, String phoneNumber, String gym, String address1, String pin);
    void showRange(Context context, String recentWeek, int recentWeekIndex, final int goalsLoseYview);
    void showMessage(Context context, String data);
    void showClientSummary(Context context, String formattedClientName, String currentWeightValue, String addressLine, String goal, String memberShipValue, String gymName, int recentWeek, int recentWeekIndex);
}

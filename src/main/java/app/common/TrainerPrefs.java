/*
 * Wraps one private SharedPreferences file that is opened when the class loads, with string keys
 * for trainer profile and session values and save and read helpers that commit each write at once.
 * All state is static, so every TrainerPrefs object and the getInstance singleton share the same
 * file and editor. clearSessionKeepingToken wipes the file on logout while carrying the device
 * token, some tooltip flags and the profile image URLs across the wipe.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.home.CheckList;
import com.google.gson.Gson;

public class TrainerPrefs {

    /**
     * Shared by every instance; the editor is created once and reused for every write and for the
     * clear.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public static TrainerPrefs instance;
    public static String prefsFileName = "arc_prefs_";

    public static String walkThruDoneKey 	= "IS_WALK_THRU_DONE";
    public static String userIdKey         	= "USER_ID";
    public static String userFirstNameKey  	= "USER_F_NAME";
    public static String userDpUrlKey      	= "USER_DP_URL";
    public static String userCoverUrlKey   	= "USER_COVER_URL";
    public static String deviceTokenKey    	= "device_token";
    public static String tokenUpdatedKey   	= "IS_TOKEN_UPDATED";
    public static String woFilterTooltipKey	= "IS_WO_FILTER_TOOLTIP_SHOWN";

    public static String trainerLoggedInKey = "TRAINER_LOGGED_IN";
    public static String trainerUserIdKey = "TRAINER_USER_ID";

    public static String trainerCoverPicKey = "TRAINER_COVER_PIC";
    public static String trainerNameKey = "TRAINER_NAME";
    public static String trainerMobileKey = "TRAINER_MOBILE_NO";

    public static  String motivationStatusKey = "TRAINER_MOTIVATION_STATUS";
    public static  String trainerLastNameKey  = "TRAINER_LAST_NAME";
    public static  String genderKey = "TRAINER_GENDER";
    public static  String emailKey = "TRAINER_EMAIL";
    public static  String profilePicKey = "TRAINER_PROFILE_PIC";
    public static  String firstNameKey = "TRAINER_FIRST_NAME";

    public static  String trainerIdKey = "TRAINER_ID";
    public static  String dobKey = "TRAINER_DOB";
    public static  String gymSelectKey = "TRAINER_GYM_SELECT";
    public static  String address1Key = "TRAINER_ADDRESS1";
    public static  String address2Key = "TRAINER_ADDRESS2";
    public static  String landmarkKey = "TRAINER_LANDMARK";
    public static  String cityKey = "TRAINER_CITY";
    public static  String countryKey = "TRAINER_COUNTRY";
    public static  String stateKey = "TRAINER_STATE";
    public static  String pincodeKey = "TRAINER_PINCODE";
    /**
     * The client whose form is being filled in.
     */
    public static  String CLIENT_ID = "CLIENT_ID";


    static {
        // Runs on first use of the class, so AppApplication.appContext must already be set by then
        // or this line throws.
        prefs = AppApplication.appContext.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    /**
     * Values are read before the wipe and saved after it, because once the clear commits they can
     * no longer be read from prefs.
     */
    public void clearSessionKeepingToken() {
        TrainerPrefs prefKeyRegistry = getInstance();
        // The in-memory AppConstants value wins unless it is empty; e.g. a dpUrl of "" falls back
        // to the stored URL, while a non-empty dpUrl replaces it.
        String 	savedDpUrl 			= AppConstants.dpUrl.equals("") 		? getInstance().getString(prefKeyRegistry.userDpUrlKey, "") 			: AppConstants.dpUrl;
        TrainerPrefs prefKeyRegistry2 = getInstance();
        String 	savedCoverUrl 		= AppConstants.coverUrl.equals("") 		? getInstance().getString(prefKeyRegistry2.userCoverUrlKey, "") 			: AppConstants.coverUrl;
        getInstance();
        // read but not restored after the clear below
        String 	savedFirstName		= AppConstants.firstName.equals("") 	? getInstance().getString(gymSelectKey, "") 		: AppConstants.firstName;
        String   savedDeviceToken	= getInstance().getString("device_token", "");
        boolean  savedWoFilterTooltip	= getInstance().getBoolean(woFilterTooltipKey, false);
        // Clear only marks the editor; it takes effect at the next commit, here the one inside the
        // first saveBoolean, and is applied before that call's put.
        prefsEditor.clear();
        // The walkthrough flag and these tooltip flags are set true, whatever they held before the
        // wipe, rather than restored.
        saveBoolean("IS_WALK_THRU_DONE"			, true);
        saveBoolean("IS_CHECKIN_TOOLTIP_SHOWN"			, true);
        saveBoolean("IS_CALCI_TOOLTIP_SHOWN"			, true);
        saveBoolean("IS_STATS_TOOLTIP_SHOWN"			, true);
        saveBoolean("IS_TRAFFIC_TOOLTIP_SHOWN"			, true);
        saveBoolean(woFilterTooltipKey			, savedWoFilterTooltip);
        saveString("device_token"		, savedDeviceToken);
        TrainerPrefs prefKeyRegistry3 = getInstance();
        saveString(prefKeyRegistry3.userDpUrlKey			, savedDpUrl);
        // The in-memory copy is updated too, so later reads of AppConstants match the stored
        // value.
        AppConstants.dpUrl = savedDpUrl;
        TrainerPrefs prefKeyRegistry4 = getInstance();
        saveString(prefKeyRegistry4.userCoverUrlKey		, savedCoverUrl);
        AppConstants.coverUrl = savedCoverUrl;
        prefsEditor.commit();
    }

    /**
     * Each write commits synchronously, so the value is on disk before the method returns.
     */
    public void saveString(String keyName, String keyValue){
        prefsEditor.putString(keyName, keyValue);
        prefsEditor.commit();
    }

    public void putLong(String keyName, long keyValue){
        prefsEditor.putLong(keyName, keyValue);
        prefsEditor.commit();
    }

    /**
     * Kept as JSON under "CHECKLIST"; AppApplication reads it back at start.
     */
    public void saveChecklist(CheckList checkList){
        saveString("CHECKLIST", new Gson().toJson(checkList));
    }

    public void saveBoolean(String keyName, boolean keyValue){
        prefsEditor.putBoolean(keyName, keyValue);
        prefsEditor.commit();
    }

    /**
     * Lazily creates one instance under the class lock; because all fields are static, the
     * instance only forwards to the shared prefs.
     */
    public static synchronized TrainerPrefs getInstance(){
        if(instance == null){
            instance = new TrainerPrefs();
        }
        return instance;
    }

    /**
     * Returns defaultValue when the key is absent.
     */
    public String getString(String keyName, String defaultValue){
        return prefs.getString(keyName, defaultValue);
    }

    public boolean getBoolean(String keyName, boolean defaultValue){
        return prefs.getBoolean(keyName, defaultValue);
    }


}

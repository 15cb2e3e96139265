package app.common;

import com.ydl.fitsculpturetrainer.R;

/**
 * Values shared by every screen. apiKey is sent as the Authorization header of every call; it is
 * set from R.string.API_KEY when the app and the splash screen start.
 */
public class AppConstants {

    public static String apiKey = "";
    /**
     * The selected fitness centre's key, also kept in prefs under TrainerPrefs.gymSelectKey.
     */
    public static String selectedGymId = "";
    public static String privacyPolicyUrl = "";

    public static String dpUrl = "";
    public static String coverUrl = "";
    public static String firstName = "";

    /**
     * Link and steps for making a transformation collage, from the home screen's data.
     */
    public static String transformationLink = "";
    public static String transformationStep = "";

    /**
     * Set when an exercise has been added, so the add-exercise screens below close on resume.
     */
    public static boolean finishOnResume = false;

    public static String[] calculatorNames = {"BMI Calculator", "BMR Calculator", "Calorie Intake Calculator", "Ideal Weight Calculator"};
    public static int[] calculatorImages = {R.drawable.bmi_icon, R.drawable.bmr_icon, R.drawable.calorie_calculator, R.drawable.bmi_icon};
    public static String[] calculatorBodies = {
            "<p>BMI(Body Mass Index) is a measure that adults and children can use to see if they are a healthy weight for their height.</p>",
            "<p>Basal metabolic rate is the number of calories your body needs to accomplish its most basic (basal) life-sustaining functions.</p>",
            "<p>Calorie Intake Calculator</p>",
            "<p>Ideal Weight Calculator</p>"};
}

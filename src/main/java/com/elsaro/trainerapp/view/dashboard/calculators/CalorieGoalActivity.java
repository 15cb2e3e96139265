package com.elsaro.trainerapp.view.dashboard.calculators;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.WorkoutVolumeGraphDO;
import com.elsaro.trainerapp.model.clients.analysis.DietPlanAnalysisDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CustomInputLayout;

import app.client.profile.CalorieBudgetCallback;
import app.client.profile.ProfileClient;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.pelsania.activitylevel.ActivityLevelSheet;
import app.fitness.goal.GoalSpeedSheetFragment;

import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Calorie calculator screen driven by the "screenType" extra. "calculate" shows a daily calorie
 * target. "clientCalculate" also shows BMI and BMR in the combined result layout. Any other value,
 * such as "manual", takes a calorie figure typed by hand and posts it as the client's diet goal.
 */
public class CalorieGoalActivity extends AppCompatActivity implements ActivityLevelSheet.ActivityLevelListener, GoalSpeedSheetFragment.GoalSpeedSelectionListener, View.OnClickListener, ProfileClient.ProfileCallback {

    public ArrayList<String> goalValues = new ArrayList<>(), goalLabels = new ArrayList<>();
    public String clientId, mealNote = "", mealTime = "", mealType = "", mealSource = "", mealTag = "", gender = "male", goalCode = "";
    public double activityFactor = 0, maintenanceCalories = 0, weeklyRate = 0;
    public DecimalFormat decimalFormat = new DecimalFormat("#.##");
    public double heightInches = 0, heightCm = 0, currentWeight = 0, targetWeight = 0, age = 0, weightChange = 0,
            daysToGoal = 0, weightChangeLbs = 0, totalCalorieChange = 0, dailyCalorieChange = 0, dailyCalories = 0;
    public String screenType = "", loseWeightLabel = "Weight Loss", gainWeightLabel = "Weight Gain", maintainWeightLabel = "Maintain Weight";

    public NestedScrollView scrollView;
    public LinearLayout mainContainer, addNewLayout, genderLayout, resultLayout, goalDetailsLayout,
            combinedResultLayout;
    public TextView screenHeading, combineResultTxtHEader, bmiResultTxtHEader, bmiResultTxt,
            bmiResultUnitTxt, bmiResultUnitTxt1, bmrResultTxtHEader, bmrResultTxt, bmrResultUnitTxt,
            bmrResultUnitTxt1, caloriesResultTxtHEader, caloriesResultTxt, caloriesResultUnitTxt,
            caloriesResultUnitTxt1, combinedGoBackButton, resultTxtHEader, resultTxt,
            resultUnitTxt, txtWeeklyWeightGoalL, txtWeeklyWeightgoal, txtWeightGoalL,
            txtWeightGoal, txtGoalDateL, txtGoalDate, txtGoalDaysL, txtGoalDays, txtTargetWeightL,
            txtTargetWeight, txtDailyCalL, txtDailyCal, txtCurrentWeightL, txtCurrentWeight,
            txtGoalHEader;
    public ImageButton backButton;
    public ImageView bmiResultIcon, bmrResultIcon, caloriesResultIcon, resultIcon, femaleTick, maleTick, femaleImage, maleImage;
    public CardView bmiResultCard, bmrResultCard, caloriesResultCard, femaleCard, maleCard;
    public CustomInputLayout heightField, heightCmField, heightInchesField,
            weightField, targetWeightField, ageField, activityField, goalField, speedField,
            caloriesField;
    public Button calculateButton, saveToLogsButton, goBackButton;

    @Override
    public void onVolumeGraph(WorkoutVolumeGraphDO response) {

    }

    @Override
    public void onDietPlanAnalysis(DietPlanAnalysisDO res) {

    }

    @Override
    public void onMessage(String message) {

        // Any message from the profile client starts the calorie goal submission again.
        submitCalorieGoal();

    }

    @Override
    public void onList(List<String> list) {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.backBtn:

                // In "calculate" mode results live in resultLayout, so the first back press
                // returns to the inputs.
                if (screenType.equalsIgnoreCase("calculate")) {
                    if (resultLayout.getVisibility() == View.VISIBLE) {
                        UiHelper.hideViews(resultLayout, combinedResultLayout);
                        UiHelper.showViews(addNewLayout);
                    } else {
                        finish();
                    }
                } else if (screenType.equalsIgnoreCase("clientCalculate")) {
                    // In "clientCalculate" mode results live in combinedResultLayout instead.
                    if (combinedResultLayout.getVisibility() == View.VISIBLE) {
                        UiHelper.hideViews(combinedResultLayout, resultLayout);
                        UiHelper.showViews(addNewLayout);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }

                break;
            case R.id.maleBtn:

                gender = "male";
                maleCard.setCardElevation(8);
                femaleCard.setCardElevation(0);
                UiHelper.showViews(maleTick);
                UiHelper.hideViews(femaleTick);

                break;
            case R.id.femaleBtn:

                gender = "female";
                femaleCard.setCardElevation(8);
                maleCard.setCardElevation(0);
                UiHelper.hideViews(maleTick);
                UiHelper.showViews(femaleTick);

                break;
            case R.id.btnCalculate:

                if (screenType.equalsIgnoreCase("calculate")) {

                    if (validateInputs()) {

                        calculateCalories();

                    }

                } else if (screenType.equalsIgnoreCase("clientCalculate")) {

                    if (validateInputs()) {

                        calculateCalories();

                        // Height in inches is taken from whichever height input is visible: the
                        // feet field plus the inches field, or the cm field converted.
                        double bmiHeightInches = 0;
                        if (heightField.getVisibility() == View.VISIBLE) {
                            bmiHeightInches = heightField.getInches() + heightInchesField.getDoubleValue();
                        } else
                            bmiHeightInches = heightCmField.getCmToInches();

                        double bmiWeight = weightField.getDoubleValue();

                        // 0.0254 m per inch, so BMI is computed in kg/m².
                        double bmiHeightMeters = bmiHeightInches * 0.0254;
                        // Rounds to two decimals. Because of this rounding, no value can fall
                        // between 24.99 and 25 or between 29.99 and 30 in the category checks
                        // below. Example: 70 kg at 68 in (1.7272 m) gives 23.46.
                        double bmi = Math.round(bmiWeight / (bmiHeightMeters * bmiHeightMeters) * 100) / 100.00D;

                        List<String> bmiData = new ArrayList<>();
                        bmiData.add("" + decimalFormat.format(bmi));

                        double bmiHeight = 0;
                        if (heightField.getVisibility() == View.VISIBLE) {
                            bmiHeight = heightField.getInches() + heightInchesField.getDoubleValue();
                        } else
                            bmiHeight = heightCmField.getCmToInches();

                        double idealWeight = 0;
                        // Ideal weight starts at 52 kg (men) or 49 kg (women) and adds 1.9 or 1.7
                        // kg for each inch over 60. Example: a 68 in man gets 52 + 8 × 1.9 = 67.2
                        // kg. At or below 60 in, the base figure is used unchanged.
                        if (gender.equals("male")) {
                            idealWeight = 52;
                            if (bmiHeight > 60) {
                                idealWeight += (bmiHeight - 60) * 1.9;
                            }
                        } else {
                            idealWeight = 49;
                            if (bmiHeight > 60) {
                                idealWeight += (bmiHeight - 60) * 1.7;
                            }
                        }

                        List<String> bmiWeightData = new ArrayList<>();
                        bmiWeightData.add("" + decimalFormat.format(idealWeight));

                        String ideaWeighttxt = "";
                        if (bmiWeightData.size() > 0) {
                            ideaWeighttxt = bmiWeightData.get(0);
                        }

                        String bmiMessage = "";
                        boolean showBmiResult = true;
                        double remainingWeight = 0;

                        if (bmi < 18.5) {
                            bmiData.add("Underweight");
                            // Works from the two-decimal formatted ideal weight, parsed back from
                            // text, not from the raw idealWeight double.
                            remainingWeight = decimalFormat.parse(ideaWeighttxt, new ParsePosition(0)).doubleValue() - weightField.getDoubleValue();
                            if (remainingWeight < 0) {
                                // the BMI card is left unchanged in this case
                                showBmiResult = false;
                            } else {
                                bmiMessage = "Your ideal weight should be " + ideaWeighttxt + ". " +
                                        "You need to gain " + decimalFormat.format(remainingWeight) + " Kgs to become healthy";
                            }
                        } else if (bmi >= 18.5 && bmi <= 24.99) {

                            // Only the message is added in this branch, so "Normal" becomes index
                            // 1 of bmiData and fills the unit line.
                            bmiMessage = "Normal";

                        } else if (bmi >= 25 && bmi <= 29.99) {

                            // Above 35 falls through to "Severe Obesity". In every branch except
                            // "Normal", the category label goes at index 1 and the message at
                            // index 2.
                            bmiData.add("Over weight");
                            remainingWeight = weightField.getDoubleValue() - decimalFormat.parse(ideaWeighttxt, new ParsePosition(0)).doubleValue();
                            bmiMessage = "Your ideal weight should be " + ideaWeighttxt + ". " +
                                    "You need to lose " + decimalFormat.format(remainingWeight) + " Kgs to become healthy";

                        } else if (bmi >= 30 && bmi <= 35) {
                            bmiData.add("Obesity");
                            remainingWeight = weightField.getDoubleValue() - decimalFormat.parse(ideaWeighttxt, new ParsePosition(0)).doubleValue();
                            bmiMessage = "Your ideal weight should be " + ideaWeighttxt + ". " +
                                    "You need to lose " + decimalFormat.format(remainingWeight) + " Kgs to become healthy";
                        } else {
                            bmiData.add("Severe Obesity");
                            remainingWeight = weightField.getDoubleValue() - decimalFormat.parse(ideaWeighttxt, new ParsePosition(0)).doubleValue();
                            bmiMessage = "Your ideal weight should be " + ideaWeighttxt + ". " +
                                    "You need to lose " + decimalFormat.format(remainingWeight) + " Kgs to become healthy";
                        }

                        if (showBmiResult) {
                            bmiData.add(bmiMessage);
                            UiHelper.showViews(combinedResultLayout);
                            bmiResultTxtHEader.setText("Your Body Mass Index (BMI) Score is");
                            bmiResultTxt.setText(bmiData.get(0));
                            // Index 1 is the category label. For a normal BMI it is the message
                            // itself. The longer ideal-weight message at index 2 is not put on
                            // screen here.
                            bmiResultUnitTxt.setText(bmiData.get(1));
                        }

                        double bmrHeight = 0;
                        double bmrWeight = 0;
                        double bmrAge = 0;

                        if (heightField.getVisibility() == View.VISIBLE) {
                            bmrHeight = heightField.getInches() + heightInchesField.getDoubleValue();
                        } else
                            bmrHeight = heightCmField.getCmToInches();

                        bmrWeight = weightField.getDoubleValue();
                        bmrAge = ageField.getDoubleValue();

                        // 2.54 cm per inch, because the BMR formula uses centimetres.
                        double heightInCentiMeters = bmrHeight * 2.54;
                        // Mifflin–St Jeor form: 10·kg + 6.25·cm − 5·age, then +5 for men and −161
                        // for women. Example: 70 kg, 172.72 cm, age 30, male gives 700 + 1079.5 −
                        // 150 + 5 = 1634.5 kcal/day.
                        double bmr = (6.25 * heightInCentiMeters) + (10 * bmrWeight) - (5 * bmrAge);
                        if (gender.equals("male")) {
                            bmr = bmr + 5;
                        } else {
                            bmr = bmr - 161;
                        }

                        List<String> bmrData = new ArrayList<>();
                        bmrData.add("" + decimalFormat.format(bmr));
                        bmrData.add("KCal/day");
                        bmrData.add("Click here to calculate your ideal daily calorie Intake");

                        // The BMR card is shown even when the underweight branch left the BMI card
                        // unchanged.
                        UiHelper.showViews(combinedResultLayout);
                        bmrResultTxtHEader.setText("Your Basal Metabolic Rate (BMR) Score is");
                        bmrResultTxt.setText(bmrData.get(0));
                        bmrResultUnitTxt.setText(bmrData.get(1));

                    }

                } else {

                    // In this manual path, calories doubles as the pass/fail flag. Every failed
                    // check below sets it to 0, and a 0 result stops before submitting.
                    double calories = 0;

                    // A typed calorie value of 0 counts as missing. Only a non-zero value is
                    // copied into dailyCalories for submission.
                    if (caloriesField.getDoubleValue() == 0) {
                        caloriesField.setError("Invalid input");
                        calories = 0;
                    } else {
                        caloriesField.clearError();
                        calories = caloriesField.getDoubleValue();
                        dailyCalories = caloriesField.getDoubleValue();
                    }

                    if (goalField.getLabelValue().equals("") && goalField.getVisibility() == View.VISIBLE) {
                        goalField.setError("Invalid input");
                        calories = 0;
                    } else {
                        goalField.clearError();

                        if (goalField.getLabelValue().equalsIgnoreCase(loseWeightLabel)) {

                            if (weightField.getDoubleValue() == 0) {
                                weightField.setError("Invalid input");
                                calories = 0;
                            } else {
                                weightField.clearError();
                                if (targetWeightField.getDoubleValue() == 0) {
                                    targetWeightField.setError("Invalid input");
                                    calories = 0;
                                } else {
                                    targetWeightField.clearError();

                                    // Loss needs the current weight strictly above the target.
                                    // Equal weights are rejected.
                                    if (weightField.getDoubleValue() > targetWeightField.getDoubleValue()) {
                                        targetWeightField.clearError();
                                        currentWeight = weightField.getDoubleValue();
                                        targetWeight = targetWeightField.getDoubleValue();
                                    } else {
                                        targetWeightField.setError("Your target weight is greater than current weight");
                                        calories = 0;
                                    }

                                }
                            }

                        } else if (goalField.getLabelValue().equalsIgnoreCase(gainWeightLabel)) {
                            if (weightField.getDoubleValue() == 0) {
                                weightField.setError("Invalid input");
                                calories = 0;
                            } else {
                                weightField.clearError();
                                if (targetWeightField.getDoubleValue() == 0) {
                                    targetWeightField.setError("Invalid input");
                                    calories = 0;
                                } else {
                                    targetWeightField.clearError();

                                    // Gain needs the current weight strictly below the target.
                                    if (weightField.getDoubleValue() < targetWeightField.getDoubleValue()) {
                                        targetWeightField.clearError();
                                        currentWeight = weightField.getDoubleValue();
                                        targetWeight = targetWeightField.getDoubleValue();
                                    } else {
                                        targetWeightField.setError("Your current weight is greater than target weight");
                                        calories = 0;
                                    }

                                }
                            }

                        } else if (goalField.getLabelValue().equalsIgnoreCase(maintainWeightLabel)) {

                            if (weightField.getDoubleValue() == 0) {
                                weightField.setError("Invalid input");
                                calories = 0;
                            } else {
                                weightField.clearError();
                                currentWeight = weightField.getDoubleValue();
                                // Maintain sends a target weight of 0.
                                targetWeight = 0;
                            }

                        } else {
                            // With no recognised goal, both weights are still required, but
                            // neither direction is checked.
                            if (weightField.getDoubleValue() == 0) {
                                weightField.setError("Invalid input");
                                calories = 0;
                            } else {
                                weightField.clearError();
                                currentWeight = weightField.getDoubleValue();
                            }

                            if (targetWeightField.getDoubleValue() == 0) {
                                targetWeightField.setError("Invalid input");
                                calories = 0;
                            } else {
                                targetWeightField.clearError();
                                targetWeight = targetWeightField.getDoubleValue();
                            }

                        }
                    }

                    if (calories == 0) {
                        return;
                    }

                    submitCalorieGoal();

                }

                break;
            case R.id.goBack:

                UiHelper.hideViews(resultLayout);
                UiHelper.showViews(addNewLayout);

                break;
            case R.id.saveToLogs:

                // An empty clientId means no client: the computed value goes back to the caller as
                // the "calories" extra and nothing is posted.
                if (clientId.equals("")) {

                    Intent intent = new Intent();
                    String resultVal = "";

                    // txtDailyCal is cleared for the maintain goal, so resultTxt is the fallback
                    // value in that case.
                    if (!txtDailyCal.getText().toString().trim().equals("")) {
                        resultVal = txtDailyCal.getText().toString();
                    } else {
                        resultVal = resultTxt.getText().toString();
                    }

                    intent.putExtra("calories", resultVal);

                    setResult(Activity.RESULT_OK, intent);

                } else {

                    // break skips finish() here. The screen closes from the success dialog in
                    // onGeneralResponse instead.
                    submitCalorieGoal();

                    break;
                }

                finish();

                break;
            default:
                break;
        }


    }


    /**
     * Posts the goal fields as a form-encoded request for the current client and shows a loading
     * indicator. The result comes back through profileClient, whose listener is this activity.
     */
    public final void submitCalorieGoal() {

        UiHelper.showLoading(this);
        ProfileClient profileClient = new ProfileClient(this);
        profileClient.listener = this;
        String clientId = this.clientId;
        String goalCode = this.goalCode;
        // Numbers are sent as Java double text, for example "70.0", not in the two-decimal display
        // format.
        String startWeight = String.valueOf(currentWeight);
        String targetWeight = String.valueOf(this.targetWeight);
        String dailyCalories = String.valueOf(this.dailyCalories);
        String mealNote = this.mealNote;
        String mealTime = this.mealTime;
        String mealType = this.mealType;
        String mealSource = this.mealSource;
        String mealTag = this.mealTag;
        String weeklyWeightTarget = String.valueOf(weeklyRate);
        // The goal date is read from the label text. It is empty for the maintain goal, which
        // clears that label.
        String goalDate = txtGoalDate.getText().toString();
        // Both trainer ids fall back to "0" when they are not stored in preferences.
        String trainerUserId = TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0");
        String trainerId = TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0");
        ProfileClient.profileApi.addDietGoalCalories(AppConstants.apiKey,
                "application/x-www-form-urlencoded", trainerId, trainerUserId, clientId, goalCode, startWeight,
                targetWeight, dailyCalories, mealNote, mealTime, mealType, mealSource, mealTag,
                weeklyWeightTarget, goalDate).enqueue(new CalorieBudgetCallback(profileClient));

    }

    @Override
    public void onActivityLevelSelected(double value, String caption, double calories) {

        // The factor multiplies the BMR in calculateCalories. The calories argument is not used
        // here. The field shows the caption, and the factor goes in as its edit value.
        activityFactor = value;
        activityField.setLabelValue(caption);
        activityField.setEdtValue("" + value);

    }

    @Override
    public void onItemSelected(String type, String label, String id) {

        if (type.equalsIgnoreCase("goal")) {

            // Choosing a different goal clears the speed label, because the speed options depend
            // on the goal. weeklyRate keeps its old value until a new speed is picked.
            if (!label.equalsIgnoreCase(goalField.getLabelValue())) {
                speedField.setLabelValue("");
            }

            // For goals, id is the code from the goal sheet ("2", "3" or "6"), which is sent as
            // goalCode.
            goalCode = id;
            goalField.setLabelValue(label);

            if (label.equalsIgnoreCase(maintainWeightLabel)) {
                UiHelper.hideViews(speedField);
                UiHelper.hideViews(targetWeightField);
            } else {
                // The speed picker exists only on the calculator screens. The manual screen asks
                // for a target weight but no speed.
                if (screenType.equalsIgnoreCase("calculate") || screenType.equalsIgnoreCase("clientCalculate")) {
                    UiHelper.showViews(speedField);
                    UiHelper.showViews(targetWeightField);
                } else {
                    UiHelper.showViews(targetWeightField);
                    UiHelper.hideViews(speedField);
                }
            }

        } else {

            // Any type other than "goal" is treated as a speed choice.
            if (label.equalsIgnoreCase(maintainWeightLabel)) {
                weeklyRate = 0;
            } else {
                // A speed id is kilograms per week ("0.5" or "1"). A non-numeric id throws
                // NumberFormatException here.
                weeklyRate = Double.parseDouble(id);
            }

            speedField.setLabelValue(label);
        }

    }

    @SuppressLint("SetTextI18n")
    public final void calculateCalories() {

        try {

            // Only the visible height input counts. The hidden one may still hold an older value.
            if (heightField.getVisibility() == View.VISIBLE) {
                heightInches = heightField.getInches() + heightInchesField.getDoubleValue();
            } else
                heightInches = heightCmField.getCmToInches();

            heightCm = heightInches * 2.54;
            currentWeight = weightField.getDoubleValue();
            targetWeight = targetWeightField.getDoubleValue();
            age = ageField.getDoubleValue();

            // If gender is neither "male" nor "female", maintenanceCalories keeps whatever value
            // it had from an earlier run.
            if (gender.equalsIgnoreCase("male")) {

                // BMR with metric weight (kg) and height (cm), scaled by the selected activity
                // factor. activityFactor is 0 until a level is picked, which makes this 0.
                // Example: 70 kg, 172.72 cm, age 30, factor 1.2 gives (66.5 + 962.5 + 863.6 −
                // 203.4) × 1.2 ≈ 2027 kcal.
                maintenanceCalories = ((66.5 + (13.75 * currentWeight) + (5.0 * heightCm) -
                        (6.78 * age)) * activityFactor);

            } else if (gender.equalsIgnoreCase("female")) {

                maintenanceCalories = ((655 + (9.56 * currentWeight) + (1.85 * heightCm) -
                        (4.68 * age)) * activityFactor);

            }

            Logger.logError("Data " + heightInches + " " + heightCm + " " + activityFactor + " " + maintenanceCalories + " " + decimalFormat.format(maintenanceCalories));

            if (goalField.getLabelValue().equalsIgnoreCase(loseWeightLabel)
                    || goalField.getLabelValue().equalsIgnoreCase(gainWeightLabel)) {

                if (goalField.getLabelValue().equalsIgnoreCase(loseWeightLabel)) {

                    weightChange = weightField.getDoubleValue() - targetWeightField.getDoubleValue();

                } else if (goalField.getLabelValue().equalsIgnoreCase(gainWeightLabel)) {

                    weightChange = targetWeightField.getDoubleValue() - weightField.getDoubleValue();

                }

                // weeklyRate must be non-zero here, or daysToGoal becomes infinite and the goal
                // date, day count and daily change below lose their meaning. Example: 5 kg at 0.5
                // kg a week gives 70 days.
                daysToGoal = (weightChange / weeklyRate) * 7;
                weightChangeLbs = (weightChange / 0.45359237);
                // Converts the pound figure to kilocalories at 454 g per pound and 7.7 kcal per
                // gram, which is about 7,700 kcal per kg. Example: 5 kg is 11.02 lb, and 11.02 ×
                // 454 × 7.7 ≈ 38,535 kcal.
                totalCalorieChange = weightChangeLbs * 454 * 7.7;

                // Spreads the total evenly over the goal period. 38,535 kcal over 70 days is about
                // 550 kcal a day, which is then subtracted from or added to maintenance.
                dailyCalorieChange = totalCalorieChange / daysToGoal;
                // Reset so that a goal not matching either branch below leaves 0 rather than a
                // value from an earlier run.
                dailyCalories = 0;

                UiHelper.showViews(goalDetailsLayout);
                UiHelper.hideViews(resultUnitTxt, resultTxt);

                txtWeightGoal.setText(weightChange + " Kg");
                txtWeeklyWeightgoal.setText(weeklyRate + " Kg");

                Calendar c = Calendar.getInstance();
                // Adds the rounded day count to today. Example: 70 days from the current date.
                c.add(Calendar.DATE, (int) Math.round(daysToGoal));

                String goalDateVal = UiHelper.formatDate(c.getTime(), "dd MMM yyyy");

                txtGoalDate.setText(goalDateVal);
                txtGoalDays.setText("" + (int) Math.round(daysToGoal));
                txtTargetWeight.setText(targetWeight + " Kg");
                txtCurrentWeight.setText(currentWeight + " Kg");

                if (goalField.getLabelValue().equalsIgnoreCase(loseWeightLabel)) {
                    dailyCalories = maintenanceCalories - dailyCalorieChange;
                    txtGoalHEader.setText("Weight loss plan");
                    txtWeightGoalL.setText("Total weight loss");
                    txtWeeklyWeightGoalL.setText("Weekly weight loss");
                } else if (goalField.getLabelValue().equalsIgnoreCase(gainWeightLabel)) {
                    dailyCalories = maintenanceCalories + dailyCalorieChange;
                    txtGoalHEader.setText("Weight gain plan");
                    txtWeightGoalL.setText("Total weight gain");
                    txtWeeklyWeightGoalL.setText("Weekly weight gain");
                }

                txtDailyCal.setText(decimalFormat.format(dailyCalories));

            } else if (goalField.getLabelValue().equalsIgnoreCase(maintainWeightLabel)) {

                UiHelper.hideViews(goalDetailsLayout);
                UiHelper.showViews(resultUnitTxt, resultTxt, resultTxtHEader);
                // Clearing these makes saveToLogs and the success dialog fall back to resultTxt,
                // and makes the submitted goal date empty.
                txtDailyCal.setText("");
                txtGoalDate.setText("");
                dailyCalories = maintenanceCalories;

            }

            UiHelper.hideViews(addNewLayout);

            // clientCalculate shows its result in the calories card of the combined layout. The
            // other modes use resultLayout.
            if (screenType.equalsIgnoreCase("clientCalculate")) {

                UiHelper.hideViews(resultLayout);
                UiHelper.showViews(combinedResultLayout, caloriesResultCard);

                caloriesResultTxtHEader.setText("Recommended Daily Calories Intake is");

                caloriesResultTxt.setText(decimalFormat.format(dailyCalories));
                caloriesResultUnitTxt.setText("KCal");

            } else {

                UiHelper.showViews(resultLayout);
                UiHelper.hideViews(combinedResultLayout);

            }

            // resultTxt is always updated, so it can serve as the fallback return value.
            resultTxt.setText(decimalFormat.format(dailyCalories));
            resultUnitTxt.setText("Daily calories target");

            Logger.logError("Data  " + weightChange + " " + daysToGoal + " " + weightChangeLbs + " " + totalCalorieChange + " " + dailyCalorieChange + " " + dailyCalories);

        } catch (Exception e) {
            // Any exception leaves the views showing what they showed before the failed step.
            Logger.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public void onGeneralResponse(BaseResponseDO res) {

        // Closes the loading indicator opened in submitCalorieGoal before the dialog appears.
        UiHelper.dismissProgress(this);

        try {

            UiHelper.showConfirmDialog(this, "Calculated calories have been saved.", "Successful", "Ok", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    dialogInterface.dismiss();

                    // The caller receives the displayed text under "calories", not a number.
                    Intent intent = new Intent();
                    String resultVal = "";

                    if (!txtDailyCal.getText().toString().trim().equals("")) {
                        resultVal = txtDailyCal.getText().toString();
                    } else {
                        resultVal = resultTxt.getText().toString();
                    }

                    intent.putExtra("calories", resultVal);

                    setResult(Activity.RESULT_OK, intent);

                    finish();

                }
            });

        } catch (Exception e) {

            Logger.logError(e.getLocalizedMessage());

        }

    }

    /**
     * Same rules as the back button in onClick. Results are dismissed first, and only the input
     * screen closes the activity.
     */
    @Override
    public void onBackPressed() {

        if (screenType.equalsIgnoreCase("calculate")) {
            if (resultLayout.getVisibility() == View.VISIBLE) {
                UiHelper.hideViews(resultLayout, combinedResultLayout);
                UiHelper.showViews(addNewLayout);
            } else {
                finish();
            }

        } else if (screenType.equalsIgnoreCase("clientCalculate")) {

            if (combinedResultLayout.getVisibility() == View.VISIBLE) {
                UiHelper.hideViews(combinedResultLayout, resultLayout);
                UiHelper.showViews(addNewLayout);
            } else {
                finish();
            }

        } else
            finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AppApplication.liveBuild) {
            // FLAG_SECURE blocks screenshots and screen recording of this window on live builds.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_calorie_goal);

        // Bound before the try, so it is assigned even if a lookup or setup step below throws.
        txtGoalHEader = findViewById(R.id.txtGoalHeader);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            scrollView = findViewById(com.ydl.fitsculpturetrainer.R.id.scrollView);
            addNewLayout = findViewById(R.id.addNewLayout);
            screenHeading = findViewById(R.id.txtScreenHeading);
            genderLayout = findViewById(R.id.genderLayout);
            femaleTick = findViewById(R.id.femaleTick);
            femaleImage = findViewById(R.id.femaleImg);
            maleTick = findViewById(R.id.maleTick);
            maleImage = findViewById(R.id.maleImg);
            femaleCard = findViewById(R.id.femaleBtn);
            maleCard = findViewById(R.id.maleBtn);
            heightField = findViewById(R.id.heightField);
            heightCmField = findViewById(R.id.heightFieldInCm);
            heightInchesField = findViewById(R.id.heightFieldInInches);
            caloriesField = findViewById(R.id.caloriesField);
            weightField = findViewById(R.id.weightField);
            targetWeightField = findViewById(R.id.targetWeightField);
            ageField = findViewById(R.id.ageField);
            activityField = findViewById(R.id.activityField);
            goalField = findViewById(R.id.goalField);
            speedField = findViewById(R.id.speedField);
            calculateButton = findViewById(R.id.btnCalculate);
            resultLayout = findViewById(R.id.resultLayout);
            resultIcon = findViewById(R.id.resultIcon);
            resultTxtHEader = findViewById(R.id.resultTxtHEader);
            resultTxt = findViewById(R.id.resultTxt);
            resultUnitTxt = findViewById(R.id.resultUnitTxt);
            saveToLogsButton = findViewById(R.id.saveToLogs);
            goBackButton = findViewById(R.id.goBack);
            goalDetailsLayout = findViewById(R.id.goalDetailsLayout);
            txtWeeklyWeightGoalL = findViewById(R.id.txtWeeklyWeightGoalL);
            txtWeeklyWeightgoal = findViewById(R.id.txtWeeklyWeightgoal);
            txtWeightGoalL = findViewById(R.id.txtWeightGoalL);
            txtWeightGoal = findViewById(R.id.txtWeightGoal);
            txtGoalDateL = findViewById(R.id.txtGoalDateL);
            txtGoalDate = findViewById(R.id.txtGoalDate);
            txtGoalDaysL = findViewById(R.id.txtGoalDaysL);
            txtGoalDays = findViewById(R.id.txtGoalDays);
            txtTargetWeightL = findViewById(R.id.txtTargetWeightL);
            txtTargetWeight = findViewById(R.id.txtTargetWeight);
            txtDailyCalL = findViewById(R.id.txtDailyCalL);
            txtDailyCal = findViewById(R.id.txtDailyCal);
            txtCurrentWeightL = findViewById(R.id.txtCurrentWeightL);
            txtCurrentWeight = findViewById(R.id.txtCurrentWeight);
            combinedResultLayout = findViewById(R.id.combineResultLayout);
            combineResultTxtHEader = findViewById(R.id.combineResultTxtHEader);

            bmiResultCard = findViewById(R.id.bmiResultCV);
            bmiResultIcon = findViewById(R.id.bmiResultIcon);
            bmiResultTxtHEader = findViewById(R.id.bmiResultTxtHEader);
            bmiResultTxt = findViewById(R.id.bmiResultTxt);
            bmiResultUnitTxt = findViewById(R.id.bmiResultUnitTxt);
            bmiResultUnitTxt1 = findViewById(R.id.bmiResultUnitTxt1);
            bmrResultCard = findViewById(R.id.bmrResultCV);
            bmrResultIcon = findViewById(R.id.bmrResultIcon);
            bmrResultTxtHEader = findViewById(R.id.bmrResultTxtHEader);
            bmrResultTxt = findViewById(R.id.bmrResultTxt);
            bmrResultUnitTxt = findViewById(R.id.bmrResultUnitTxt);
            bmrResultUnitTxt1 = findViewById(R.id.bmrResultUnitTxt1);
            caloriesResultCard = findViewById(R.id.caloriesResultCV);
            caloriesResultIcon = findViewById(R.id.caloriesResultIcon);
            caloriesResultTxtHEader = findViewById(R.id.caloriesResultTxtHEader);
            caloriesResultTxt = findViewById(R.id.caloriesResultTxt);
            caloriesResultUnitTxt = findViewById(R.id.caloriesResultUnitTxt);
            caloriesResultUnitTxt1 = findViewById(R.id.caloriesResultUnitTxt1);
            combinedGoBackButton = findViewById(R.id.combinedGoBack);

            // screenType must be supplied. A null value throws at its first equalsIgnoreCase
            // below, and the catch then ends setup with the listeners left unbound.
            screenType = getIntent().getStringExtra("screenType");
            clientId = getIntent().getStringExtra("clientId");
            // Prefills only non-empty extras. Height goes into the feet field, which is the one
            // shown at start.
            if (getIntent().getStringExtra("weightKg") != null && !getIntent().getStringExtra("weightKg").equalsIgnoreCase("")) {
                weightField.setEdtValue(getIntent().getStringExtra("weightKg"));
            }
            if (getIntent().getStringExtra("height") != null && !getIntent().getStringExtra("height").equalsIgnoreCase("")) {
                heightField.setEdtValue(getIntent().getStringExtra("height"));
            }
            if (getIntent().getStringExtra("age") != null && !getIntent().getStringExtra("age").equalsIgnoreCase("")) {
                ageField.setEdtValue(getIntent().getStringExtra("age"));
            }
            if (getIntent().getStringExtra("gender") != null && !getIntent().getStringExtra("gender").equalsIgnoreCase("")) {
                if (getIntent().getStringExtra("gender").equalsIgnoreCase("female")) {
                    gender = "female";
                    UiHelper.hideViews(maleTick);
                    UiHelper.showViews(femaleTick);
                    femaleCard.setCardElevation(8);
                    maleCard.setCardElevation(0);
                } else {
                    UiHelper.hideViews(femaleTick);
                    UiHelper.showViews(maleTick);
                    maleCard.setCardElevation(8);
                    femaleCard.setCardElevation(0);
                }
            }

            // Normalised after the prefill so that later checks compare against "" rather than
            // null.
            if (clientId == null) {
                clientId = "";
            }

            // Manual mode keeps only the calorie, goal and weight inputs.
            if (screenType.equalsIgnoreCase("manual")) {

                screenHeading.setText("Set Calories target");
                calculateButton.setText("Submit");
                UiHelper.hideViews(genderLayout, heightField, ageField, activityField, speedField);

            } else {

                screenHeading.setText("Calories Calculator");
                calculateButton.setText("Calculate");
                UiHelper.hideViews(caloriesField);

            }

            heightCmField.setChangeBtnTxt("Change to feet");
            heightField.setChangeBtnTxt("Change to cm");
            heightField.setEdtHintTxt("0.0");
            // Height entry starts in feet and inches. The change buttons swap between the two
            // fields.
            UiHelper.hideViews(heightCmField);
            activityField.setupItems();
            activityField.setupListeners();

            backButton.setOnClickListener(this);
            maleCard.setOnClickListener(this);
            femaleCard.setOnClickListener(this);
            calculateButton.setOnClickListener(this);
            saveToLogsButton.setOnClickListener(this);
            goBackButton.setOnClickListener(this);

            if (screenType.equalsIgnoreCase("clientCalculate")) {
                screenHeading.setText("Fitness Tool");
            }

            UiHelper.hideViews(resultLayout, combinedResultLayout);

            heightField.setButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.showViews(heightCmField);
                    UiHelper.hideViews(heightField);
                }
            });

            heightCmField.setButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.hideViews(heightCmField);
                    UiHelper.showViews(heightField);
                }
            });

            activityField.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        Logger.logError(e.getLocalizedMessage());
                    }

                    ActivityLevelSheet.newInstance().show(getSupportFragmentManager(), "DAYS_SHEET");

                }
            });

            goalField.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        Logger.logError(e.getLocalizedMessage());
                    }

                    // The sheet reads its type and items from static fields, so these are set just
                    // before each show.
                    goalValues.clear();
                    goalLabels.clear();

                    goalValues.add("2");
                    goalLabels.add(loseWeightLabel);
                    goalValues.add("3");
                    goalLabels.add(gainWeightLabel);
                    goalValues.add("6");
                    goalLabels.add(maintainWeightLabel);

                    GoalSpeedSheetFragment.selectionType = "goal";
                    GoalSpeedSheetFragment.ids = goalValues;
                    GoalSpeedSheetFragment.names = goalLabels;
                    new GoalSpeedSheetFragment().show(getSupportFragmentManager(), "DAYS_SHEET");

                }
            });

            speedField.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        Logger.logError(e.getLocalizedMessage());
                    }

                    // Speed needs a goal first. For maintain, both lists stay empty.
                    if (!goalField.getLabelValue().equalsIgnoreCase("")) {

                        goalValues.clear();
                        goalLabels.clear();

                        if (goalField.getLabelValue().equalsIgnoreCase(loseWeightLabel)) {

                            goalValues.add("0.5");
                            goalLabels.add("Lose \u00bd kg per week");
                            goalValues.add("1");
                            goalLabels.add("Lose 1 kg per week");

                        } else if (goalField.getLabelValue().equalsIgnoreCase(gainWeightLabel)) {

                            goalValues.add("0.5");
                            goalLabels.add("Gain 1/2 kg per week");
                            goalValues.add("1");
                            goalLabels.add("Gain 1 kg per week");

                        }

                        GoalSpeedSheetFragment.selectionType = "speed";
                        GoalSpeedSheetFragment.ids = goalValues;
                        GoalSpeedSheetFragment.names = goalLabels;
                        new GoalSpeedSheetFragment().show(getSupportFragmentManager(), "DAYS_SHEET");

                    } else {

                        goalField.setError("Select Goal");

                    }

                }
            });

            combinedGoBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            applyViewVisibility();

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }


    }

    /**
     * Runs every check instead of stopping at the first failure, so all field errors show at once.
     * Each field's error is set or cleared to match. Returns false if any check fails.
     */
    public final boolean validateInputs() {

        boolean isValid = true;

        // Each height field is checked only while visible, since only one of them is in use at a
        // time.
        if (heightField.getVisibility() == View.VISIBLE && heightField.getInches() == 0) {
            heightField.setError("Invalid input");
            isValid = false;
        } else {
            heightField.clearError();
        }

        if (heightCmField.getVisibility() == View.VISIBLE && heightCmField.getCmToInches() == 0) {
            heightCmField.setError("Invalid input");
            isValid = false;
        } else {
            heightCmField.clearError();
        }

        if (ageField.getDoubleValue() == 0) {
            ageField.setError("Invalid input");
            isValid = false;
        } else {
            ageField.clearError();
        }

        // Activity and goal are required only while their fields are visible, so manual mode skips
        // them.
        if (activityField.getLabelValue().equals("") && activityField.getVisibility() == View.VISIBLE) {
            activityField.setError("Invalid input");
            isValid = false;
        } else {
            activityField.clearError();
        }

        if (goalField.getLabelValue().equals("") && goalField.getVisibility() == View.VISIBLE) {
            goalField.setError("Invalid input");
            isValid = false;
        } else {
            goalField.clearError();

            if (goalField.getLabelValue().equalsIgnoreCase(loseWeightLabel)) {

                if (weightField.getDoubleValue() == 0) {
                    weightField.setError("Invalid input");
                    isValid = false;
                } else {
                    weightField.clearError();
                    if (targetWeightField.getDoubleValue() == 0) {
                        targetWeightField.setError("Invalid input");
                        isValid = false;
                    } else {
                        targetWeightField.clearError();

                        // A strict comparison rejects equal weights, which keeps weightChange
                        // non-zero in calculateCalories.
                        if (weightField.getDoubleValue() > targetWeightField.getDoubleValue()) {
                            targetWeightField.clearError();

                            // The speed is required only while visible. When given, it keeps
                            // weeklyRate non-zero for the day count.
                            if (speedField.getLabelValue().equals("") && speedField.getVisibility() == View.VISIBLE) {
                                speedField.setError("Invalid input");
                                isValid = false;
                            } else {
                                speedField.clearError();
                            }
                        } else {
                            targetWeightField.setError("Target weight is greater than current weight");
                            isValid = false;
                        }

                    }
                }
            } else if (goalField.getLabelValue().equalsIgnoreCase(gainWeightLabel)) {
                if (weightField.getDoubleValue() == 0) {
                    weightField.setError("Invalid input");
                    isValid = false;
                } else {
                    weightField.clearError();
                    if (targetWeightField.getDoubleValue() == 0) {
                        targetWeightField.setError("Invalid input");
                        isValid = false;
                    } else {
                        targetWeightField.clearError();
                        if (weightField.getDoubleValue() < targetWeightField.getDoubleValue()) {
                            targetWeightField.clearError();

                            if (speedField.getLabelValue().equals("") && speedField.getVisibility() == View.VISIBLE) {
                                speedField.setError("Invalid input");
                                isValid = false;
                            } else {
                                speedField.clearError();
                            }
                        } else {
                            targetWeightField.setError("Current weight is greater than target weight");
                            isValid = false;
                        }

                    }
                }
            } else if (goalField.getLabelValue().equalsIgnoreCase(maintainWeightLabel)) {

                if (weightField.getDoubleValue() == 0) {
                    weightField.setError("Invalid input");
                    isValid = false;
                } else {
                    weightField.clearError();
                }

            } else {

                if (weightField.getDoubleValue() == 0) {
                    weightField.setError("Invalid input");
                    isValid = false;
                } else {
                    weightField.clearError();
                }

                if (targetWeightField.getDoubleValue() == 0) {
                    targetWeightField.setError("Invalid input");
                    isValid = false;
                } else {
                    targetWeightField.clearError();
                }

            }

        }

        if (gender.equals("")) {
            UiHelper.showAlert(this, "Select gender", "Error");
            return true;
        }

        return isValid;
    }

    /**
     * Applies fonts only. The semibold call at the end comes after the regular one for the same
     * result views, so those views end up semibold.
     */
    public final void applyViewVisibility() {

        UiHelper.applyBoldFont(this, screenHeading);
        UiHelper.applySemiboldFont(this, calculateButton, resultTxtHEader, resultTxt, txtGoalDate,
                txtGoalDays, txtWeightGoal, txtWeeklyWeightgoal, txtTargetWeight, txtGoalDays, txtCurrentWeight);
        UiHelper.applyRegularFont(this, txtGoalDateL, txtWeightGoalL, txtWeeklyWeightGoalL, resultUnitTxt,
                txtGoalDaysL, txtTargetWeightL, txtGoalDaysL, txtCurrentWeightL, txtGoalHEader);

        UiHelper.applyRegularFont(this, combinedGoBackButton, bmiResultTxtHEader, bmiResultTxt,
                bmrResultTxtHEader, bmrResultTxt, caloriesResultTxtHEader, caloriesResultTxt);

        UiHelper.applySemiboldFont(this, bmiResultTxtHEader, bmiResultTxt, bmrResultTxtHEader,
                bmrResultTxt, caloriesResultTxtHEader, caloriesResultTxt);

    }


}

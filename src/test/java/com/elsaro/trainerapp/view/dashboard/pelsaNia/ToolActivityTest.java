/*
 * Checks the single tool screen in each of its modes, chosen by the int TOOL_TYPE_EXTRA. The modes
 * are BMI with a category, BMR with a metric height and either gender, and ideal weight. It also
 * covers how empty fields are handled. The helper adds the type to the given extras and runs the
 * activity through setup, so values passed as extras already fill the form.
 */
package com.elsaro.trainerapp.view.dashboard.pelsaNia;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import support.BackendTestRunner;

@RunWith(BackendTestRunner.class)
public class ToolActivityTest {

    private static ToolActivity open(int type, Intent extras) {
        return Robolectric.buildActivity(ToolActivity.class, extras.putExtra(ToolActivity.TOOL_TYPE_EXTRA, type)).setup().get();
    }

    @Test
    public void bmiOfAClientsBodyValuesShowsTheScoreAndCategory() {
        ToolActivity bmi = open(ToolActivity.BMI_TYPE, new Intent().putExtra("weightKg", "70").putExtra("height", "5.75")
                .putExtra("age", "30").putExtra("gender", "male"));
        assertEquals("BMI Calculator", bmi.navBarTitle.getText().toString());
        bmi.calculateBtn.performClick();
        assertEquals(View.VISIBLE, bmi.resultLayout.getVisibility());
        assertEquals("BMI Score is", bmi.resultTxtHeader.getText().toString());
        // 5.75 is read as feet, so 69 inches is 1.7526 m and 70 / 1.7526² rounds to 22.79.
        assertEquals("22.79", bmi.resultTxt.getText().toString());   // 70 kg at 5 ft 9 in
        assertEquals("Normal", bmi.bmiResultUnitTxt.getText().toString());
    }

    @Test
    public void bmrTakesTheHeightInCentimetresAndTheGender() {
        ToolActivity bmr = open(ToolActivity.BMR_TYPE, new Intent());
        bmr.weightField.setEdtValue("70");
        bmr.ageField.setEdtValue("30");
        // The height field starts in feet; the change button switches to a separate centimetre
        // field, which is the one filled next.
        bmr.heightField.changeButton.performClick(); // Change to cm
        bmr.heightInCmField.setEdtValue("175");
        bmr.femaleBtn.performClick();
        bmr.calculateBtn.performClick();
        // Traced: 700 + 1093.75 - 150 - 161 gives 1482.75.
        assertEquals("1482.75", bmr.resultTxt.getText().toString()); // 10 x 70 + 6.25 x 175 - 5 x 30 - 161
        // Going back returns to the form, so the gender can be switched and the same values
        // calculated again.
        bmr.goBackBtn.performClick();
        bmr.maleBtn.performClick();
        bmr.calculateBtn.performClick();
        assertEquals("1648.75", bmr.resultTxt.getText().toString()); // + 5 for a man
    }

    @Test
    public void idealWeightAddsPerInchOverFiveFeet() {
        ToolActivity ideal = open(ToolActivity.IDEAL_WEIGHT_TYPE, new Intent().putExtra("weightKg", "60").putExtra("height", "5.5")
                .putExtra("age", "28").putExtra("gender", "female"));
        assertEquals("Ideal Weight Calculator", ideal.navBarTitle.getText().toString());
        ideal.calculateBtn.performClick();
        // A height of 5.5 is five feet six inches, six inches over five feet.
        assertEquals("59.2", ideal.resultTxt.getText().toString()); // 49 + 6 x 1.7
    }

    @Test
    public void missingValuesAreMarkedAndNothingIsCalculated() {
        // No extras are passed, so weight, age and height are all empty when calculate is pressed.
        ToolActivity bmi = open(ToolActivity.BMI_TYPE, new Intent());
        bmi.calculateBtn.performClick();
        assertEquals(View.VISIBLE, bmi.weightField.errorText.getVisibility());
        assertEquals(View.VISIBLE, bmi.ageField.errorText.getVisibility());
        assertEquals(View.VISIBLE, bmi.heightField.errorText.getVisibility());
        // The form stays on screen and the result stays hidden, so a failed check shows no stale
        // score.
        assertEquals(View.VISIBLE, bmi.addNewLayout.getVisibility());
        assertEquals(View.GONE, bmi.resultLayout.getVisibility());
    }
}

/*
 * Checks the body-tools list opened with a client's weight, height, age and gender. It checks that
 * the list shows four tools in order and that each tap starts the right screen with the right
 * type. It also checks that every started screen carries the client's weight and height forward.
 */
package com.elsaro.trainerapp.view.dashboard.pelsaNia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elsaro.trainerapp.view.dashboard.calculators.CalorieGoalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import support.BackendTestRunner;

@RunWith(BackendTestRunner.class)
public class PelsaNiaListActivityTest {

    @Test
    public void eachToolOpensItsCalculatorWithTheClientsBodyValues() {
        // as a client's profile opens it
        Intent open = new Intent().putExtra("weightKg", "70").putExtra("height", "5.75").putExtra("age", "30").putExtra("gender", "male");
        PelsaNiaListActivity tools = Robolectric.buildActivity(PelsaNiaListActivity.class, open).setup().get();
        // The RecyclerView creates its rows only once it has been measured and laid out; 2000
        // pixels of height leaves room for all four.
        tools.recyclerView.measure(0, 0);
        tools.recyclerView.layout(0, 0, 1000, 2000);
        assertEquals(4, tools.recyclerView.getChildCount());
        String[] titles = {"Body Mass Index (BMI)", "Basal Metabolic Rate (BMR)", "Calorie Intake", "Ideal Weight"};
        // The types mix the int constants that ToolActivity reads with the string that
        // CalorieGoalActivity reads. The instanceof check below picks which screen and which extra
        // to expect.
        Object[] types = {ToolActivity.BMI_TYPE, ToolActivity.BMR_TYPE, "calculate", ToolActivity.IDEAL_WEIGHT_TYPE};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], BackendTestRunner.texts(tools.recyclerView.getChildAt(i)));
            tools.recyclerView.getChildAt(i).performClick();
            // Each click's intent is taken off the queue here, so the next loop pass reads only
            // the intent from its own click.
            Intent tool = shadowOf(tools).getNextStartedActivity();
            if (types[i] instanceof String) {
                assertEquals(CalorieGoalActivity.class.getName(), tool.getComponent().getClassName());
                assertEquals(types[i], tool.getStringExtra("screenType"));
            } else {
                assertEquals(ToolActivity.class.getName(), tool.getComponent().getClassName());
                assertEquals(types[i], tool.getIntExtra(ToolActivity.TOOL_TYPE_EXTRA, 0));
            }
            assertEquals("70", tool.getStringExtra("weightKg"));
            assertEquals("5.75", tool.getStringExtra("height"));
        }
    }
}

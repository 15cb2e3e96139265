/*
 * Opens ArcWebViewActivity for a tapped calculator card. The card's tag gives the position, which
 * selects the body from AppConstants.calculatorBodies, and isCalculator is sent as the string "1",
 * not a boolean.
 */
package app.fitness.calculator;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.general.ArcWebViewActivity;

import app.common.AppConstants;

public class CalculatorItemClickListener implements View.OnClickListener {
    public final CalculatorAdapter adapter;

    public CalculatorItemClickListener(CalculatorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The cast needs the Integer tag set in CalculatorAdapter.onBindViewHolder; a view without
        // it throws here.
        int position = (int) view.getTag();
        Intent intent = new Intent(adapter.context, ArcWebViewActivity.class);
        intent.putExtra("body", AppConstants.calculatorBodies[position]);
        intent.putExtra("isCalculator", "1");
        adapter.context.startActivity(intent);
    }
}

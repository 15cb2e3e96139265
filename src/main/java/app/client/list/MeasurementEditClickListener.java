/*
 * Opens ClientAddMeasurementActivity in edit mode for the tapped measurement. The row index comes
 * from the clicked view's Integer tag. The intent carries the adapter's clientId and clientName,
 * the measurement at that index as "measurementData", and "mode" set to "editMeasurement".
 */
package app.client.list;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.clients.ClientAddMeasurementActivity;

public class MeasurementEditClickListener implements View.OnClickListener {
    public final MeasurementListAdapter adapter;

    public MeasurementEditClickListener(MeasurementListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        adapter.intent = new Intent(adapter.context, ClientAddMeasurementActivity.class);
        adapter.intent.putExtra("clientId", adapter.clientId);
        adapter.intent.putExtra("clientName", adapter.clientName);
        adapter.intent.putExtra("measurementData", adapter.measurements.get(position));
        adapter.intent.putExtra("mode", "editMeasurement");
        adapter.context.startActivity(adapter.intent);
    }
}

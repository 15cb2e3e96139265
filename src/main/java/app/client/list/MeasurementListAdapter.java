/*
 * Binds one row per measurement record of a client. Each row gets its date and weight, plus a
 * details text built from the other fields, where missing values show as a dash. The details are
 * visible only on the row whose position equals expandedPosition. Row, edit and delete taps go to
 * listener objects that receive this adapter; the row and delete listeners also receive the
 * holder.
 */
package app.client.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.clients.ClientsShowMeasurementDO;
import com.ydl.fitsculpturetrainer.R;

import java.util.ArrayList;

import app.common.ActionCallback;
import app.common.Logger;

/**
 * The client's measurement log. A row shows its date and weight; a tap expands the other values.
 * nameText holds the measurement id, which the delete click hands to the screen.
 */
public class MeasurementListAdapter extends RecyclerView.Adapter<MeasurementListAdapter.MeasurementViewHolder> {
    public Context context;
    public ArrayList<ClientsShowMeasurementDO.ClientMeasurements> measurements;
    public String clientId, clientName, clientType;
    public ActionCallback actionListener;
    /**
     * Compared with each bound position in onBindViewHolder; a row shows its details only when the
     * two are equal.
     */
    public int expandedPosition = 999999999;
    public Intent intent;

    public MeasurementListAdapter(Context context, ArrayList<ClientsShowMeasurementDO.ClientMeasurements> measurements, String clientId,
                                  String clientName, String clientType, ActionCallback actionListener) {
        this.context = context;
        this.measurements = measurements;
        this.clientId = clientId;
        this.clientName = clientName;
        this.clientType = clientType;
        this.actionListener = actionListener;
    }

    @NonNull
    @Override
    public MeasurementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.client_show_measurement_list, parent, false);
        return new MeasurementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MeasurementViewHolder holder, int position) {
        try {
            ClientsShowMeasurementDO.ClientMeasurements m = measurements.get(position);
            holder.nameText.setText(m.measurementId);
            holder.dateText.setText(m.recordDate);
            holder.weightText.setText("Weight: " + value(m.weightKG) + " kg");
            // When there is a unit, it follows each of chest, waist and hips after a space, as in
            // 34 cm. With no unit the numbers stand alone, as in 34.
            String unit = m.measureUnit == null ? "" : " " + m.measureUnit;
            holder.detailsText.setText("Recorded by: " + value(m.recordedBy)
                    + "\nHeight: " + value(m.heightFeet) + " ft " + value(m.heightInch) + " in"
                    + "\nBMI: " + value(m.bMI) + "   BMR: " + value(m.bMR)
                    + "\nBody fat: " + value(m.bodyFat) + "   Visceral fat: " + value(m.visceralFat)
                    + "\nHeart rate: " + value(m.heartRate) + "   Blood pressure: " + value(m.bloodPressure)
                    + "\nChest: " + value(m.chest) + unit + "   Waist: " + value(m.waist) + unit + "   Hips: " + value(m.hips) + unit
                    + "\nNote: " + value(m.deviationNote));
            // Set on every bind, not only when expanding, because a recycled holder could still be
            // open from another row.
            holder.detailsView.setVisibility(position == expandedPosition ? View.VISIBLE : View.GONE);
            // The tags carry the bound position to the listeners. They are reset at each bind, so
            // a recycled view never keeps an old position.
            holder.mainContainer.setTag(position);
            holder.editButton.setTag(position);
            holder.mainContainer.setOnClickListener(new MeasurementToggleClickListener(this, holder));
            holder.editButton.setOnClickListener(new MeasurementEditClickListener(this));
            holder.deleteButton.setOnClickListener(new MeasurementDeleteClickListener(this, holder));
        } catch (Exception e) {
            // Any failure while binding is only logged, and the row keeps its earlier texts and
            // listeners.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Null, empty or blank text becomes a dash: null or three spaces give -, while 72 stays 72.
     * Other text is returned untrimmed.
     */
    public static String value(String text) {
        return text == null || text.trim().equals("") ? "-" : text;
    }

    @Override
    public int getItemCount() {
        return measurements.size();
    }

    public class MeasurementViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mainContainer, detailsView;
        public TextView nameText, dateText, weightText, detailsText;
        public ImageView editButton, deleteButton;

        public MeasurementViewHolder(View view) {
            super(view);
            mainContainer = view.findViewById(R.id.mainContainer);
            nameText = view.findViewById(R.id.txtMeasurementId);
            dateText = view.findViewById(R.id.txtRecordDate);
            weightText = view.findViewById(R.id.txtWeight);
            detailsView = view.findViewById(R.id.detailsLayout);
            detailsText = view.findViewById(R.id.txtDetails);
            editButton = view.findViewById(R.id.imgEdit);
            deleteButton = view.findViewById(R.id.imgDelete);
        }
    }
}

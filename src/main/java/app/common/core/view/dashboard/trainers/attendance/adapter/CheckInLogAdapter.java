/*
 * Binds one row per attendance log of the trainer. Each row shows its check-in line and either its
 * check-out line or a note that there is none.
 */
package app.common.core.view.dashboard.trainers.attendance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.trainer.TrainerCheckInDO;
import com.ydl.fitsculpturetrainer.R;

import java.util.List;

import app.common.Logger;

/**
 * The trainer's own check-ins: one row per attendance log with its check-in and check-out.
 */
public class CheckInLogAdapter extends RecyclerView.Adapter<CheckInLogAdapter.LogViewHolder> {
    public Context context;
    public List<TrainerCheckInDO.TrainerAttendanceLog> logs;

    public CheckInLogAdapter(Context context, List<TrainerCheckInDO.TrainerAttendanceLog> logs) {
        this.context = context;
        this.logs = logs;
    }

    @NonNull
    @Override
    public LogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.check_in_list_item, parent, false);
        return new LogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LogViewHolder holder, int position) {
        try {
            TrainerCheckInDO.TrainerAttendanceLog log = logs.get(position);
            // A null check-in time becomes an empty string, so the line ends with the date and a
            // space.
            holder.checkInText.setText("Check-in: " + log.getCheckInDate() + " " + (log.getCheckInTime() == null ? "" : log.getCheckInTime()));
            // A null or blank check-out date is shown as Not checked out. Otherwise a null
            // check-out time drops out the same way as on the check-in line.
            holder.checkOutText.setText(log.getCheckOutDate() == null || log.getCheckOutDate().trim().equals("")
                    ? "Not checked out" : "Check-out: " + log.getCheckOutDate() + " " + (log.getCheckOutTime() == null ? "" : log.getCheckOutTime()));
        } catch (Exception e) {
            // Binding failures are only logged, so a bad log leaves the row with the texts it had
            // before.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    public class LogViewHolder extends RecyclerView.ViewHolder {
        public TextView checkInText, checkOutText;

        public LogViewHolder(View view) {
            super(view);
            checkInText = view.findViewById(R.id.txtCheckIn);
            checkOutText = view.findViewById(R.id.txtCheckOut);
        }
    }
}

/*
 * Binds a title, a record time and a status word for each session, with no click handling. A null
 * list gives zero rows instead of a crash. An exception while binding one row is logged, so the
 * other rows still bind.
 */
package app.subscriptions.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.clients.personalTraining.PtSubscriptionSessionListDO;
import com.ydl.fitsculpturetrainer.R;

import java.util.List;

import app.common.Logger;

/**
 * The recorded or no-show sessions of one PT subscription.
 */
public class PtSessionAdapter extends RecyclerView.Adapter<PtSessionAdapter.SessionViewHolder> {
    public Context context;
    public List<PtSubscriptionSessionListDO.PTSession> sessions;

    /**
     * The list is kept as given, so later changes to it appear only once the adapter is notified.
     */
    public PtSessionAdapter(Context context, List<PtSubscriptionSessionListDO.PTSession> sessions) {
        this.context = context;
        this.sessions = sessions;
    }

    @NonNull
    @Override
    public SessionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ptsession_recorded_log_list_raw, parent, false);
        return new SessionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SessionViewHolder holder, int position) {
        try {
            PtSubscriptionSessionListDO.PTSession session = sessions.get(position);
            holder.titleText.setText(session.getTitle());
            holder.timeText.setText(session.getRecordTime());
            // Only the exact string "1" means a no-show; null, "0", "true" or anything else shows
            // Recorded. Putting the literal first keeps a null flag from throwing.
            holder.statusText.setText("1".equals(session.getIsNoShow()) ? "No show" : "Recorded");
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return sessions == null ? 0 : sessions.size();
    }

    public class SessionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, timeText, statusText;

        public SessionViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txtSessionTitle);
            timeText = view.findViewById(R.id.txtRecordTime);
            statusText = view.findViewById(R.id.txtSessionStatus);
        }
    }
}

/*
 * Binds a client's session history entries to RecyclerView rows, each showing the session id, its
 * time and a total session count, with a delete icon. Taps on that icon go through
 * SessionLogDeleteListener, which reports the displayed id with a "delete" action to the
 * ActionCallback passed in here.
 */
package app.ui.clientsessions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.clients.ClientSessionListDO;

import java.util.ArrayList;

import app.common.ActionCallback;
import app.common.Logger;

/**
 * Adapter to display session history of client.
 */

public class SessionLogAdapter extends RecyclerView.Adapter<SessionLogAdapter.SessionLogViewHolder> {

    public Context context;
    public ArrayList<ClientSessionListDO.SessionLogID> sessionLogs;
    public ActionCallback actionListener;

    public SessionLogAdapter(Context context, ArrayList<ClientSessionListDO.SessionLogID> sessionLogs, ActionCallback actionListener) {
        this.context = context;
        this.sessionLogs = sessionLogs;
        this.actionListener = actionListener;
    }


    @Override
    public SessionLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.client_create_session_list_raw, parent, false);
        return new SessionLogAdapter.SessionLogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SessionLogViewHolder holder, int position) {
        try {
            // This id text is what the delete listener sends when the row's icon is tapped.
            holder.sessionId.setText(sessionLogs.get(position).getSessionId());
            holder.sessionDate.setText(sessionLogs.get(position).getSessionTime());
            // A total of 5 shows as "Total Session : 5"; the count is joined by plain string
            // concatenation.
            holder.sessionCount.setText("Total Session : " + sessionLogs.get(position).getTotalSessionCount());
            // Replaces any listener left from an earlier bind of this reused holder.
            holder.deleteImage.setOnClickListener(new SessionLogDeleteListener(this, holder));
        } catch (Exception e) {
            // Errors while binding are logged, not rethrown, so a failing row stays partly filled.
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return sessionLogs.size();
    }

    public class SessionLogViewHolder extends RecyclerView.ViewHolder {
        public TextView sessionDate, sessionCount, sessionId;
        public ImageView deleteImage;

        public SessionLogViewHolder(@NonNull View itemView) {
            super(itemView);
            sessionDate = itemView.findViewById(R.id.txtSessionDate);
            deleteImage = itemView.findViewById(R.id.imgDelete);
            sessionId = itemView.findViewById(R.id.txtSessionId);
            sessionCount = itemView.findViewById(R.id.txtNoOfSession);
        }
    }
}

/*
 * Lists session requests and, for each one still pending, shows Accept and Reject buttons. Their
 * taps go to the ActionCallback with the tapped view, the session id and the decision string. The
 * adapter itself does not change the request or the row, so a row stays pending until the caller
 * changes the data and rebinds.
 */
package app.subscriptions.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.clients.personalTraining.RequestSessionListDO;
import com.ydl.fitsculpturetrainer.R;

import java.util.List;

import app.common.ActionCallback;
import app.common.Logger;

/**
 * A client's pending PT session requests. Accept and Reject hand the request id and
 * "ACCEPTED"/"REJECTED" to the listener; answered requests show their status instead.
 */
public class SessionRequestAdapter extends RecyclerView.Adapter<SessionRequestAdapter.RequestViewHolder> {
    public Context context;
    public List<RequestSessionListDO.PTRequest> requests;
    /**
     * This callback receives every Accept and Reject tap, and it must be set because the click
     * handlers call it without a null check.
     */
    public ActionCallback actionListener;

    public SessionRequestAdapter(Context context, List<RequestSessionListDO.PTRequest> requests, ActionCallback actionListener) {
        this.context = context;
        this.requests = requests;
        this.actionListener = actionListener;
    }

    @NonNull
    @Override
    public RequestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ptsession_request_log_list_raw, parent, false);
        return new RequestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RequestViewHolder holder, int position) {
        try {
            final RequestSessionListDO.PTRequest request = requests.get(position);
            holder.titleText.setText(request.getTitle());
            holder.timeText.setText(request.getRequestTime());
            // A request counts as pending when its status is null, blank, or PENDING or PD in any
            // letter case. For example, "pd" shows Pending with both buttons, while "Accepted" is
            // shown as it is, with both buttons hidden.
            boolean pending = request.getRequestStatus() == null || request.getRequestStatus().trim().equals("")
                    || request.getRequestStatus().equalsIgnoreCase("PENDING") || request.getRequestStatus().equalsIgnoreCase("PD");
            holder.statusText.setText(pending ? "Pending" : request.getRequestStatus());
            // Both visibility calls run on every bind because holders are recycled: a row that
            // once showed buttons must hide them for an answered request.
            holder.acceptButton.setVisibility(pending ? View.VISIBLE : View.GONE);
            holder.rejectButton.setVisibility(pending ? View.VISIBLE : View.GONE);
            // Listeners are set even when the buttons are gone; a gone button cannot be tapped, so
            // answered rows send nothing.
            holder.acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each bind replaces this listener, so a recycled row reports the request it
                    // currently shows.
                    actionListener.onItemAction(v, request.getSessionId(), "ACCEPTED");
                }
            });
            holder.rejectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onItemAction(v, request.getSessionId(), "REJECTED");
                }
            });
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    public class RequestViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, timeText, statusText;
        public Button acceptButton, rejectButton;

        public RequestViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txtSessionTitle);
            timeText = view.findViewById(R.id.txtRequestTime);
            statusText = view.findViewById(R.id.txtRequestStatus);
            acceptButton = view.findViewById(R.id.btnAccept);
            rejectButton = view.findViewById(R.id.btnReject);
        }
    }
}

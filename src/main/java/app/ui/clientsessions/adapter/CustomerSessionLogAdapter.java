/*
 * Binds a list of customer session logs to RecyclerView rows, showing each log's id and time, plus
 * its category and feedback only when they are non-empty. Each bound row gets a new
 * CustomerSessionDeleteListener, which reads the row's id text and reports a "delete" action
 * through the ActionCallback kept here. The caller's list is kept by reference, so the adapter
 * must be notified after that list changes.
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
import app.common.UiHelper;

/**
 * Adapter to display client session list in recyclerview.
 */

public class CustomerSessionLogAdapter extends RecyclerView.Adapter<CustomerSessionLogAdapter.CustomerSessionViewHolder> {
    public Context context;
    public ArrayList<ClientSessionListDO.CustomerSessionLogList> sessionLogs;
    public ActionCallback actionListener;

    public CustomerSessionLogAdapter(Context context, ArrayList<ClientSessionListDO.CustomerSessionLogList> sessionLogs, ActionCallback actionListener) {
        this.context = context;
        this.sessionLogs = sessionLogs;
        this.actionListener = actionListener;
    }

    @Override
    public CustomerSessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.client_session_list_raw, parent, false);
        return new CustomerSessionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerSessionViewHolder holder, int position) {
        try {
            // This id text is the value the delete listener later sends, so changing how it is
            // shown changes the id reported.
            holder.sessionId.setText(sessionLogs.get(position).getSessionLogId());
            holder.sessionTime.setText(sessionLogs.get(position).getSessionTime());
            // A blank category removes the view from the layout; a null name would throw here and
            // skip the rest of this bind through the catch below.
            if (sessionLogs.get(position).getCategoryName().equalsIgnoreCase("")) {
                holder.category.setVisibility(View.GONE);
            } else {
                // Both branches set visibility because holders are reused; without this call a row
                // that once hid its category would stay hidden.
                holder.category.setVisibility(View.VISIBLE);
                holder.category.setText(sessionLogs.get(position).getCategoryName());
            }
            if (sessionLogs.get(position).getFeedback().equalsIgnoreCase("")) {
                // Feedback follows the same rule as category: empty hides the view, anything else
                // shows it with the text.
                holder.feedback.setVisibility(View.GONE);
            } else {
                holder.feedback.setVisibility(View.VISIBLE);
                holder.feedback.setText(sessionLogs.get(position).getFeedback());
            }
            holder.deleteImage.setOnClickListener(new CustomerSessionDeleteListener(this, holder));
        } catch (Exception e) {
            // Any binding error is only logged, leaving the row with whatever was set before the
            // failure.
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return sessionLogs.size();
    }

    public class CustomerSessionViewHolder extends RecyclerView.ViewHolder {
        public TextView sessionId, sessionTime, feedback, category;
        public ImageView deleteImage;

        public CustomerSessionViewHolder(@NonNull View itemView) {
            super(itemView);
            sessionId = itemView.findViewById(R.id.txtSessionId);
            sessionTime = itemView.findViewById(R.id.txtSessionTime);
            feedback = itemView.findViewById(R.id.txtSessionDesc);
            category = itemView.findViewById(R.id.txtCategory);
            deleteImage = itemView.findViewById(R.id.imgDelete);
            UiHelper.applyBoldFont(context);
        }
    }
}

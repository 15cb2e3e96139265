/*
 * Shows reminders in a RecyclerView, one reminder_measurement_list_raw row per
 * ReminderListDO.ReminderList entry, each displaying the reminder's date-time text and a delete
 * icon. Binding gives the icon a ReminderDeleteClickListener holding this adapter and the row
 * position. On a tap, that listener passes the reminder id to actionListener. The adapter itself
 * never changes reminders.
 */
package app.client.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.clients.ReminderListDO;

import app.common.ActionCallback;
import app.common.Logger;
import app.common.UiHelper;

import java.util.List;

public class ReminderListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ReminderListDO.ReminderList> reminders;

    public ActionCallback actionListener;

    /**
     * Keeps the caller's list reference. After entries are removed from it, the RecyclerView must
     * be notified so that positions and the item count match.
     */
    public ReminderListAdapter(Context context, List<ReminderListDO.ReminderList> reminderList, ActionCallback actionListener) {
        this.context = context;
        this.reminders = reminderList;
        this.actionListener = actionListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.reminder_measurement_list_raw, parent, false);
        return new ReminderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ReminderViewHolder reminderViewHolder = (ReminderViewHolder) holder;
        // A failure during binding, e.g. a null entry, is logged, and the row keeps the text and
        // listener from its previous binding.
        try {

            reminderViewHolder.timeTitle.setText(reminders.get(position).getReminderDateTime());
            // The listener captures position when the row is bound. For a tap to name the
            // displayed entry, rows must be rebound after reminders changes.
            reminderViewHolder.deleteButton.setOnClickListener(new ReminderDeleteClickListener(ReminderListAdapter.this,position));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }


    @Override
    public int getItemCount() {
        return reminders.size();
    }

    public class ReminderViewHolder extends RecyclerView.ViewHolder {
        public TextView  timeTitle;
        public ImageView deleteButton;

        public ReminderViewHolder(View view) {
            super(view);
            timeTitle = view.findViewById(R.id.txtReminderTimeTitle);
            deleteButton = view.findViewById(R.id.imgDelete);

            UiHelper.applyBoldFont(context, new View[]{});
        }
    }
}

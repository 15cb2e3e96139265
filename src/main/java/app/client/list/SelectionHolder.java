/*
 * Lists a client's earlier medical-history records, one row each, showing its record date, its
 * conditions text and its notes as the item gives them.
 */
package app.client.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.clients.MedicalHistoryListDO;
import com.ydl.fitsculpturetrainer.R;

import java.util.List;

import app.common.Logger;

/**
 * The client's past medical-history entries: date, conditions and note.
 */
public class SelectionHolder extends RecyclerView.Adapter<SelectionHolder.HistoryViewHolder> {
    public Context context;
    public List<MedicalHistoryListDO> items;
    public String customerId;
    public Listener listener;

    public interface Listener {
    }

    public SelectionHolder(Context context, List<MedicalHistoryListDO> items, String customerId, Listener listener) {
        this.context = context;
        this.items = items;
        this.customerId = customerId;
        this.listener = listener;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.medical_history_list_item, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        try {
            // Each text is set from the item unchanged, so formatting such as the date layout or
            // how the conditions are joined comes from the item.
            MedicalHistoryListDO item = items.get(position);
            holder.dateText.setText(item.getRecordDate());
            holder.pointersText.setText(item.getPointers());
            holder.notesText.setText(item.getNotes());
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list size on every call, so the list must not be null; an empty list shows no
        // rows.
        return items.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText, pointersText, notesText;

        public HistoryViewHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.txtRecordDate);
            pointersText = view.findViewById(R.id.txtPointers);
            notesText = view.findViewById(R.id.txtNotes);
        }
    }
}

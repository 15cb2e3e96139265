/*
 * Shows medical-condition pointers as check boxes whose state lives in the selectedIds list handed
 * in, not on the pointers. Binding checks a box when its pointer id is in that list. A change
 * edits the list in place, so the caller's list sees it too. When the host is
 * AddMedicalHistoryActivity, the change also rewrites that screen's string.
 */
package app.client.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.clients.profile.MedicalHistoryDO;
import com.elsaro.trainerapp.view.dashboard.clients.AddMedicalHistoryActivity;
import com.ydl.fitsculpturetrainer.R;

import java.util.List;

import app.common.Logger;

/**
 * The medical-condition pointers as check boxes. selectedIds is the list of checked pointer ids;
 * each change is written back, comma-joined, to the screen's selectedIds, which the submit sends.
 */
public class MedicalHistoryAdapter extends RecyclerView.Adapter<MedicalHistoryAdapter.PointerViewHolder> {
    public Context context;
    public List<MedicalHistoryDO.MedicalHistoryPointer> pointers;
    /**
     * Shared with the caller and changed in place by the check listeners.
     */
    public List<String> selectedIds;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
    }

    public MedicalHistoryAdapter(Context context, List<MedicalHistoryDO.MedicalHistoryPointer> pointers, List<String> selectedIds, OnItemClickListener listener) {
        this.context = context;
        this.pointers = pointers;
        this.selectedIds = selectedIds;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PointerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.medical_history_pointers_list_item, parent, false);
        return new PointerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PointerViewHolder holder, int position) {
        try {
            final MedicalHistoryDO.MedicalHistoryPointer pointer = pointers.get(position);
            // Detached before setChecked so that a recycled holder's old listener does not fire
            // for the new pointer and change the list.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setText(pointer.getTitle());
            holder.checkBox.setChecked(selectedIds.contains(pointer.getId()));
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    // Removing first means a check never adds a second copy of an id that is
                    // already there, and an uncheck removes one copy.
                    selectedIds.remove(pointer.getId());
                    if (checked) selectedIds.add(pointer.getId());
                    // The join follows list order, so checking ids 3 then 7 gives 3,7, and an
                    // empty list gives an empty string.
                    if (context instanceof AddMedicalHistoryActivity)
                        ((AddMedicalHistoryActivity) context).selectedIds = TextUtils.join(",", selectedIds);
                }
            });
        } catch (Exception e) {
            // A failing bind is only logged.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return pointers.size();
    }

    public class PointerViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;

        public PointerViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.chkPointer);
        }
    }
}

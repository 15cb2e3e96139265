/*
 * Lists body parts as check-box rows and keeps the picked ids in selectedIds, which each bind
 * reads so a recycled row shows its own state. Tapping either the check box or the whole row goes
 * through toggle. toggle updates selectedIds, then rebuilds the id and name strings in bodyParts
 * order, not tap order, before calling back.
 */
package app.workout.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.workout.BaseWorkoutDO;
import com.ydl.fitsculpturetrainer.R;

import java.util.ArrayList;
import java.util.List;

import app.common.ActionCallback;
import app.common.Logger;
import app.common.UiHelper;

/**
 * Body parts to train, each with a check box. Every tap hands the picked ids and names, comma
 * separated in list order, to the callback.
 */
public class BodyPartAdapter extends RecyclerView.Adapter<BodyPartAdapter.BodyPartHolder> {

    public List<BaseWorkoutDO.BodyPart> bodyParts;
    public Context context;
    public String clientId;
    public ActionCallback callback;
    public boolean makeSilentCall;
    /**
     * toggle adds an id only if it is absent, so ids are never duplicated. A caller can fill this
     * list before binding to show preset picks.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();

    public BodyPartAdapter(List<BaseWorkoutDO.BodyPart> bodyParts, Context context, String clientId, ActionCallback callback, boolean makeSilentCall) {
        this.bodyParts = bodyParts;
        this.context = context;
        this.clientId = clientId;
        this.callback = callback;
        this.makeSilentCall = makeSilentCall;
    }

    public class BodyPartHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView bodyPartImage;
        public CheckBox bodyPartCheck;

        public BodyPartHolder(View view) {
            super(view);
            container = view.findViewById(R.id.mainContainer);
            bodyPartImage = view.findViewById(R.id.bodyPartImage);
            bodyPartCheck = view.findViewById(R.id.bodyPartCheck);
        }
    }

    @Override
    public BodyPartHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BodyPartHolder(LayoutInflater.from(context).inflate(R.layout.body_part_wo_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BodyPartHolder holder, int position) {
        try {
            BaseWorkoutDO.BodyPart bodyPart = bodyParts.get(position);
            holder.bodyPartCheck.setText(bodyPart.getName());
            // The check state is set on every bind from selectedIds, not kept in the view, because
            // holders are reused for other positions.
            holder.bodyPartCheck.setChecked(selectedIds.contains(bodyPart.getId()));
            // With no image the drawable is cleared, so a reused row does not keep another part's
            // picture.
            if (bodyPart.getImage() != null && !bodyPart.getImage().equals("")) {
                UiHelper.loadRoundedImage(context, holder.bodyPartImage, bodyPart.getImage());
            } else {
                holder.bodyPartImage.setImageDrawable(null);
            }
            // A check box flips its own state before onClick runs, so toggle reads the new state.
            holder.bodyPartCheck.setOnClickListener(v -> toggle(bodyPart, holder.bodyPartCheck));
            holder.container.setOnClickListener(v -> {
                // A row tap does not touch the check box, so it is flipped here first to give
                // toggle the same state a direct tap would.
                holder.bodyPartCheck.setChecked(!holder.bodyPartCheck.isChecked());
                toggle(bodyPart, holder.bodyPartCheck);
            });
        } catch (Exception e) {
            // Binding stops at the first failure and leaves the row partly filled.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public final void toggle(BaseWorkoutDO.BodyPart bodyPart, View checkView) {
        if (((CheckBox) checkView).isChecked()) {
            if (!selectedIds.contains(bodyPart.getId())) selectedIds.add(bodyPart.getId());
        } else {
            // remove(Object) drops the matching id and does nothing if it is absent.
            selectedIds.remove(bodyPart.getId());
        }
        // With parts A(1), B(2), C(3), tapping C then A gives ids "1,3" and names "A, C": ids are
        // joined by "," and names by ", ".
        StringBuilder ids = new StringBuilder(), names = new StringBuilder();
        for (BaseWorkoutDO.BodyPart part : bodyParts) {
            if (selectedIds.contains(part.getId())) {
                ids.append(ids.length() > 0 ? "," : "").append(part.getId());
                names.append(names.length() > 0 ? ", " : "").append(part.getName());
            }
        }
        // When nothing is picked, both strings reach the callback empty.
        callback.onItemAction(checkView, ids.toString(), names.toString());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return bodyParts == null ? 0 : bodyParts.size();
    }
}

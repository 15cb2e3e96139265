/*
 * Binds a list of fitness centers to rows showing a payload text, the center name, a logo and an
 * optional notification count, and attaches a GymClickListener to each row. The adapter exposes
 * its context, list and an intent field as public state that GymClickListener reads and writes at
 * tap time. Any exception during a bind is logged, and the rest of that row's steps are skipped.
 */
package app.trainer.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.TrainerGymsDO;

import java.util.List;

import app.common.Logger;
import app.common.UiHelper;

public class GymsAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Holds the intent built by GymClickListener on each tap.
     */
    public Intent intent;
    /**
     * Backing list: getItemCount returns its size and each position indexes it directly, so it
     * must be non-null before the adapter is attached.
     */
    public List < TrainerGymsDO.FitnessCenterList > fitnessCenters;

    public GymsAdapter(Context context, List < TrainerGymsDO.FitnessCenterList > fitnessCenters) {
        this.context = context;
        this.fitnessCenters = fitnessCenters;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.trainer_gym_lists_raw, parent, false);
        return new GymViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GymViewHolder viewHolder = (GymViewHolder) holder;
        try {

            //Setting gym details
            viewHolder.payloadText.setText(fitnessCenters.get(position).getPayload());
            viewHolder.gymName.setText(fitnessCenters.get(position).getFitnessCenterName());

            //Setting notification count
            if (fitnessCenters.get(position).getNotifCount() != null && !fitnessCenters.get(position).getNotifCount().equals("") && !fitnessCenters.get(position).getNotifCount().equals("0")) {
                UiHelper.showViews(viewHolder.notifCountText);
                int notifCount = Integer.parseInt(fitnessCenters.get(position).getNotifCount());
                String extensionString = "";
                if (notifCount > 1) {
                    extensionString="";
                }
                viewHolder.notifCountText.setText(notifCount + " new notification"+extensionString);
            } else {
                UiHelper.hideViews(viewHolder.notifCountText);
            }

            //Loading gym picture
            UiHelper.loadImage(context, viewHolder.gymLogo, fitnessCenters.get(position).getFitnessCenterLogo());

            //On click of gym
            viewHolder.rowLayout.setOnClickListener(new GymClickListener(this, viewHolder, position));

        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }


    @Override
    public int getItemCount() {
        return fitnessCenters.size();
    }

    /**
     * Non-static inner class, so its constructor can use the adapter's context when applying
     * fonts.
     */
    public class GymViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rowLayout;
        public ImageView gymLogo;
        public TextView payloadText, gymName, notifCountText;

        public GymViewHolder(View row) {
            super(row);
            rowLayout = row.findViewById(R.id.linearTrainerGymList);
            payloadText = row.findViewById(R.id.txtTrainerGymPayload);
            gymLogo = row.findViewById(R.id.imgGymProfilePic);
            gymName = row.findViewById(R.id.txtGymName);
            notifCountText = row.findViewById(R.id.txtNotifCount);

            UiHelper.applyBoldFont(context, new View[]{});
            UiHelper.applyRegularFont(context, notifCountText);
        }

    }
}

/*
 * RecyclerView adapter that shows each appointment as a card. onBindViewHolder fills the texts,
 * colours the card by status, and shows or hides the client, comment, checklist, video and
 * reschedule views. It also stores the item's position as the tag of each clickable view, so the
 * click-listener classes can find the appointment in the appointments list. Edit and change clicks
 * both go through openEditAppointment, which starts AddAppointmentActivity for result. Checklist,
 * delete and video clicks go to the AppointmentActionListener supplied by the host. The
 * showStatusDialog field is set by the clicked listener just before openEditAppointment reads it.
 */
package app.ui.appointments.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.common.Logger;
import app.common.UiHelper;
import app.util.EditTextHelper;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.appointments.AppointmentsListDO.Appointment;
import com.elsaro.trainerapp.model.trainer.appointments.AppointmentsListDO.Appointment.LiveSessionClientListDO;
import com.elsaro.trainerapp.view.dashboard.trainers.appointments.AddAppointmentActivity;

import java.util.ArrayList;
import java.util.Date;

public class AppointmentsAdapter extends RecyclerView.Adapter {

    /**
     * Used to load colours and start activities. openEditAppointment casts it to Activity, so it
     * must be an Activity context.
     */
    public Context context;
    public ArrayList<Appointment> appointments;
    public AppointmentActionListener listener;
    /**
     * Not set by the constructor. ChangeClickListener sets it to true and EditClickListener sets
     * it to false, right before openEditAppointment copies it into the intent.
     */
    public boolean showStatusDialog = false;
    /**
     * Pixel width that multi-column cards are sized from. Each card takes about 85% of it.
     */
    public int parentWidth;
    public boolean multiColumn = false;
    /**
     * Fixed when the adapter is created. It is compared as a dd/MM/yyyy string against each
     * appointment's date to decide whether Start Video appears.
     */
    public String todayDate = UiHelper.formatDate(new Date(), "dd/MM/yyyy");

    public AppointmentsAdapter(Context context, ArrayList<Appointment> appointments, AppointmentActionListener listener, int parentWidth, boolean multiColumn) {
        this.context = context;
        this.appointments = appointments;
        this.listener = listener;
        this.parentWidth = parentWidth;
        this.multiColumn = multiColumn;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = EditTextHelper.inflate(parent, R.layout.appointment_list_item, parent, false);
        return new AppointmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AppointmentViewHolder. If
        // any step below throws, the exception is logged and binding stops, so the row keeps what
        // the recycled holder showed before.
        AppointmentViewHolder viewHolder = (AppointmentViewHolder) holder;
        try {
            Appointment appointment = appointments.get(position);

            // Integer division truncates before the multiply. For example, 1080 gives 1080 - 10*15
            // = 930, not 918.
            int width = parentWidth - (parentWidth / 100 * 15);
            // Cards are only resized when multi-column mode is on and there is more than one item.
            // Otherwise the layout's own width is kept. The 16 margins are in pixels.
            if (appointments.size() > 1 && multiColumn) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(16, 16, 16, 16);
                viewHolder.card.setLayoutParams(layoutParams);
            }
            viewHolder.titleText.setText(appointment.getAppointmentPurpose());
            viewHolder.timingText.setText(appointment.getAppointmentStartTime() + " - " + appointment.getAppointmentEndTime());
            // An empty customer name means there is no single client. In that case a client line
            // appears only for a purpose-6 live session that has a non-empty session id and at
            // least one client.
            if (appointment.getCustomerName().equals("")) {
                if (appointment.getPurposeId().equals("6") && appointment.getLiveSessionId() != null && !appointment.getLiveSessionId().equals("") && appointment.getClientsList() != null && appointment.getClientsList().size() > 0) {
                    String clientName = "";
                    String clientIds = "";
                    // Joins the names with ", " between items but not after the last one, so names
                    // A, B and C give "A, B, C".
                    for (int i = 0; i < appointment.getClientsList().size(); i++) {
                        LiveSessionClientListDO clientListDO = appointment.getClientsList().get(i);
                        clientName = clientName + clientListDO.getName() + (i == appointment.getClientsList().size() - 1 ? "" : ", ");
                        clientIds = clientIds + clientListDO.getId() + (i == appointment.getClientsList().size() - 1 ? "" : ", ");
                    }
                    UiHelper.showViews(viewHolder.clientText, viewHolder.clientLabel);
                    viewHolder.clientLabel.setText("Clients: ");
                    viewHolder.clientText.setText(clientName);
                } else {
                    UiHelper.hideViews(viewHolder.clientText, viewHolder.clientLabel);
                }
                // The listener is cleared so that a recycled holder that earlier showed a single
                // client no longer opens a profile.
                viewHolder.clientText.setOnClickListener(null);
            } else {
                UiHelper.showViews(viewHolder.clientText, viewHolder.clientLabel);
                viewHolder.clientLabel.setText("Client: ");
                viewHolder.clientText.setText(appointment.getCustomerName());
                // ClientProfileClickListener finds the appointment through the position tag set on
                // clientText further down.
                viewHolder.clientText.setOnClickListener(new ClientProfileClickListener(this));
            }
            // A null to-do, rescheduled or status value is treated as empty.
            if (appointment.getToDoTask() == null || appointment.getToDoTask().equals("")) {
                UiHelper.hideViews(viewHolder.commentText, viewHolder.commentLabel);
            } else {
                UiHelper.showViews(viewHolder.commentText, viewHolder.commentLabel);
                viewHolder.commentText.setText(appointment.getToDoTask());
            }
            viewHolder.statusText.setText(appointment.getAppointmentStatus());
            // Each background resource is set again on every bind and then cast to
            // GradientDrawable. So rounded_corners and rounded_border_white_background must be
            // shape drawables; any other type throws ClassCastException, which the catch below
            // absorbs.
            viewHolder.statusText.setBackgroundResource(R.drawable.rounded_corners);
            viewHolder.statusText.setPadding(20, 10, 20, 10);
            GradientDrawable statusBackground = (GradientDrawable) viewHolder.statusText.getBackground();
            viewHolder.contentContainer.setBackgroundResource(R.drawable.rounded_border_white_background);
            GradientDrawable viewBackground = (GradientDrawable) viewHolder.contentContainer.getBackground();
            // Both buttons are shown first so that a holder recycled from a cancelled, rescheduled
            // or attended item doesn't stay hidden. Those three cases hide the buttons again.
            UiHelper.showViews(viewHolder.changeButton, viewHolder.editButton);
            // The status is matched case-insensitively by upper-casing it, and null becomes "" and
            // falls to the gray default. Each case paints the colour strip, the status pill and a
            // 3-pixel card border in one colour. OPEN, NO_SHOW and the default keep the edit and
            // change buttons visible.
            switch (appointment.getStatusId() == null ? "" : appointment.getStatusId().toUpperCase()) {
                case "OPEN":
                    viewHolder.colorView.setBackgroundColor(context.getResources().getColor(R.color.openColor));
                    statusBackground.setColor(context.getResources().getColor(R.color.openColor));
                    viewBackground.setStroke(3, context.getResources().getColor(R.color.openColor));
                    break;
                case "CANCELLED":
                    viewHolder.colorView.setBackgroundColor(context.getResources().getColor(R.color.closeColor));
                    UiHelper.hideViews(viewHolder.changeButton, viewHolder.editButton);
                    statusBackground.setColor(context.getResources().getColor(R.color.closeColor));
                    viewBackground.setStroke(3, context.getResources().getColor(R.color.closeColor));
                    break;
                case "RESCHEDULED":
                    viewHolder.colorView.setBackgroundColor(context.getResources().getColor(R.color.appYellow));
                    UiHelper.hideViews(viewHolder.changeButton, viewHolder.editButton);
                    statusBackground.setColor(context.getResources().getColor(R.color.appYellow));
                    viewBackground.setStroke(3, context.getResources().getColor(R.color.appYellow));
                    break;
                case "ATTENDED":
                    viewHolder.colorView.setBackgroundColor(context.getResources().getColor(R.color.trainerIdentify));
                    UiHelper.hideViews(viewHolder.changeButton, viewHolder.editButton);
                    statusBackground.setColor(context.getResources().getColor(R.color.trainerIdentify));
                    viewBackground.setStroke(3, context.getResources().getColor(R.color.trainerIdentify));
                    break;
                case "NO_SHOW":
                    viewHolder.colorView.setBackgroundColor(context.getResources().getColor(R.color.closeColor));
                    statusBackground.setColor(context.getResources().getColor(R.color.closeColor));
                    viewBackground.setStroke(3, context.getResources().getColor(R.color.closeColor));
                    break;
                default:
                    viewHolder.colorView.setBackgroundColor(context.getResources().getColor(com.ydl.fitsculpturetrainer.R.color.gray));
                    statusBackground.setColor(context.getResources().getColor(com.ydl.fitsculpturetrainer.R.color.gray));
                    viewBackground.setStroke(3, context.getResources().getColor(com.ydl.fitsculpturetrainer.R.color.gray));
                    break;
            }

            /*** If checklist needs to be shown **/
            if (appointment.getShowChecklist() != null && appointment.getShowChecklist().equalsIgnoreCase("1")) {
                UiHelper.showViews(viewHolder.checkListButton);
            } else {
                UiHelper.hideViews(viewHolder.checkListButton);
            }

            // Every clickable view carries its bind-time position as a tag. The listeners read it
            // with an (int) cast, so it must stay an Integer, and rows must be re-bound after
            // items are inserted or removed, or taps act on the wrong appointment.
            viewHolder.clientText.setTag(position);
            viewHolder.startVideoButton.setTag(position);
            viewHolder.checkListButton.setTag(position);
            viewHolder.checkListButton.setOnClickListener(new ChecklistClickListener(this));
            viewHolder.editButton.setTag(position);
            viewHolder.editButton.setOnClickListener(new EditClickListener(this));
            viewHolder.changeButton.setTag(position);
            viewHolder.changeButton.setOnClickListener(new ChangeClickListener(this));
            viewHolder.deleteButton.setTag(position);
            viewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this));

            /** Check whether to show Start Video button **/
            if (appointment.getPurposeId().equals("6") && "OPEN".equalsIgnoreCase(appointment.getStatusId()) && AppApplication.videoCallAllowed &&
                    todayDate.equals(appointment.getAppointmentDate())) {
                UiHelper.showViews(viewHolder.startVideoButton);
                viewHolder.startVideoButton.setOnClickListener(new StartVideoClickListener(this));
            } else {
                UiHelper.hideViews(viewHolder.startVideoButton);
            }

            if (appointment.getRescheduledFrom() == null || appointment.getRescheduledFrom().equals("")) {
                UiHelper.hideViews(viewHolder.rescheduledFromText);
            } else {
                UiHelper.showViews(viewHolder.rescheduledFromText);
                viewHolder.rescheduledFromText.setText("Rescheduled from: " + appointment.getRescheduledFrom());
            }
            if (appointment.getRescheduledTo() == null || appointment.getRescheduledTo().equals("")) {
                UiHelper.hideViews(viewHolder.rescheduledToText);
            } else {
                UiHelper.showViews(viewHolder.rescheduledToText);
                viewHolder.rescheduledToText.setText("Rescheduled to: " + appointment.getRescheduledTo());
            }
            UiHelper.hideViews(viewHolder.changeButton);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Builds the extras for AddAppointmentActivity from the item at position and starts it for
     * result with request code 1. For a purpose-6 live session with clients, clientName and
     * clientId are the names and ids joined by ", ", so ids 7 and 9 give "7, 9". Otherwise it uses
     * the single customer's name and id. notifyClient is true when the field is null or "1", and
     * false for any other value.
     */
    public static void openEditAppointment(AppointmentsAdapter adapter, int position) {

        Appointment appointmentData = adapter.appointments.get(position);
        String name = "";
        String userId = "";
        if (appointmentData.getPurposeId().equals("6") && appointmentData.getLiveSessionId() != null && !appointmentData.getLiveSessionId().equals("") &&
                appointmentData.getClientsList() != null && appointmentData.getClientsList().size() > 0) {
            for (int i = 0; i < appointmentData.getClientsList().size(); i++) {
                LiveSessionClientListDO clientListDO = appointmentData.getClientsList().get(i);
                name = name + clientListDO.getName() + (i == appointmentData.getClientsList().size() - 1 ? "" : ", ");
                userId = userId + clientListDO.getId() + (i == appointmentData.getClientsList().size() - 1 ? "" : ", ");
            }
        } else {
            name = appointmentData.getCustomerName();
            userId = appointmentData.getCustomerId();
        }

        Intent intent = new Intent(adapter.context, AddAppointmentActivity.class);
        intent.putExtra("id", appointmentData.getRecordId());
        intent.putExtra("date", appointmentData.getAppointmentDate());
        intent.putExtra("purposeId", appointmentData.getPurposeId());
        intent.putExtra("status", appointmentData.getStatusId());
        intent.putExtra("todo", appointmentData.getToDoTask());
        intent.putExtra("startTime", appointmentData.getAppointmentStartTime());
        intent.putExtra("endTime", appointmentData.getAppointmentEndTime());
        intent.putExtra("clientName", name);
        intent.putExtra("clientId", userId);
        intent.putExtra("showStatusDialog", adapter.showStatusDialog);
        intent.putExtra("notifyClient", appointmentData.getNotifyClient()==null || appointmentData.getNotifyClient().equals("1"));
        ((Activity) adapter.context).startActivityForResult(intent, 1);
    }

    @Override
    public int getItemCount() {
        // The list reference from the constructor is read directly, so changes made to it by its
        // owner are counted here. The RecyclerView only redraws after a notify call.
        return appointments.size();
    }

    /**
     * Looks up each child view once per created holder so that later binds reuse the references.
     * Every id must exist in appointment_list_item with the type cast here, or construction
     * throws.
     */
    public class AppointmentViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, timingText, clientText, clientLabel, commentText, commentLabel, statusText, startVideoButton, checkListButton, changeButton,
                rescheduledToText, rescheduledFromText;
        public ImageView editButton, deleteButton;
        public LinearLayout mainContainer, contentContainer;
        public View colorView;
        public CardView card;

        public AppointmentViewHolder(View itemView) {
            super(itemView);
            mainContainer = (LinearLayout) itemView.findViewById(R.id.mainContainer);
            changeButton = (TextView) itemView.findViewById(R.id.txtChange);
            statusText = (TextView) itemView.findViewById(R.id.txtStatus);
            rescheduledFromText = (TextView) itemView.findViewById(R.id.txtRescheduledFrom);
            rescheduledToText = (TextView) itemView.findViewById(R.id.txtRescheduledTo);
            commentText = (TextView) itemView.findViewById(R.id.txtComment);
            commentLabel = (TextView) itemView.findViewById(R.id.txtCommentL);
            clientText = (TextView) itemView.findViewById(R.id.txtClient);
            clientLabel = (TextView) itemView.findViewById(R.id.txtClientL);
            timingText = (TextView) itemView.findViewById(R.id.txtTiming);
            deleteButton = (ImageView) itemView.findViewById(R.id.deleteAppointment);
            editButton = (ImageView) itemView.findViewById(R.id.editAppointment);
            titleText = (TextView) itemView.findViewById(R.id.txtTitle);
            startVideoButton = (TextView) itemView.findViewById(R.id.txtStartVideo);
            checkListButton = (TextView) itemView.findViewById(R.id.txtCheckList);
            card = (CardView) itemView.findViewById(com.ydl.fitsculpturetrainer.R.id.horizontal);
            colorView = itemView.findViewById(R.id.colorView);
            contentContainer = (LinearLayout) itemView.findViewById(com.ydl.fitsculpturetrainer.R.id.container);
        }
    }

    /**
     * Callbacks implemented by the hosting screen. The adapter passes only raw values from the
     * tapped appointment and leaves the deleting, checklist opening and video starting to the
     * host.
     */
    public interface AppointmentActionListener {
        void deleteAppointment(String appointId, String purpose);

        void openChecklist(String appointmentId, String clientId);

        void startVideo(String liveSessionId, String customerId, String name, String roomName);
    }
}

/*
 * Bottom sheet alert that shows a title, an HTML-formatted description, and confirm and dismiss
 * buttons. On attach, the parent fragment, or else the activity, becomes the GenericAlertListener.
 * Confirm reaches onConfirm through ConfirmClickListener, while both the dismiss button and
 * cancelling the sheet reach onCancel2. Arguments come from newInstance, and the listener is
 * cleared on detach.
 */
package app.filter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ydl.fitsculpturetrainer.R;

import app.common.Logger;
import app.common.UiHelper;

public class GenericAlertFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {


    public TextView titleView, descriptionView, submitButton, dismissButton;

    public GenericAlertListener listener;

    /**
     * newInstance always sets showButtons to true, so the branch that hides submit in onCreateView
     * applies only to instances given other arguments.
     */
    public static GenericAlertFragment newInstance(String title, String description, String buttonTitle) {

        GenericAlertFragment fragment = new GenericAlertFragment();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putBoolean("showButtons", true);
        args.putString("buttonTxt",buttonTitle);

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException unless the chosen host implements
        // GenericAlertListener.
        Fragment parent = getParentFragment();
        if (parent != null) {
            listener = (GenericAlertListener) parent;
        } else {
            listener = (GenericAlertListener) context;
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        listener.onCancel2();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.generic_alert_fragment_item, container, false);
        submitButton = rootView.findViewById(R.id.btnSubmit);
        dismissButton = rootView.findViewById(R.id.btnDismiss);
        descriptionView = rootView.findViewById(R.id.descriptionTxt);
        titleView = rootView.findViewById(R.id.titleTxt);
        try {
            titleView.setText(getArguments().getString("title"));
            // FROM_HTML_MODE_COMPACT needs API 24 or higher; older versions use the
            // single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                descriptionView.setText(Html.fromHtml(getArguments().getString("description"), Html.FROM_HTML_MODE_COMPACT));
            } else {
                descriptionView.setText(Html.fromHtml(getArguments().getString("description")));
            }

            if (getArguments().getBoolean("showButtons")) {
                // A null button title keeps the layout's own text on the submit button.
                if (getArguments().getString("buttonTxt")!=null){
                    submitButton.setText(getArguments().getString("buttonTxt"));
                }
                UiHelper.showViews(submitButton);
                submitButton.setOnClickListener(new ConfirmClickListener(this));
            } else {
                UiHelper.hideViews(submitButton);
            }

            // The dismiss button is wired whether or not the submit button is shown.
            dismissButton.setOnClickListener(new DismissClickListener(this));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    public interface GenericAlertListener {
        void onCancel2();

        void onConfirm();
    }

}

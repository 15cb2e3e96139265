/*
 * Checks the activity's form answers and submits them as JSON when a button is clicked. One
 * AnswerDO of input ID and value is built per form field, stopping with an error toast at the
 * first required field left empty. When every field passes, the activity's answerBase is
 * serialized with Gson and sent with the user, trainer and client IDs read from TrainerPrefs, and
 * FormSubmitCallback receives the response. The loading indicator is shown after the request is
 * enqueued.
 */
package app.ui.form;

import android.view.View;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.ydlforms.AnswerBaseDO;
import com.elsaro.trainerapp.model.ydlforms.AnswerDO;
import com.elsaro.trainerapp.model.ydlforms.FormBaseDO;
import com.elsaro.trainerapp.view.dashboard.ydlforms.YDLFormActivity;

import java.util.ArrayList;

import app.common.AppConstants;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.trainer.core.data.forms.remote.FormSubmitCall;
import app.trainer.core.data.forms.remote.FormSubmitCallback;

public class FormSubmitListener implements View.OnClickListener {

    public final YDLFormActivity activity;

    public FormSubmitListener(YDLFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without a loaded form the click does nothing and answerBase is left as it was.
        if (this.activity.form == null) {
            return;
        }
        this.activity.answerBase = new AnswerBaseDO();
        ArrayList<AnswerDO> answersArrayList = new ArrayList<>();
        boolean canSubmit = true;
        for (int i = 0; i < this.activity.form.getFormData().size(); i++) {
            FormBaseDO.FormDataDO dataDO = this.activity.form.getFormData().get(i);
            AnswerDO answerDO = new AnswerDO(dataDO.getInputId(), dataDO.getValue());
            //Required
            if (dataDO.getRequired().equals("1") && dataDO.getValue().equals("")) {
                canSubmit = false;
            } else {
                canSubmit = true;
            }
            if (canSubmit) {
                answersArrayList.add(answerDO);
            } else {
                UiHelper.showErrorToast(this.activity, "Please fill all required details");
                break;
            }
        }
        // Set even when validation stopped early, so answerBase then holds only the fields before
        // the first empty required one.
        this.activity.answerBase.setAnswers(answersArrayList);
        if (canSubmit) {
            Gson gson = new Gson();
            String answerBase = gson.toJson(this.activity.answerBase);
            FormSubmitCall formSubmitCall = new FormSubmitCall(this.activity);
            formSubmitCall.activity = this.activity;
            // Each ID falls back to "0" when missing from TrainerPrefs; enqueue sends the request
            // asynchronously, and the callback gets the FormSubmitCall carrying the activity.
            FormSubmitCall.apiService.submitCustomForm(AppConstants.apiKey, "application/x-www-form-urlencoded",
                    TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"), answerBase,
                    TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0"),
                    TrainerPrefs.getInstance().getString(TrainerPrefs.CLIENT_ID, "0")).enqueue(new FormSubmitCallback(formSubmitCall));
            UiHelper.showLoading(this.activity);

        }
    }

}

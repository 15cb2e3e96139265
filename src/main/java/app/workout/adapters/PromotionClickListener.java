/*
 * Handles taps on promotional cards by looking up the promotion at the tagged position and acting
 * on its link value. "TRAINER_PROFILE" opens the trainer profile with the category, trainer and
 * client ids. "WEB" opens a page either in an external app or in the in-app web view. Any other
 * value does nothing.
 */
package app.workout.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elsaro.trainerapp.model.fitnesscenter.PromotionalDO;
import com.elsaro.trainerapp.view.dashboard.general.ArcWebViewActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.util.EditTextHelper;

public class PromotionClickListener implements View.OnClickListener {
    public final PromotionAdapter adapter;
    public final PromotionalDO promotion;

    public PromotionClickListener(PromotionAdapter adapter, PromotionalDO promotion) {
        this.adapter = adapter;
        this.promotion = promotion;
    }

    @Override
    public void onClick(View v) {

        int position = (int) v.getTag();
        // The adapter's model at this position decides the branch, while the WEB branch reads its
        // URL and flags from the promotion passed in at bind time.
        PromotionalDO model = this.adapter.promotions.get(position);
        String link = model.getLink();

        switch (link) {
            case "TRAINER_PROFILE":
                Intent intent = new Intent(this.adapter.context, TrainerProfileActivity.class);
                intent.putExtra("categoryId", model.getCategoryId());
                intent.putExtra("TrainerId", model.getTrainerId());
                intent.putExtra("clientId", adapter.clientId);
                adapter.context.startActivity(intent);
                break;
            case "WEB":

                String url = promotion.getWebURL();

                // When append data is "1", the stored user id ("0" if none is stored), the
                // promotion id and the API key are added as a query. For example, a URL "page"
                // with user 42 and id 7 becomes "page?CustomerUserId=42&Id=7&Auth=" followed by
                // the key.
                if (promotion.getAppendData().equals("1")) {
                    url = url.concat(EditTextHelper.createBuilder(EditTextHelper.concat("?CustomerUserId=", TrainerPrefs.getInstance().getString(TrainerPrefs.userIdKey, "0"), "&Id=")).append(promotion.getId()).append("&Auth=").append(AppConstants.apiKey).toString());
                }

                if (promotion.getIsExternalLink() != null && promotion.getIsExternalLink().equals("1")) {
                    // Opening an external viewer can fail, for example when no app handles the
                    // URL, and the error is only logged.
                    try {
                        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        adapter.context.startActivity(browse);
                    } catch (Exception e) {
                        Logger.logError(e.getLocalizedMessage());
                    }
                } else {
                    Intent pageIntent = new Intent(this.adapter.context, ArcWebViewActivity.class);
                    pageIntent.putExtra("url", url);
                    pageIntent.putExtra("body", promotion.getBlogBody());
                    pageIntent.putExtra("title", promotion.getTitle());
                    pageIntent.putExtra("clientId", adapter.clientId);
                    this.adapter.context.startActivity(pageIntent);
                }
                break;
        }
    }
}

package support;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.community.CommunityProfileActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.common.TrainerPrefs;

/** Steps the community tests share: a signed-in trainer of the shipped account (user 1) with community allowed, and list rows. */
public final class CommunitySteps {

    private CommunitySteps() {
    }

    public static void signIn() {
        PlansSteps.signIn();
        TrainerPrefs prefs = TrainerPrefs.getInstance();
        prefs.saveString(TrainerPrefs.deviceTokenKey, "device-1");
        AppApplication.communityAllowed = true;
        // no change handed back from a screen of an earlier test
        AppApplication.postPosition = null;
        AppApplication.postAction = null;
        AppApplication.postId = null;
        // a new bus: the screens of earlier tests are never stopped and would still take the replies
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** The intent UiHelper.openScreen("PROFILE", ...) starts. */
    public static Intent profile(String userId, String userType) {
        return new Intent(RuntimeEnvironment.getApplication(), CommunityProfileActivity.class).putExtra("profileUserId", userId).putExtra("profileUserType", userType);
    }

    /** A view of a list row (0: the row itself), laid out. */
    public static View row(RecyclerView list, int position, int viewId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return viewId == 0 ? row : row.findViewById(viewId);
    }
}

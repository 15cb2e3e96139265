/*
 * Shows subscription categories in a RecyclerView as cards, each with an image and a title, one
 * card per list entry. Binding loads each image, sets the title, stores the position in the card's
 * tag and attaches a CategoryClickListener. That listener receives this adapter, so it can read
 * the public fields set here. When margins are requested and more than one category exists, each
 * card is narrowed to about nine tenths of the given device width. Any error while binding is
 * logged rather than thrown.
 */
package app.workout.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.clients.profile.SubscriptionCategoryDO;
import app.common.Logger;
import app.common.UiHelper;
import app.util.EditTextHelper;

import java.util.List;

public class FitnessCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<SubscriptionCategoryDO> categories;
    public Context context;
    public int width;
    public boolean applyMargins = false;
    public String title = "";
    public  String subtitle = "";
    public boolean multiSelect = false;
    public boolean showTitle = false;
    public String description;
    public String footer = "";

    /**
     * Full constructor, for when header texts, a description, a footer and multi-select are
     * needed; it leaves performanceFlow null.
     */
    public FitnessCategoryAdapter(List<SubscriptionCategoryDO> categories, Context context, boolean applyMargins, int deviceWidth, String title, String subtitle, boolean allowMultiSelect, boolean showTitle, String description, String footer
    ) {
        this.categories = categories;
        this.context = context;
        this.width = deviceWidth;
        this.applyMargins = applyMargins;
        this.title = title;
        this.performanceFlow = null;
        this.subtitle = subtitle;
        this.multiSelect = allowMultiSelect;
        this.showTitle = showTitle;
        this.description = description;
        this.footer = footer;
    }

    public PerformanceFlow performanceFlow = null;

    public interface PerformanceFlow {

    };

    /**
     * Shorter constructor that carries a PerformanceFlow. Title and footer become empty strings,
     * showTitle keeps its false default and description stays null.
     */
    public FitnessCategoryAdapter(List<SubscriptionCategoryDO> categories, Context context, boolean applyMargins, int deviceWidth, String subtitle, PerformanceFlow performanceFlow,
                                  boolean allowMultiSelect
    ) {
        this.categories = categories;
        this.context = context;
        this.width = deviceWidth;
        this.applyMargins = applyMargins;
        this.title = "";
        this.performanceFlow = performanceFlow;
        this.subtitle = subtitle;
        this.multiSelect = allowMultiSelect;
        this.footer = "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int i) {
        View itemView = EditTextHelper.inflate(container, R.layout.other_fitness_category_list_item, container, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        ViewHolder goalsViewHolder = (ViewHolder) holder;
        try {
            if(this.applyMargins && categories.size() > 1) {

                // Integer division truncates before the scaling. A width of 1080 gives 1080/100 =
                // 10, times 10 is 100, so the card is 980 wide; widths under 100 are not reduced
                // at all.
                int needWidth = this.width - ((this.width / 100) * 10);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)needWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so these spacings do not scale with screen density.
                params.setMargins(16,30,8,8);
                goalsViewHolder.container.setLayoutParams(params);
            }

            UiHelper.loadImage(this.context, goalsViewHolder.image, categories.get(i).getImage());
            goalsViewHolder.title.setText(categories.get(i).getTitle());
            // The tag lets the click listener find out which category was tapped.
            goalsViewHolder.container.setTag(i);

            goalsViewHolder.container.setOnClickListener(new CategoryClickListener(this));

        } catch (Exception e) {
            // If an exception is thrown here, it is logged and the rest of the binding for that
            // card is skipped.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public CardView container;

        public ViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);

            UiHelper.applyBoldFont(context);
        }
    }
}

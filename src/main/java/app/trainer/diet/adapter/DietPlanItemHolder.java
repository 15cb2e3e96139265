package app.trainer.diet.adapter;

/**
 * The row a plan menu was opened on: its adapter, view holder and position.
 */
public class DietPlanItemHolder {

    public final DietPlanListAdapter2 adapter;
    public final DietPlanListAdapter2.DietPlanViewHolder viewHolder;
    public final int position;

    public DietPlanItemHolder(DietPlanListAdapter2 adapter, DietPlanListAdapter2.DietPlanViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }
}

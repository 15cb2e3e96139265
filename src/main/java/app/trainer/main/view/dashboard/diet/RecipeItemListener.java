package app.trainer.main.view.dashboard.diet;

/**
 * Host of the recipe list. A recipe row opens its details itself, so nothing is handed back yet.
 */
public interface RecipeItemListener {
}

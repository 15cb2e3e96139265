/*
 * Fills a RecyclerView with one card per calculator, reading name, image and body from parallel
 * static arrays in AppConstants at the same index. onCreateViewHolder inflates a card and applies
 * the regular font. onBindViewHolder fills the card and stores its position as the card's tag.
 * CalculatorItemClickListener reads that tag back to open the matching calculator.
 */
package app.fitness.calculator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

import app.common.AppConstants;
import app.common.Logger;
import app.common.UiHelper;

public class CalculatorAdapter extends RecyclerView.Adapter {

    public Context context;

    public CalculatorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count comes from calculatorNames alone, so calculatorImages and calculatorBodies
        // must be at least as long; a shorter image array throws inside the try below and the
        // error is only logged.
        return AppConstants.calculatorNames.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CalculatorViewHolder myViewHolder = (CalculatorViewHolder) holder;

        try {
            myViewHolder.nameText.setText(AppConstants.calculatorNames[position]);
            // The tag carries the adapter position to the click listener, which casts it back to
            // int.
            myViewHolder.container.setTag(position);
            myViewHolder.imageView.setImageResource(AppConstants.calculatorImages[position]);
            // A new listener is made on every bind; it holds only this adapter, so a recycled card
            // simply gets its previous listener replaced.
            myViewHolder.container.setOnClickListener(new CalculatorItemClickListener(this));
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calculator_list_item, parent, false);
        return new CalculatorViewHolder(view);
    }

    public class CalculatorViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public CardView container;
        public ImageView imageView;

        public CalculatorViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.txtCalculatorName);
            container = itemView.findViewById(com.ydl.fitsculpturetrainer.R.id.container);
            imageView = itemView.findViewById(com.ydl.fitsculpturetrainer.R.id.image);

            // The holder reads the adapter's context field for the font, which is why it is a
            // non-static inner class.
            UiHelper.applyRegularFont(context, nameText);
        }
    }
}

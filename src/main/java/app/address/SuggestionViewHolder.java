/*
 * RecyclerView holder for one suggestion row; it gives the binding's root view to the base holder
 * and keeps the binding for reaching the row's views.
 */
package app.address;

import androidx.recyclerview.widget.RecyclerView;

import binding.SuggestionItemBinding;

public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
    public final SuggestionItemBinding binding;

    public SuggestionViewHolder(SuggestionItemBinding binding)
    {
        super(binding.rootView);
        this.binding = binding;
    }

}

/*
 * One adapter for two kinds of rows, category names or language names, chosen by the constructor
 * used. The two-argument form fills categories. The three-argument form fills languages and takes
 * useLanguages from its flag. bindItem picks the list by that flag, and a tap on a name sends the
 * row index to the shared ItemClickListener.
 */
package status.attitudestatus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.king.attitudestatus.R;

import java.util.ArrayList;

import status.attitudestatus.listener.ItemClickListener;
import status.attitudestatus.model.Category;
import status.attitudestatus.model.Language;

public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.TextHolder> {

    private ArrayList<Category> categories;
    private ItemClickListener listener;
    /**
     * Taken from the list size once in the constructor, so later changes to the list do not change
     * the row count.
     */
    private int itemCount;
    private Context context;
    /**
     * Must be true whenever the language list is used, since bindItem reads categories when it is
     * false.
     */
    private boolean useLanguages = false;
    private ArrayList<Language> languages;

    public TextListAdapter(ArrayList<Category> categories, ItemClickListener itemClickListener) {
        this.categories = categories;
        this.listener = itemClickListener;
        this.itemCount = categories.size();
    }

    public TextListAdapter(ArrayList<Language> languages, ItemClickListener listener, boolean useLanguages) {
        this.languages = languages;
        this.itemCount = languages.size();
        this.useLanguages = useLanguages;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public TextHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(TextHolder textHolder, int i) {
        bindItem(textHolder,i);
    }

    public void bindItem(TextHolder holder, int position) {
        if (useLanguages)
            holder.nameText.setText(languages.get(position).getName());
        else
            holder.nameText.setText(categories.get(position).getName());
    }

    public TextHolder createHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent each time a holder is made and is used only for
        // inflating.
        this.context = parent.getContext();

        View v = LayoutInflater.from(this.context).inflate(R.layout.custom_home_list,parent,false);
        return new TextHolder(v);
    }

    public class TextHolder extends RecyclerView.ViewHolder {

        private TextView nameText;

        public TextHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_lang_name_home);

            // Attached once per holder, not on each bind. The index sent comes from
            // getAdapterPosition() when the click happens.
            nameText.setOnClickListener(view -> onClick(view));
        }

        /**
         * Sends the position at click time, so the index matches the caller's list; a tap on the
         * third row sends 2.
         */
        private void onClick(View view) {
            listener.onItemClick(getAdapterPosition());
        }
    }


}

/*
 * Shows status texts, one per row, with three action icons on each row. Rows are inflated from the
 * activity passed in. Each holder wires its icons once. When an icon is tapped, it reads the
 * current row's text by adapter position and hands it to an AppUtils helper for copying or
 * sharing.
 */
package status.attitudestatus.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.king.attitudestatus.R;

import java.util.ArrayList;

import status.attitudestatus.model.StatusItem;
import status.attitudestatus.util.AppUtils;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusHolder> {

    /**
     * Held by reference; the row count and every action read this list when they run.
     */
    private ArrayList<StatusItem> statuses;
    private Activity activity;

    public StatusAdapter(ArrayList<StatusItem> statusItems, Activity activity) {
        this.statuses = statusItems;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    @Override
    public StatusHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(StatusHolder holder, int i) {
        bindStatus(holder,i);
    }

    public void bindStatus(StatusHolder holder, int position) {
        holder.statusText.setText(statuses.get(position).getText());
    }

    /**
     * Every row uses the same layout, so viewType is ignored. attachToRoot is false because
     * RecyclerView adds the view itself.
     */
    public StatusHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.custom_status_list,parent,false);
        return new StatusHolder(v);
    }

    public class StatusHolder extends RecyclerView.ViewHolder {

        TextView statusText;

        public StatusHolder(View itemView) {
            super(itemView);

            statusText = itemView.findViewById(R.id.tv_status);

            // Set once per holder. Each action looks up its row through getAdapterPosition() when
            // clicked, so recycled holders need no new listeners.
            itemView.findViewById(R.id.iv_wa).setOnClickListener(view -> whatsappShare(view));
            itemView.findViewById(R.id.iv_share).setOnClickListener(view -> shareStatus(view));
            itemView.findViewById(R.id.iv_copy).setOnClickListener(view -> copyStatus(view));
        }

        /**
         * getAdapterPosition gives the row's index at click time, so the copied text matches what
         * the row shows.
         */
        private void copyStatus(View view) {
            AppUtils.copyText(activity,statuses.get(getAdapterPosition()).getText());
        }

        private void shareStatus(View view) {
            AppUtils.shareText(activity,statuses.get(getAdapterPosition()).getText());
        }

        private void whatsappShare(View view) {
            AppUtils.shareOnWhatsApp(activity,statuses.get(getAdapterPosition()).getText());
        }
    }
}

/*
 * ListView adapter that shows DownloadEntry rows from the list it was given, which it stores
 * without copying. getView reuses rows through a ViewHolder kept in the view's tag, and binds the
 * entry's name, status text, progress and size. It also attaches an OpenPlayerClickListener for
 * that entry. Binding an entry with status 3 removes every status-3 entry from the shared list and
 * shows a "Failed" toast for each one.
 */
package app.downloads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rgp.boostplayer.R;

import java.util.List;

public final class FileListAdapter extends BaseAdapter {
    public Context context;
    public ItemActionListener listener;
    public List<DownloadEntry> items;

    /**
     * Has no methods; OpenPlayerClickListener casts it to FileListItemListener to reach the
     * activity.
     */
    public interface ItemActionListener {

    }

    /**
     * Looks up the five child views once per inflated row, so later rebinds skip findViewById.
     */
    public static final class ViewHolder {
        public RelativeLayout container;
        public TextView nameView;
        public ProgressBar progressBar;
        public TextView sizeView;
        public TextView statusView;

        public ViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.name);
            sizeView = (TextView) view.findViewById(R.id.file_size);
            statusView = (TextView) view.findViewById(R.id.status);
            progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            container = (RelativeLayout) view.findViewById(R.id.container);
        }
    }

    public FileListAdapter(Context context, List<DownloadEntry> list, ItemActionListener itemActionListener) {
        this.context = context;
        this.listener = itemActionListener;
        this.items = list;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Returns the entry's own id field rather than its position.
        return this.items.get(position).id;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A row is inflated only when no recycled view is offered, and it gets its holder at
            // once.
            view = LayoutInflater.from(this.context).inflate(R.layout.download_list_item, (ViewGroup) null);
            view.setTag(new ViewHolder(view));
        }
        // A recycled row is bound again, so it shows this position's entry.
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        DownloadEntry downloadEntry = this.items.get(position);
        viewHolder.nameView.setText(downloadEntry.name);
        viewHolder.statusView.setText(DownloadStatus.name(downloadEntry.status));
        viewHolder.progressBar.setProgress(downloadEntry.progress);
        viewHolder.sizeView.setText(new StringBuilder("File size: ").append(downloadEntry.size).toString());
        viewHolder.nameView.setTextColor(this.context.getResources().getColor(R.color.item_text));
        viewHolder.statusView.setTextColor(this.context.getResources().getColor(R.color.item_text));
        viewHolder.sizeView.setTextColor(this.context.getResources().getColor(R.color.item_text));
        // Status 1 replaces the text from DownloadStatus.name with "Running".
        if (downloadEntry.status == 1) {
            viewHolder.statusView.setText("Running");
        }
        // Example: with statuses [1,3,3,2], index 1 is removed and stepped back. The 3 that shifts
        // into index 1 is then removed too, leaving [1,2] and showing two toasts.
        if (downloadEntry.status == 3) {
            for (int index = 0; index < this.items.size(); index++) {
                if (this.items.get(index).status == 3) {
                    // Stepping back checks the entry that moved into this index.
                    this.items.remove(index--);
                    Toast.makeText(this.context, "Failed", Toast.LENGTH_SHORT).show();
                }
            }
            // The list view must hear of the shorter list before it asks for a row past its end.
            notifyDataSetChanged();
        }
        // Visibility is set in both branches, because a recycled row may still carry GONE from an
        // earlier status-2 entry.
        if (downloadEntry.status == 2) {
            viewHolder.progressBar.setVisibility(View.GONE);
        } else {
            viewHolder.progressBar.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on every bind, so a click opens the entry bound now and not
        // one from a previous use of the row.
        viewHolder.container.setOnClickListener(new OpenPlayerClickListener(this, downloadEntry));
        return view;
    }
}

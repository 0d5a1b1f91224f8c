/*
 * Shows a RecyclerView list of clock dials, each cell with the dial's name and a preview image
 * fetched through HttpHelper.getFile. The list passed in is kept as is and read by getItemCount
 * and onBindViewHolder, so changes to it show only after the caller notifies the adapter. A tap on
 * a cell calls the listener from setOnItemClickListener with the cell's position, the
 * WatchThemeResponse as data and 0 as type.
 */
package xfkj.fitpro.adapter;

import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.model.sever.reponse.WatchThemeResponse;

/**
 * One cell per clock dial: its preview and name. A tap hands the dial on as the data.
 */
public class ClockDialListAdapter extends RecyclerView.Adapter<ClockDialListAdapter.Holder> {
    private final List<WatchThemeResponse> mInfos;
    private OnItemClickListener mListener;

    public ClockDialListAdapter(List<WatchThemeResponse> infos) {
        mInfos = infos;
    }

    public List<WatchThemeResponse> getInfos() {
        return mInfos;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clock_dial, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        WatchThemeResponse info = mInfos.get(position);
        holder.mTvName.setText(info.getName());
        // Clears the old image and tags the view with this dial's preview path before loading,
        // because a recycled holder may still show, or still be loading, another dial's preview.
        holder.mImgPreview.setImageDrawable(null);
        holder.mImgPreview.setTag(info.getPreview());
        HttpHelper.getInstance().getFile(info.getPreview(), bytes -> {
            // The bytes arrive later on the main thread; if the holder was rebound meanwhile, its
            // tag holds another path and these bytes are dropped. Example: bound to dial A, then
            // to B; A's bytes arrive, the tag is B's path, nothing is drawn.
            if (info.getPreview().equals(holder.mImgPreview.getTag())) {
                holder.mImgPreview.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            }
        });
        holder.itemView.setOnClickListener(v -> mListener.onItemClick(v, position, info, 0));
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object data, int type);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView mImgPreview;
        final TextView mTvName;

        Holder(View itemView) {
            super(itemView);
            mImgPreview = itemView.findViewById(R.id.img_preview);
            mTvName = itemView.findViewById(R.id.tv_name);
        }
    }
}

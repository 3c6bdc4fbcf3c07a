/*
 * Shows each group's cover image in a RecyclerView row, loading the group's path with Glide under
 * one shared RequestOptions. The RecyclerView callbacks forward to createHolder and bindHolder.
 * Binding starts the load and wires tap and long-press to an optional OnMaterialClickListener,
 * passing the bound position. setGroups swaps the backing list; RecyclerView only refreshes its
 * rows after the adapter is notified.
 */
package com.garteto.doutu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.doutueis.wgsa.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garteto.doutu.Models.DoutuGroup;

import java.util.ArrayList;

public class MaterialAdapter extends RecyclerView.Adapter {


    private ArrayList<DoutuGroup> groups;
    private Context context;


    private RequestOptions requestOptions;



    public MaterialAdapter(Context context, ArrayList<DoutuGroup> list) {
        this.groups = list;
        this.context = context;
        // Created once and reused for every load: centre-crop, full disk caching, the same
        // placeholder image for loading and error, and high priority.
        requestOptions = new RequestOptions().centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.zhanweifu)
                .error(R.mipmap.zhanweifu)
                .priority(Priority.HIGH);
    }


    public MaterialViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with a null parent, so the root's XML layout params are ignored.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_groupmore_item, null, false);
        return new MaterialViewHolder(v);
    }

    public void bindHolder(final MaterialViewHolder holder, final int position) {
        // A group with a null path gets no load call, so a recycled view keeps the image it showed
        // last.
        if (groups != null && groups.size() != 0 && groups.get(position).getGroupPath() != null) {
            String path = groups.get(position).getGroupPath();
            Glide.with(context).load(path).apply(requestOptions).into(holder.imageView);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no listener is set.
                if (listener != null) {
                    listener.onMaterialClick(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    // Returning true marks the long press as handled, so the click handler does
                    // not run as well.
                    listener.onItemLongClick(position);
                    return true;
                }
                // Without a listener the long press stays unhandled.
                return false;
            }
        });

    }

    private OnMaterialClickListener listener;

    public void setListener(OnMaterialClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only the reference changes; nothing here notifies the RecyclerView.
     */
    public void setGroups(ArrayList<DoutuGroup> groups){
        this.groups = groups;
    }

    class MaterialViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView imageView;


        public MaterialViewHolder(View itemView) {
            super(itemView);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.material_draweeView);
        }
    }

    public interface OnMaterialClickListener {
        void onMaterialClick(int position); // create a interface to handle item click.

        void onItemLongClick(int pos);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, which also means bindHolder is never reached with it.
        return groups != null ? groups.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Safe cast because onCreateViewHolder only produces MaterialViewHolder.
        bindHolder((MaterialViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

}

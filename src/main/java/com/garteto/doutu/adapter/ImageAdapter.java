/*
 * Shows image models in a RecyclerView, loading each model's path with Glide into the row's image
 * view. All loads share one set of request options. The RecyclerView callbacks forward to
 * createHolder and bindHolder. Binding starts the load and sends tap and long-press events, with
 * the bound position, to an optional OnImageClickListener; with no listener set, both events are
 * ignored.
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
import com.garteto.doutu.Models.ImageModel;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter {

    private List<ImageModel> images;
    private Context context;

    private RequestOptions requestOptions;

    public ImageAdapter(Context context,List<ImageModel> images){
        this.images = images;
        this.context = context;
        // Built once and reused for every row: centre-crop, disk caching of both source and
        // transformed data, the same image for loading and error, and high load priority.
        requestOptions = new RequestOptions().centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.zhanweifu)
                .error(R.mipmap.zhanweifu)
                .priority(Priority.HIGH);
    }


    public ImageViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        // The null parent means the XML root's layout params are not used.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.material_v_item, null, false);
        return new ImageViewHolder(v);
    }

    private OnImageClickListener listener;

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public void bindHolder(final ImageViewHolder holder, final int position) {
        // The position comes from RecyclerView and is below getItemCount, so get(position) stays
        // in range while the list is non-empty.
        if (images != null && images.size()!=0){
            Glide.with(context).load(images.get(position).getPath()).apply(requestOptions)
                    .into(holder.imageView);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the ordinary click does not also
                // fire.
                if (listener != null) {
                    listener.onItemLongClick(position);
                    return true;
                }
                // With no listener, returning false leaves the long press unhandled, so the view
                // falls back to its normal click handling.
                return false;
            }
        });
    }

    public interface OnImageClickListener {
        void onItemClick(int position); // create a interface to handle item click.
        void onItemLongClick(int pos);
    }


    @Override
    public int getItemCount() {
        // A null list gives zero; otherwise the result is the list size.
        return images == null || images.size() == 0 ? 0 : images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((ImageViewHolder)viewHolder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup,viewType);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView imageView;
        public ImageViewHolder(View itemView) {
            super(itemView);
            // SimpleDraweeView is an ImageView subclass, which lets Glide's into accept it.
            imageView = (SimpleDraweeView)itemView.findViewById(R.id.material_draweeView);
        }
    }
}

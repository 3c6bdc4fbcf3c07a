/*
 * Shows groups as rows, each with a cover image loaded through GlideHelper using a placeholder,
 * and a title. The RecyclerView callbacks forward to createHolder and bindHolder. Binding fills
 * the views and attaches a click handler that passes the bound position to the single listener
 * shared by all rows.
 */
package com.garteto.doutu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.doutueis.wgsa.R;
import com.garteto.doutu.Base.GlideHelper;
import com.garteto.doutu.Models.DoutuGroup;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;

public class GroupAdapter extends RecyclerView.Adapter {
    private ArrayList<DoutuGroup> groups = new ArrayList<>();
    private Context context;
    private OnItemClickListener itemClickListener;

    /**
     * The caller's list replaces the initial empty one by reference, so later changes to it show
     * after the adapter is notified.
     */
    public GroupAdapter(Context context, ArrayList<DoutuGroup> groups) {
        this.context = context;
        this.groups = groups;
    }


    public GroupViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent means the layout root's layout_ attributes from XML are not
        // applied.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.material_group_item,
                null, false);
        return new GroupViewHolder(v);
    }

    public void bindHolder(GroupViewHolder holder, final int position) {
        // A null or empty list skips filling the views; with an empty list getItemCount is 0, so
        // binding does not normally occur.
        if (groups != null && groups.size() > 0) {
            DoutuGroup group = groups.get(position);
            GlideHelper.with(context)
                    .load(group.getGroupPath()).placeholder(R.mipmap.zhanweifu)
                    .into(holder.coverImage);
            holder.titleView.setText(group.getGroupTitle());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setItemClickListener must run
                // before any row can be clicked.
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view , int position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.groups != null ? this.groups.size():0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates GroupViewHolder.
        bindHolder((GroupViewHolder)viewHolder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup,viewType);
    }

    class GroupViewHolder extends  RecyclerView.ViewHolder{
        private TextView titleView;
        private NiceImageView coverImage;

        public GroupViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.item_groupTitle);
            coverImage = (NiceImageView) itemView.findViewById(R.id.item_nicegroupImg);
        }
    }
}

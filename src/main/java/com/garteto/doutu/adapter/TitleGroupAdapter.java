package com.garteto.doutu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.doutueis.wgsa.R;
import com.garteto.doutu.Models.DoutuGroup;

import java.util.ArrayList;

/**
 * Shows group titles as a single-selection list: the selected row has the selected background and
 * white text, and the others have the unselected background and black text. Selection is held in
 * two fields. selectedPosition decides styling at bind time, and selectedHolder is the holder last
 * styled as selected, which a click restyles directly. bindHolder writes selectedHolder when it
 * binds the selected position. A click, once setSelectable(true) has been called, moves both
 * fields to the clicked row and then reports it to the listener.
 */
public class TitleGroupAdapter extends RecyclerView.Adapter {
    private ArrayList<DoutuGroup> groups = new ArrayList<>();
    private Context context;
    private int selectedPosition = 0;
    private boolean selectable;

    //记录上一个选中的item的holder
    private TitleGroupViewHolder selectedHolder;

    /**
     * Leaves context null and keeps the empty default list, so getItemCount is 0, no row is bound
     * and context is never read.
     */
    public TitleGroupAdapter(){

    }

    public TitleGroupAdapter(Context context, ArrayList<DoutuGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    public TitleGroupViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        // The null parent means the root's XML layout params are not applied.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.title_groupmore_item, null, false);
        return new TitleGroupViewHolder(v);
    }

    /**
     * Only the field changes; visible rows pick up the new style when they are bound again.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
    }

    public void bindHolder(final TitleGroupViewHolder holder,final int position) {
        if (holder!=null){
            holder.titleView.setText(groups.get(position).getGroupTitle());

            // selectedPosition starts at 0, so the first row is styled as selected by default.
            if (selectedPosition == position){
                holder.container.setBackground(context.getResources().getDrawable(R.drawable.bg_groupmore_sel));
                holder.titleView.setTextColor(context.getResources().getColor(R.color.white));
                // Only this branch writes selectedHolder, so it keeps pointing at this holder even
                // if the holder is later rebound to an unselected row.
                selectedHolder = holder;
            } else {
                holder.container.setBackground(context.getResources().getDrawable(R.drawable.bg_groupmore_unsel));
                holder.titleView.setTextColor(context.getResources().getColor(R.color.black));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectable defaults to false, so clicks do nothing until enabled. When
                    // enabled, a listener must be set.
                    if (selectable){
                        holder.container.setBackground(context.getResources().getDrawable(R.drawable.bg_groupmore_sel));
                        holder.titleView.setTextColor(context.getResources().getColor(R.color.white));
                        // The old holder, if the selected row was bound, is restyled directly
                        // rather than through a notify, so only its current view changes.
                        if (selectedHolder != null) {
                            selectedHolder.container.setBackground(context.getResources().getDrawable(R.drawable.bg_groupmore_unsel));
                            selectedHolder.titleView.setTextColor(context.getResources().getColor(R.color.black));
                        }
                        selectedHolder = holder;
                        selectedPosition = position;
                        // Both fields are updated before the callback, e.g. tapping row 3 while
                        // row 0 is selected restyles row 0's holder, styles row 3 and then reports
                        // 3.
                        listener.onTitleClick(v,position);
                    }
                }
            });

        }
    }

    /**
     * Public, so it can also be assigned directly instead of through setListener.
     */
    public OnTitleClickListener listener;
    public void setListener(OnTitleClickListener listener)
    {
        this.listener = listener;
    }
    public interface OnTitleClickListener{
        void onTitleClick(View view,int position);
    }
    /**
     * Clicks change the selection only after this is called with true.
     */
    public void setSelectable(boolean flag){
        this.selectable = flag;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.groups!=null?this.groups.size():0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((TitleGroupViewHolder)viewHolder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup,viewType);
    }


    class TitleGroupViewHolder extends RecyclerView.ViewHolder{
        private TextView titleView;
        private RelativeLayout container;

        public TitleGroupViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout)itemView.findViewById(R.id.groupmore_relativelayout);
            titleView = (TextView)itemView.findViewById(R.id.groupmore_item_textview);
        }
    }

}

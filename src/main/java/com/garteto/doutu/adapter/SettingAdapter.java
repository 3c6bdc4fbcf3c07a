/*
 * Builds a settings list from parallel arrays of titles and icon resource ids, mixing header rows
 * and content rows. getItemViewType picks the row kind from the title, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills it. Content rows also get a new-item marker, a
 * cache-size subtitle and a click that reports the position to the optional listener. Header rows
 * never read the icon at their index.
 */
package com.garteto.doutu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.doutueis.wgsa.R;
import com.cysano.common.feedback.activity.WenJuanActivity;

/**
 * Setting adapter
 */

public class SettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private String[] titles;
    private int[] icons;
    private Context context;


    /**
     * The arrays are kept by reference and read by the same index, so icons needs an entry at
     * every content row's position.
     */
    public SettingAdapter(Context context, String[] titles, int[] icons) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
    }



    public interface OnSettingItemClickListener{
        void onItemClick(int position);
    }
    private OnSettingItemClickListener listener;
    public void setListener(OnSettingItemClickListener listener)
    {
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        // The row count comes from titles alone; a null titles array throws here.
        return titles.length;
    }

    @Override
    public int getItemViewType(int position) {
        String title = titles[position];

        // == compares references, so a title becomes a header (type 0) only when it is the same
        // String object as the literal; interned literals match, but equal strings built at
        // runtime do not.
        if ((title == "个人")||title=="设置") {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // The view type recorded on the holder decides which cast applies, matching what
        // onCreateViewHolder created.
        if (viewHolder.getItemViewType() == 0) {
            (((SettingTitleHolder) viewHolder).titleView).setText(titles[position]);
        } else {
            String title = titles[position];
            SettingContentHolder holder = (SettingContentHolder)viewHolder;

            holder.title.setText(title);
            holder.icon.setImageResource(icons[position]);
            // The news marker shows only on this row, when the questionnaire is still new.
            if (title.equals("问卷调查")){
                // The marker is hidden once WenJuanActivity.isOpened reports true for this
                // context.
                if (WenJuanActivity.isOpened(context)){
                    holder.news.setVisibility(View.GONE);
                }else {
                    holder.news.setVisibility(View.VISIBLE);
                }
            } else {
                holder.news.setVisibility(View.GONE);
            }

            if (title.equals("清除缓存")) {
                // Each bind of this row first trims Fresco's main disk cache to its minimum, so
                // the shown size is the size after trimming.
                com.facebook.drawee.backends.pipeline.Fresco.getImagePipelineFactory().getMainFileCache().trimToMinimum();
                // Bytes become megabytes by dividing by 1024 twice, e.g. 5242880 gives 5.00M.
                float megaByte = com.facebook.drawee.backends.pipeline.Fresco.getImagePipelineFactory().getMainFileCache().getSize() / 1024f / 1024f;
                holder.subTitle.setText(String.format("%.2fM", megaByte));
            }else {
                // Content holders are recycled across rows, so every other row must clear a
                // subtitle left by the cache row.
                holder.subTitle.setText("");
            }

            // Only content rows get a click handler; header rows are never wired to the listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 0 gets the header layout and every other type the content layout; inflating against
        // the parent without attaching keeps the XML layout params.
        if (viewType == 0) {
            View settingTitleItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_setting_title_item, viewGroup, false);
            viewHolder = new SettingTitleHolder(settingTitleItem);
        } else {
            View settingContentItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_setting_content_item, viewGroup, false);
            viewHolder = new SettingContentHolder(settingContentItem);
        }
        return viewHolder;

    }

    public static class SettingTitleHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public SettingTitleHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.my_setting_title_title);
        }
    }

    public static class SettingContentHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public ImageView detail;
        public TextView title;
        public TextView subTitle;
        public ImageView news;

        public SettingContentHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.my_setting_content_item_icon);
            title = itemView.findViewById(R.id.my_setting_content_item_title);
            news = itemView.findViewById(R.id.my_setting_content_item_news);
            subTitle = itemView.findViewById(R.id.my_setting_content_item_subTitle);
            detail = itemView.findViewById(R.id.my_setting_content_item_detail);
        }
    }
}

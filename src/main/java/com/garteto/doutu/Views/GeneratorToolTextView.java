/*
 * Builds the text-styling panel: a tappable editor line, a single horizontal row of 18 color
 * swatches and a row of 7 font samples. colorIndex and fontIndex hold the current picks. Tapping
 * an item sets its index, rebinds the whole list so that only the chosen item shows as selected,
 * and then reports the index to the TextEditListener. Callers read the picks back through
 * getCurrentColor and getCurrentFont. They set the picks through setSelection, reset or the index
 * setters, each of which refreshes the matching list.
 */
package com.garteto.doutu.Views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.doutueis.wgsa.R;
import com.garteto.doutu.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class GeneratorToolTextView extends ConstraintLayout {
    /**
     * reset shows this text in the editor line, and setSelection shows editHint.
     */
    private String defaultHint = "点击此处添加";
    private String editHint = "点击此处修改内容";

    // 文本颜色的资源id
    private int[] colors = {
            R.color.generator_text_1, R.color.generator_text_2, R.color.generator_text_3,
            R.color.generator_text_4, R.color.generator_text_5, R.color.generator_text_6,
            R.color.generator_text_7, R.color.generator_text_8, R.color.generator_text_9,
            R.color.generator_text_10, R.color.generator_text_11, R.color.generator_text_12,
            R.color.generator_text_13, R.color.generator_text_14, R.color.generator_text_15,
            R.color.generator_text_16, R.color.generator_text_17, R.color.generator_text_18
    };

    /**
     * Index 0 is Typeface.DEFAULT and indexes 1 to 6 are loaded from assets, so an index here
     * equals the item's position in the font list.
     */
    private List<Typeface> fonts = new ArrayList<>();

    /**
     * Both start at 0 and are read when items are bound, so a change only shows after a
     * notifyDataSetChanged.
     */
    private int colorIndex = 0;
    private int fontIndex  = 0;

    /**
     * Set in the constructor as the screen width run through DensityUtils.px2dip, minus 160,
     * divided by 10 with integer division. For example, a converted width of 360 gives (360 - 160)
     * / 10 = 20.
     */
    private int colorItemSize;

    private TextView editorText;

    private RecyclerView colorList;
    private RecyclerView fontList;

    private TextEditListener listener;

    /**
     * 颜色列表的适配器
     */
    RecyclerView.Adapter<ColorViewHolder> colorAdapter;
    /**
     * content shows the swatch color, and the two border views are shown only around the selected
     * swatch.
     */
    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        // 表示颜色的切换
        View content;

        View leftBorder;
        View rightBorder;

        public ColorViewHolder(View itemView) {
            super(itemView);

            this.content = itemView.findViewById(R.id.color_item_content);
            this.leftBorder = itemView.findViewById(R.id.color_item_left_border);
            this.rightBorder = itemView.findViewById(R.id.color_item_right_border);
        }
    }

    /**
     * 字体列表的适配器
     */
    RecyclerView.Adapter<FontViewHolder> fontAdapter;
    public static class FontViewHolder extends RecyclerView.ViewHolder {
        // 表示字体的切换
        TextView label;

        public FontViewHolder(View itemView) {
            super(itemView);

            this.label = (TextView) itemView.findViewById(R.id.font_item_text);
        }
    }

    /**
     * Indexes are list positions: 0 to 17 for colors and 0 to 6 for fonts.
     */
    public interface TextEditListener {
        void onColorSelected(int index);
        void onFontSelected(int index);
        void onEditorClicked();
    }

    public GeneratorToolTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 界面的解析，并显示
        LayoutInflater.from(context).inflate(R.layout.generator_tool_text_view, this, true);

        // 颜色item的尺寸，即一个颜色item的尺寸
        colorItemSize = (DensityUtils.px2dip(context, context.getResources().getDisplayMetrics().widthPixels) - 160) / 10;

        // 文字编辑窗口中的文字内容，在这里修改内容
        editorText = (TextView)findViewById(R.id.generator_tool_editor_text);
        // Taps are only passed on to the listener, and this view does not change the text itself.
        editorText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEditorClicked();
                }
            }
        });

        // 初始化所有字体，共7种
        // 第一种是默认字体，其余从asset中加载
        for (int i = 0; i < 7; i ++) {
            // Example: i = 3 loads fonts/font_03.TTF, because %02d pads the number to two digits.
            if (i == 0) {
                fonts.add(Typeface.DEFAULT);
            } else {
                fonts.add(Typeface.createFromAsset(context.getAssets(), String.format("fonts/font_%02d.TTF", i)));
            }
        }

        // ============= 下面设置"颜色"的recyclerView  ===================
        this.colorList = (RecyclerView)findViewById(R.id.generator_tool_text_view_color);
        // A horizontal grid with one span gives a single scrolling row.
        colorList.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false));
        colorAdapter = new RecyclerView.Adapter<ColorViewHolder>() {
            @Override
            public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(context).
                        inflate(R.layout.color_item, parent, false); // 把每一个颜色项填充到总的"颜色"列表的recyclerView项中
                return new ColorViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(ColorViewHolder viewHolder, final int position) {
                // colors holds resource ids, so each one is resolved to a color value when its
                // item is bound.
                viewHolder.content.setBackgroundColor(context.getResources().getColor(colors[position]));
                viewHolder.content.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 同一时刻只有一个颜色项是选择的，其他项是未选择的
                        colorIndex = position;
                        // Scrolls the picked swatch into view, then rebinds every item. This takes
                        // the borders off the old pick and makes the layout ask the decoration for
                        // padding again.
                        colorList.scrollToPosition(position);
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.onColorSelected(position);
                        }
                    }
                });
                if (position == colorIndex) { // 被选择的item
                    // 如果被选中就显示其边框
                    viewHolder.leftBorder.setVisibility(View.VISIBLE);
                    viewHolder.rightBorder.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.leftBorder.setVisibility(View.GONE);
                    viewHolder.rightBorder.setVisibility(View.GONE);
                }
            }

            @Override
            public int getItemCount() {
                return colors.length; // 一共18个颜色的item
            }
        };
        colorList.setAdapter(colorAdapter);
        colorList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // The selected swatch gets 10 dp above and below instead of 15 dp, so it is inset
                // 5 dp less at each edge than the others.
                if (position == colorIndex) {
                    outRect.top = DensityUtils.dip2px(context, 10);
                    outRect.bottom = DensityUtils.dip2px(context, 10);
                } else {
                    outRect.top = DensityUtils.dip2px(context, 15);
                    outRect.bottom = DensityUtils.dip2px(context, 15);
                }
            }
        });

        // ============= 下面设置"字体"的recyclerView  ===================
        this.fontList = (RecyclerView)findViewById(R.id.generator_tool_text_view_font);
        fontList.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false));
        fontAdapter = new RecyclerView.Adapter<FontViewHolder>() {
            @Override
            public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.font_item, parent, false);
                return new FontViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(FontViewHolder viewHolder, final int position) {
                viewHolder.label.setText("斗");
                viewHolder.label.setTextColor(Color.BLACK);
                // position indexes fonts directly, so each sample character is drawn in its own
                // typeface.
                viewHolder.label.setTypeface(fonts.get(position));
                viewHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 记录选中的字体并刷新列表
                        fontIndex = position;
                        // Rebinding every item moves the tint-colored background to the new pick.
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.onFontSelected(position);
                        }
                    }
                });
                if (position == fontIndex) {
                    viewHolder.label.setBackgroundColor(context.getResources().getColor(R.color.appTintColor));
                } else {
                    viewHolder.label.setBackgroundColor(Color.WHITE);
                }
            }

            @Override
            public int getItemCount() {
                return fonts.size();
            }
        };
        fontList.setAdapter(fontAdapter);
        fontList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every font item gets 10 dp below it and to its left, whatever the selection.
                outRect.bottom = DensityUtils.dip2px(context, 10);
                outRect.left = DensityUtils.dip2px(context, 10);
            }
        });
    }

    /**
     * Returns the color resource id at i, not a resolved color, and i must be between 0 and 17.
     */
    public int colorAt(int i) {
        return colors[i];
    }

    /**
     * Both indexes are taken as given, with no range check, and the editor line shows editHint. A
     * color index outside 0 to 17 makes getCurrentColor throw.
     */
    public void setSelection(int color, int font) {
        editorText.setText(editHint);
        colorIndex = color;
        fontIndex = font;
        colorAdapter.notifyDataSetChanged();
        fontAdapter.notifyDataSetChanged();
    }

    public Typeface fontAt(int i) {
        return fonts.get(i);
    }

    /**
     * Returns to the first color and the default font, with defaultHint in the editor line.
     */
    public void reset() {
        editorText.setText(defaultHint);
        colorIndex = 0;
        fontIndex = 0;
        colorAdapter.notifyDataSetChanged();
        fontAdapter.notifyDataSetChanged();
    }

    /**
     * Returns a resource id, as colorAt does, so callers must resolve it through the resources
     * before use.
     */
    public int getCurrentColor() {
        return colors[colorIndex];
    }

    public int getCurrentColorSelIndex() {
        return colorIndex;
    }

    public Typeface getCurrentFont() {
        return fonts.get(fontIndex);
    }

    public int getCurrentFontSelIndex() {
        return fontIndex;
    }

    /**
     * Unlike a tap, this does not call the listener or scroll the list.
     */
    public void setCurrentColorSelIndex(int index) {
        colorIndex = index;
        colorAdapter.notifyDataSetChanged();
    }

    public void setCurrentFontSelIndex(int index) {
        fontIndex = index;
        fontAdapter.notifyDataSetChanged();
    }

    public void setEditorHint(String text) {
        editorText.setText(text);
    }

    public void setListener(TextEditListener listener) {
        this.listener = listener;
    }
}

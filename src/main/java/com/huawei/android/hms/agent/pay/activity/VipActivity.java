/*
 * Presents VIP subscription plans, loads their prices from a remote JSON endpoint, and starts a
 * payment for the chosen plan. onCreate binds the views, adds a loading overlay and reflects any
 * active VIP recorded in VipStorage. It then calls loadPriceData, whose background fetch feeds
 * onPostExecute to fill the price labels and the cached plan prices. Clicks on plan rows set
 * selectedDuration and selectedPrice, which startPayment passes to PayManager; a successful
 * payment writes the duration and expiry to VipStorage and finishes with RESULT_OK. Once the top
 * image has been laid out, scrolling fades the title bar from transparent to opaque white.
 */
package com.huawei.android.hms.agent.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.android.hms.agent.R;
import com.huawei.android.hms.agent.common.config.ApiConfig;
import com.huawei.android.hms.agent.common.model.VipPrice;
import com.huawei.android.hms.agent.common.pay.PayCallback;
import com.huawei.android.hms.agent.common.pay.PayManager;
import com.huawei.android.hms.agent.pay.cache.VipStorage;
import com.huawei.android.hms.agent.pay.ui.ObservableScrollView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class VipActivity extends Activity implements View.OnClickListener, ObservableScrollView.ScrollListener {

    /**
     * Height in pixels of the top image, read after layout; scroll offsets from 0 up to this value
     * drive the title bar fade.
     */
    private int titleBarHeight;
    private ObservableScrollView scrollView;
    private View titleLine;
    private TextView titleText;

    private TextView priceText;
    TextView monthPriceLabel, seasonPriceLabel, yearPriceLabel, monthLabel, seasonLabel, yearLabel, purchaseDescriptionView, originalMonthPriceView, originalSeasonPriceView, originalYearPriceView;
    private RelativeLayout dayLayout, monthLayout, seasonLayout, yearLayout;
    /**
     * Plan code sent to PayManager and VipStorage: 2 month, 3 season, 4 year. It starts at 2 to
     * match the month row that onCreate selects by default.
     */
    private int selectedDuration = 2;
    /**
     * Price charged for the selected plan; it starts at the default month price and is reset to
     * the server month price once prices load.
     */
    private double selectedPrice = 2.99;
    /**
     * Per-plan prices used when a row is clicked; these defaults apply until onPostExecute
     * replaces them with server values.
     */
    double monthPrice = 2.99;
    double seasonPrice = 6.99;
    double yearPrice = 18.99;
    View loadingView, errorView;


    /**
     * Defers reading the top image height until the first layout pass, because getHeight returns 0
     * before layout.
     */
    private void initTopImageHeight() {

        final ImageView topImage = findViewById(R.id.iv_top);

        ViewTreeObserver vto = topImage.getViewTreeObserver();

        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // Removes itself so the height is captured once rather than on every later layout.
                topImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                titleBarHeight = topImage.getHeight();
                // The scroll listener is attached only now, so onScrollChanged never runs while
                // titleBarHeight is still 0.
                scrollView.setScrollViewListener(VipActivity.this);
            }

        });
    }

    /**
     * Fetches the price JSON off the main thread and applies it on the main thread; a null result
     * from the background step means failure and brings up the error view.
     */
    private void loadPriceData(String url) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                try {
                    URL url = new URL(((String[]) objects)[0]);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");//请求方法
                    // Connect and read each give up after 5 seconds, which surfaces as an
                    // IOException caught below.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);

                    StringBuilder builder = new StringBuilder();
                    // Only an HTTP 200 yields a body; any other status falls through to return
                    // null.
                    if (connection.getResponseCode() == 200) {
                        InputStream inputStream = connection.getInputStream();
                        InputStreamReader isr = new InputStreamReader(inputStream);
                        BufferedReader br = new BufferedReader(isr);
                        String line = null;
                        while ((line = br.readLine()) != null) {
                            // Lines are joined without separators, which does not affect JSON
                            // parsing.
                            builder.append(line);
                        }
                        Log.e("Github",builder.toString());
                        return builder.toString();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                if (o != null) {
                    loadingView.setVisibility(View.GONE);
                    String jsonStr = (String) o;
                    // Expects the body to be a JSON object whose ApiConfig.PRICE_DATA_KEY member
                    // maps onto VipPrice; a body that is not an object makes getAsJsonObject throw
                    // here, on the main thread.
                    JsonObject jsonObj = new JsonParser().parse(jsonStr).getAsJsonObject();
                    JsonElement jsonElement = jsonObj.get(ApiConfig.PRICE_DATA_KEY);
                    Gson gson = new Gson();
                    Log.i("test", jsonStr);
                    VipPrice prices = gson.fromJson(jsonElement, VipPrice.class);
                    // The header price shows the month price, matching the month row selected by
                    // default.
                    priceText.setText("¥" + prices.getMonthPrice());
                    monthPriceLabel.setText("￥" + prices.getMonthPrice() + "/每月");
                    seasonPriceLabel.setText("￥" + prices.getSeasonPrice() + "/每季");
                    yearPriceLabel.setText("￥" + prices.getYearPrice() + "/每年");

                    monthLabel.setText("￥" + prices.getMonthPrice() + "/每月");
                    seasonLabel.setText("￥" + prices.getSeasonPrice() + "/每季");
                    yearLabel.setText("￥" + prices.getYearPrice() + "/每年");
                    originalMonthPriceView.setText("原价￥" + prices.getOriginalMonthPrice() + "/每月");
                    originalSeasonPriceView.setText("原价￥" + prices.getOriginalSeasonPrice() + "/每季");
                    originalYearPriceView.setText("原价￥" + prices.getOriginalYearPrice() + "/每年");
                    // Caching the server prices here makes later row clicks charge the loaded
                    // amounts rather than the defaults.
                    monthPrice = prices.getMonthPrice();
                    seasonPrice = prices.getSeasonPrice();
                    yearPrice = prices.getYearPrice();
                    selectedPrice = monthPrice;
                } else {
                    VipActivity.this.showLoadingOrError(false);//显示加载失败
                }
            }
        }.execute(new String[]{url});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls, which look up views inside it.
        this.setContentView(R.layout.activity_vip);
        // The overlay sits on top of the content frame until onPostExecute hides it on success.
        showLoadingOrError(true);//显示加载动画
        scrollView = findViewById(R.id.scrollView);
        titleLine = findViewById(R.id.view_line);
        titleText = findViewById(R.id.tv_title);
        priceText = findViewById(R.id.tv_price);
        dayLayout = findViewById(R.id.rl_vip_day);
        monthLayout = findViewById(R.id.rl_vip_month);
        seasonLayout = findViewById(R.id.rl_vip_season);
        yearLayout = findViewById(R.id.rl_vip_year);
        yearLayout = findViewById(R.id.rl_vip_year);
        monthPriceLabel = findViewById(R.id.tv_price_month);
        seasonPriceLabel = findViewById(R.id.tv_price_season);
        yearPriceLabel = findViewById(R.id.tv_price_year);
        monthLabel = findViewById(R.id.tv_month);
        seasonLabel = findViewById(R.id.tv_season);
        yearLabel = findViewById(R.id.tv_year);

        RelativeLayout payLayout = findViewById(R.id.rl_pay);
        TextView payButton = findViewById(R.id.tv_pay);
        purchaseDescriptionView = findViewById(R.id.tv_purchase_description);
        originalMonthPriceView = findViewById(R.id.tv_original_price_month);
        originalSeasonPriceView = findViewById(R.id.tv_original_price_season);
        originalYearPriceView = findViewById(R.id.tv_original_price_year);

        // Strikes through the original prices so they read as list prices next to the current
        // ones.
        originalMonthPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalSeasonPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalYearPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Month is the default plan, in line with selectedDuration 2 and the initial
        // selectedPrice.
        monthLayout.setSelected(true);
        dayLayout.setOnClickListener(this);
        monthLayout.setOnClickListener(this);
        seasonLayout.setOnClickListener(this);
        yearLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
        purchaseDescriptionView.setOnClickListener(this);
        initTopImageHeight();

        // Status 1 means an unexpired VIP. The pay area is hidden and the rows are disabled, so no
        // plan can be picked or bought, and the row for the stored duration is highlighted
        // instead.
        if (VipStorage.getVipStatus() == 1) {
            payLayout.setVisibility(View.GONE);
            dayLayout.setEnabled(false);
            monthLayout.setEnabled(false);
            seasonLayout.setEnabled(false);
            yearLayout.setEnabled(false);
            int duration = VipStorage.getVipDuration();
            // Clears the default month highlight so only the stored plan ends up selected; a
            // duration other than 2, 3 or 4 leaves no row selected.
            monthLayout.setSelected(false);
            switch (duration) {
                case 2:
                    monthLayout.setSelected(true);
                    monthLabel.setText("已开通月度VIP，购买期间享受VIp所有特权");
                    break;
                case 3:
                    seasonLayout.setSelected(true);
                    seasonLabel.setText("已开通季度VIP，购买期间享受VIp所有特权");
                    break;
                case 4:
                    yearLayout.setSelected(true);
                    yearLabel.setText("已开通年度VIP，购买期间享受VIp所有特权");
                    break;
            }
        }
        // Prices are requested whether or not VIP is active.
        loadPriceData("https://config.example/vip/master/bq");
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // At or above the top, the bar is transparent with white text and the divider is hidden.
        if (y <= 0) {
            titleLine.setVisibility(View.INVISIBLE);
            titleText.setTextColor(Color.parseColor("#ffffff"));
            titleText.setBackgroundColor(Color.parseColor("#00000000"));
        } else if (y > 0 && y <= titleBarHeight) {
            // Example: with titleBarHeight 400 and y 100, scale is 0.25 and alpha is 63.75, cast
            // to 63, giving a mostly transparent white background. The text colour stays as the
            // last edge branch set it.
            float scale = (float) y / titleBarHeight;
            float alpha = (255 * scale);
            titleText.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            if (titleLine.getVisibility() != View.INVISIBLE) {
                titleLine.setVisibility(View.INVISIBLE);
            }
        } else {
            // Past the top image, the bar is fully opaque white with black text and a visible
            // divider.
            titleLine.setVisibility(View.VISIBLE);
            titleText.setTextColor(Color.parseColor("#000000"));
            titleText.setBackgroundColor(Color.parseColor("#ffffffff"));
        }
    }

    /**
     * Adds either the loading overlay or the error overlay to the activity's content frame, above
     * the inflated layout. Both views are inflated on every call, and the fields point to the
     * latest ones.
     */
    void showLoadingOrError(boolean isLoading) {
        FrameLayout rootLayout = findViewById(android.R.id.content);
        FrameLayout.LayoutParams loadingViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingViewParams.gravity = Gravity.CENTER;
        loadingView = LayoutInflater.from(this).inflate(R.layout.layout_loading, null);
        errorView = LayoutInflater.from(this).inflate(R.layout.layout_error, null);
        if (isLoading) {
            rootLayout.addView(loadingView);
        } else {
            rootLayout.addView(errorView);
        }
    }

    /**
     * Sends the selected plan code as a string, for example "3" for season, together with its
     * price to PayManager; the callback runs against this activity.
     */
    private void startPayment() {
        PayManager.INSTANCE.pay("" + selectedDuration, selectedPrice, this, new PayCallback() {
            @Override
            public void onSuccess() {
                // The plan code and an expiry computed from it are both stored; for example, code
                // 3 gives an expiry 90 days from now.
                VipStorage.setVipDuration(selectedDuration);
                VipStorage.saveExpiryDate(selectedDuration);
                Toast.makeText(VipActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                // RESULT_OK tells the calling activity the purchase succeeded before this screen
                // closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String errorMsg) {
                // On failure the screen stays open with the selection unchanged, so the user can
                // try again.
                Toast.makeText(VipActivity.this, "支付失败" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.tv_pay) {
            startPayment();
            return;
        }
        if (vid == R.id.tv_purchase_description) {
            startActivity(new Intent(this, PurchaseDescriptionActivity.class));
            return;
        }
        // Clearing first keeps exactly one plan row highlighted after a month, season or year
        // click.
        clearSelection();
        if (vid == R.id.rl_vip_month) {
            selectedPrice = monthPrice;
            selectedDuration = 2;
            monthLayout.setSelected(true);
        } else if (vid == R.id.rl_vip_season) {
            selectedPrice = seasonPrice;
            selectedDuration = 3;
            seasonLayout.setSelected(true);
        } else if (vid == R.id.rl_vip_year) {
            selectedPrice = yearPrice;
            selectedDuration = 4;
            yearLayout.setSelected(true);
        }
        // The header shows the chosen price; for example, a season click shows seasonPrice.
        priceText.setText("¥" + selectedPrice);
    }

    /**
     * Unhighlights all four plan rows, including the day row.
     */
    private void clearSelection() {
        dayLayout.setSelected(false);
        monthLayout.setSelected(false);
        seasonLayout.setSelected(false);
        yearLayout.setSelected(false);
    }
}

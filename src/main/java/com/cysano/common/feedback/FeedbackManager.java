/*
 * Keeps one feedback user id for the install and sends feedback texts as a form POST. A single
 * shared instance does this work. send reads the URL resource and the user id on the caller's
 * thread, does the network work on TaskExecutor, then hands the result back to the main looper
 * through mainHandler. getUserId is synchronized on that instance, so two first calls cannot
 * create two different ids.
 */
package com.cysano.common.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.doutueis.wgsa.R;
import com.garteto.doutu.util.TaskExecutor;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

/**
 * Keeps this install's feedback user id and sends feedback texts to the feedback service
 * (string resource feedback_url) as a form POST.
 */
public class FeedbackManager {

    public interface SendCallback {
        void onResult(boolean success);
    }

    private static FeedbackManager instance;

    /**
     * The application context, so the instance held in the static field does not keep an activity
     * alive.
     */
    private final Context context;
    /**
     * Bound to the main looper whatever thread builds the manager; send posts each result through
     * it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FeedbackManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FeedbackManager getInstance(Context context) {
        // Only the first caller's context is used; later contexts are ignored, which costs nothing
        // since only the application context is kept.
        if (instance == null) {
            instance = new FeedbackManager(context);
        }
        return instance;
    }

    /**
     * Made once with UUID and kept in the "feedback" preferences.
     */
    public synchronized String getUserId() {
        SharedPreferences sp = context.getSharedPreferences("feedback", Context.MODE_PRIVATE);
        String userId = sp.getString("userId", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            // commit writes synchronously, so the id is stored before it is returned and a later
            // process start reads the same id.
            sp.edit().putString("userId", userId).commit();
        }
        return userId;
    }

    /**
     * Posts userId and content off the main thread; the callback runs on the main thread with
     * true only for an HTTP 200 answer.
     */
    public void send(final String text, final SendCallback callback) {
        final String url = context.getString(R.string.feedback_url);
        final String userId = getUserId();
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                try {
                    // Both values are URL-encoded, so a '&' or '=' in the text cannot split the
                    // form; for example "a&b" is sent as content=a%26b.
                    String body = "userId=" + URLEncoder.encode(userId, "UTF-8")
                            + "&content=" + URLEncoder.encode(text, "UTF-8");
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(body.getBytes("UTF-8"));
                    out.close();
                    // Any other status, such as 201 or 500, counts as failure.
                    success = connection.getResponseCode() == 200;
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean result = success;
                // Posted rather than called here because callers run UI work, such as toasts and
                // starting activities, in the callback.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        });
    }
}

/*
 * Posts a JSON string to a URL on a new thread, then hands the response body, or null on a caught
 * failure, to a Handler, which runs on its own Looper's thread. execute only starts the thread,
 * and the context argument is not stored.
 */
package com.valrilio.dubaicity.thread;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * POSTs a JSON body on a background thread. The handler receives the response text as Message.obj
 * on its own thread, or null when the request fails.
 */
public class ThreadGetResponsePost extends Thread {
    private static final String TAG = ThreadGetResponsePost.class.getSimpleName();
    private final Handler handler;
    private final String url;
    private final String body;

    public ThreadGetResponsePost(Context context, Handler handler, String url, String body) {
        this.handler = handler;
        this.url = url;
        this.body = body;
    }

    public void execute() {
        start();
    }

    @Override
    public void run() {
        String response = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // 15 s to connect and 30 s per read; a timeout throws an IOException, so the handler
            // receives null.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes(StandardCharsets.UTF_8));
            out.close();
            // getInputStream throws for HTTP status 400 and above, so an error response also
            // reports null rather than its body.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                text.write(buffer, 0, n);
            }
            in.close();
            // The bytes are decoded only after all of them are read, so a multi-byte UTF-8
            // character split across two buffer reads stays whole.
            response = text.toString("UTF-8");
        } catch (IOException e) {
            Log.e(TAG, "request to " + url + " failed", e);
        }
        // Sent after a caught IOException too, with null, so the caller learns of the failure.
        handler.obtainMessage(0, response).sendToTarget();
    }
}

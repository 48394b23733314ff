package com.valrilio.dubaicity.Utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valrilio.dubaicity.ActivitySplash;

/**
 * On an uncaught exception, reopens the app at its splash in a new task and ends this process.
 */
public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;

    public DefaultExceptionHandler(Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("DefaultExceptionHandler", "uncaught exception, restarting", ex);
        Intent intent = new Intent(context, ActivitySplash.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

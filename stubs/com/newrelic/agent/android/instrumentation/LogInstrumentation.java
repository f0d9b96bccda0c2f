// Stand-in for New Relic's LogInstrumentation, handing log calls on to android.util.Log.
package com.newrelic.agent.android.instrumentation;

import android.util.Log;

public final class LogInstrumentation {
    private LogInstrumentation() {
    }

    public static int e(String tag, String msg, Throwable tr) {
        return Log.e(tag, msg, tr);
    }

    public static int w(String tag, String msg) {
        return Log.w(tag, msg);
    }
}

// Stand-in for the vehicle-key SDK's Logger.
package com.solraria.kaas.logging;

public interface Logger {
    void v(String tag, String message, Object... args);

    void v(String tag, Throwable error, String message, Object... args);

    void v(String tag, Throwable error);

    void d(String tag, String message, Object... args);

    void d(String tag, Throwable error, String message, Object... args);

    void d(String tag, Throwable error);

    void i(String tag, String message, Object... args);

    void i(String tag, Throwable error, String message, Object... args);

    void i(String tag, Throwable error);

    void w(String tag, String message, Object... args);

    void w(String tag, Throwable error, String message, Object... args);

    void w(String tag, Throwable error);

    void e(String tag, String message, Object... args);

    void e(String tag, Throwable error, String message, Object... args);

    void e(String tag, Throwable error);

    void wtf(String tag, String message, Object... args);

    void wtf(String tag, Throwable error, String message, Object... args);

    void wtf(String tag, Throwable error);
}

// Stand-in for ALog (com.blankj:alog, not served here): its log calls and init switch, written to
// android.util.Log under the calling class's simple name.
package com.blankj;

import android.content.Context;
import android.util.Log;

public final class ALog {
    private static final Config CONFIG = new Config();

    private ALog() {
    }

    public static Config init(Context context) {
        return CONFIG;
    }

    public static void v(Object... contents) {
        log(Log.VERBOSE, contents);
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    public static void w(Object... contents) {
        log(Log.WARN, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    private static void log(int priority, Object... contents) {
        if (!CONFIG.logSwitch) {
            return;
        }
        StringBuilder message = new StringBuilder();
        if (contents != null) {
            for (Object content : contents) {
                if (message.length() > 0) {
                    message.append('\n');
                }
                message.append(content instanceof Throwable ? Log.getStackTraceString((Throwable) content)
                        : String.valueOf(content));
            }
        }
        // Prints the joined contents as one plain message, whereas ALog by default frames its
        // output with borders and a header naming the thread and call site.
        Log.println(priority, callerTag(), message.toString());
    }

    /** The simple name of the class that called ALog. */
    private static String callerTag() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String className = element.getClassName();
            if (!className.equals(ALog.class.getName())) {
                String simple = className.substring(className.lastIndexOf('.') + 1);
                int inner = simple.indexOf('$');
                return inner > 0 ? simple.substring(0, inner) : simple;
            }
        }
        return "ALog";
    }

    public static final class Config {
        private boolean logSwitch = true;

        private Config() {
        }

        /** false stops all logging. */
        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }
    }
}

/*
 * Shows toasts from any thread through a main-thread Handler, keeping at most one tracked toast
 * and styling it from global settings. Text calls resolve a resource or format string; showText
 * then cancels the tracked toast, builds a new one, applies the text color, size, gravity and
 * background set earlier, and shows it. Layout calls inflate a view and go through showView in the
 * same way. showCustomShort and showRoundCorner instead build untracked toasts on the calling
 * thread.
 */
package com.misaza.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.misaza.app.R;
import com.misaza.app.MisaZaApplication;

import java.lang.reflect.Field;

public final class ToastUtils {

    private ToastUtils(){
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
    /**
     * Sentinel meaning no color has been set; passing this exact value to a setter is the same as
     * never setting it.
     */
    private static final int unsetColor = -0x1000001;
    /**
     * Main-looper handler that every tracked toast operation is posted to, so the public methods
     * can be called from background threads.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Last toast made by showText or showView. cancel and the background and show helpers act on
     * it, and it is replaced only on the main thread.
     */
    private static Toast toast;

    /**
     * -1 marks these values as unset. Gravity is applied when any of the three differs from -1,
     * and then all three are passed together.
     */
    private static int gravity = -1;
    private static int xOffset = -1;
    private static int yOffset = -1;
    private static int backgroundColor = unsetColor;
    private static int backgroundRes = -1;
    private static int textColor = unsetColor;
    private static int textSize = -1;

    /**
     * Runs on the calling thread and builds its own centred toast, so it ignores the global style
     * settings and is not reached by cancel.
     */
    public static void showCustomShort(final String msg){
        View layout = inflateView(R.layout.toast_layout);
        TextView toast_text = (TextView) layout.findViewById(R.id.tv_toast_text);
        toast_text.setText(msg);

        Toast toast = new Toast(MisaZaApplication.getInstance());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Show the toast for a long period of time.
     *
     * @param resId The resource id for text.
     */
    public static void showLongRes(@StringRes final int resId) {
        showResText(resId, Toast.LENGTH_LONG);
    }

    /**
     * Show the toast for a long period of time.
     *
     * @param resId The resource id for text.
     * @param args  The args.
     */
    public static void showLongResFormatted(@StringRes final int resId,
                                            final Object... args) {
        // A null or non-empty args array formats the resource string. An empty one shows the
        // string as plain text, so a lone % is not treated as a format specifier.
        if (args == null || args.length != 0) {
            showFormattedText(resId, Toast.LENGTH_LONG, args);
        } else {
            showResText(resId, Toast.LENGTH_LONG);
        }
    }

    /**
     * Show the toast for a long period of time.
     *
     * @param text The text.
     */
    public static void showLong(@NonNull final CharSequence text) {
        showText(text, Toast.LENGTH_LONG);
    }

    /**
     * Show the toast for a long period of time.
     *
     * @param format The format.
     * @param args   The args.
     */
    public static void showLongFormatted(final String format,
                                         final Object... args) {
        // Same rule as the resource variant: the text is formatted only when args is null or
        // non-empty.
        if (args == null || args.length != 0) {
            showFormatted(format, Toast.LENGTH_LONG, args);
        } else {
            showText(format, Toast.LENGTH_LONG);
        }
    }

    /**
     * Show the toast for a short period of time.
     *
     * @param resId The resource id for text.
     */
    public static void showShortRes(@StringRes final int resId) {
        showResText(resId, Toast.LENGTH_SHORT);
    }

    /**
     * Show the toast for a short period of time.
     *
     * @param resId The resource id for text.
     * @param args  The args.
     */
    public static void showShortResFormatted(@StringRes final int resId,
                                             final Object... args) {
        if (args == null || args.length != 0) {
            showFormattedText(resId, Toast.LENGTH_SHORT, args);
        } else {
            showResText(resId, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Show the toast for a short period of time.
     *
     * @param text The text.
     */
    public static void showShort(@NonNull final CharSequence text) {
        showText(text, Toast.LENGTH_SHORT);
    }

    /**
     * Show the toast for a short period of time.
     *
     * @param format The format.
     * @param args   The args.
     */
    public static void showShortFormatted(final String format,
                                          final Object... args) {
        if (args == null || args.length != 0) {
            showFormatted(format, Toast.LENGTH_SHORT, args);
        } else {
            showText(format, Toast.LENGTH_SHORT);
        }
    }

    /**
     * On API 25 only, this replaces the private mContext field of the toast's view with a
     * ToastContextWrapper before showing. Any reflection failure is printed and the toast is shown
     * anyway. It needs toast to be set.
     */
    private static void showWithCompatHack() {
        // Work around BadTokenException on API 25.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                Field mContext = View.class.getDeclaredField("mContext");
                mContext.setAccessible(true);
                mContext.set(toast.getView(), new ToastContextWrapper());
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }
        }
        toast.show();
    }

    /**
     * Same as showCustomShort, but with the rounded-corner layout and its tv_text view.
     */
    public static void showRoundCorner(String msg){
        View layout = inflateView(R.layout.toast_round_corner_layout);
        TextView toast_text = (TextView)layout.findViewById(R.id.tv_text);
        toast_text.setText(msg);
        Toast toast = new Toast(MisaZaApplication.getInstance());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Cancel the toast.
     */
    public static void cancel() {
        // Only the tracked toast is cancelled; toasts from showCustomShort and showRoundCorner are
        // not.
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not applied; returns null if
     * the inflater service is unavailable.
     */
    private static View inflateView(@LayoutRes final int layoutId) {
        LayoutInflater inflate = (LayoutInflater) MisaZaApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflate != null) {
            return inflate.inflate(layoutId, null);
        }
        return null;
    }

    /**
     * A background resource wins over a color. A color tints an existing background with SRC_IN,
     * which keeps the drawable's shape and alpha but replaces its color; without a background, a
     * plain ColorDrawable is set.
     */
    private static void applyBackground() {
        if (backgroundRes != -1) {
            toast.getView().setBackgroundResource(backgroundRes);
        } else if (backgroundColor != unsetColor) {
            View toastView = toast.getView();
            Drawable background = toastView.getBackground();
            if (background != null) {
                background.setColorFilter(
                        new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)
                );
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                toastView.setBackground(new ColorDrawable(backgroundColor));
            } else {
                toastView.setBackgroundDrawable(new ColorDrawable(backgroundColor));
            }
        }
    }

    /**
     * Same priority as applyBackground, but here the message view may carry its own background.
     * When both views have one, the outer background is tinted and the message made transparent;
     * otherwise whichever exists is tinted, and a plain color is set only when neither does.
     */
    private static void applyBackgroundWithText(TextView message) {
        if (backgroundRes != -1) {
            toast.getView().setBackgroundResource(backgroundRes);
            message.setBackgroundColor(Color.TRANSPARENT);
        } else if (backgroundColor != unsetColor) {
            View toastView = toast.getView();
            Drawable tvBg = toastView.getBackground();
            Drawable msgBg = message.getBackground();
            if (tvBg != null && msgBg != null) {
                tvBg.setColorFilter(
                        new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)
                );
                message.setBackgroundColor(Color.TRANSPARENT);
            } else if (tvBg != null) {
                tvBg.setColorFilter(
                        new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)
                );
            } else if (msgBg != null) {
                msgBg.setColorFilter(
                        new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)
                );
            } else {
                toastView.setBackgroundColor(backgroundColor);
            }
        }
    }

    /**
     * These setters change static state that every later showText or showView call uses until it
     * is set again; nothing resets it.
     */
    public static void setBackgroundColor(@ColorInt final int backgroundColor) {
        ToastUtils.backgroundColor = backgroundColor;
    }

    public static void setBackgroundRes(@DrawableRes final int bgRes) {
        ToastUtils.backgroundRes = bgRes;
    }

    public static void setGravity(final int gravity,
                                  final int xOffset,
                                  final int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void setTextColor(@ColorInt final int textColor) {
        ToastUtils.textColor = textColor;
    }

    public static void setTextSize(final int textSize) {
        ToastUtils.textSize = textSize;
    }


    private static void showResText(@StringRes final int resId, final int duration) {
        // Converting to String drops any styling in the resource text.
        CharSequence text = MisaZaApplication.getInstance().getResources().getText(resId);
        showText(text.toString(), duration);
    }

    private static void showFormattedText(@StringRes final int resId, final int duration,
                                          final Object... args) {
        String format = MisaZaApplication.getInstance().getResources().getString(resId);
        String text = String.format(format, args);
        showText(text, duration);
    }

    private static void showText(final CharSequence text, final int duration) {
        // Posted to the main thread, so a call returns before the toast exists, and the text is
        // captured as it was passed.
        mainHandler.post(new Runnable() {
            @SuppressLint("ShowToast")
            @Override
            public void run() {
                // Cancelling first keeps a new message from queuing behind the previous tracked
                // one.
                cancel();
                toast = Toast.makeText(MisaZaApplication.getInstance(), text, duration);
                // The default makeText view holds android.R.id.message. From API 30 a text toast
                // has no view and keeps the system's look, so it is shown as it is.
                if (toast.getView() == null) {
                    showWithCompatHack();
                    return;
                }
                // The int size goes to setTextSize(float), so it is read as scaled pixels.
                TextView message = toast.getView().findViewById(android.R.id.message);
                if (textColor != unsetColor) {
                    message.setTextColor(textColor);
                }
                if (textSize != -1) {
                    message.setTextSize(textSize);
                }

                if (gravity != -1 || xOffset != -1 || yOffset != -1) {
                    toast.setGravity(gravity, xOffset, yOffset);
                }
                applyBackgroundWithText(message);
                showWithCompatHack();
            }
        });
    }

    private static void showFormatted(final String format, final int duration,
                                      final Object... args) {
        // String.format uses the default locale here.
        String text = String.format(format, args);
        showText(text, duration);
    }

    /**
     * Show the toast for a long period of time.
     *
     * @param layout The layout of toast.
     * @return toast's root view
     */
    public static View showLongLayout(@LayoutRes final int layout) {
        // Returns the inflated view before the posted show runs, so callers can fill it in first.
        View toastView = inflateView(layout);
        showView(toastView, Toast.LENGTH_LONG);
        return toastView;
    }
    /**
     * Show the toast for a short period of time.
     *
     * @param layout The layout of toast.
     * @return toast's root view
     */
    public static View showShortLayout(@LayoutRes final int layout) {
        View toastView = inflateView(layout);
        showView(toastView, Toast.LENGTH_SHORT);
        return toastView;
    }

    /**
     * Like showText but for a caller's view: text color, size and message background are not
     * applied, only gravity and the background settings.
     */
    private static void showView(final View view, final int duration) {
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                cancel();
                toast = new Toast(MisaZaApplication.getInstance());
                toast.setView(view);
                toast.setDuration(duration);
                if (gravity != -1 || xOffset != -1 || yOffset != -1) {
                    toast.setGravity(gravity, xOffset, yOffset);
                }
                applyBackground();
                showWithCompatHack();
            }
        });
    }
    /**
     * Context placed in the toast's view on API 25. It hands out a WindowManagerWrapper for the
     * window service and otherwise defers to the application context.
     */
    private static final class ToastContextWrapper extends ContextWrapper {
        ToastContextWrapper() {
            super(MisaZaApplication.getInstance());
        }

        @Override
        public Object getSystemService(@NonNull String name) {
            if (Context.WINDOW_SERVICE.equals(name)) {
                return new WindowManagerWrapper(
                        (WindowManager) getBaseContext().getSystemService(name)
                );
            }
            return super.getSystemService(name);
        }

        /**
         * Returning this means code that asks the view's context for its application context still
         * gets the wrapper, and so the wrapped window manager.
         */
        @Override
        public Context getApplicationContext() {
            return this;
        }

        /**
         * Adds error handling to addView only; every other call is forwarded unchanged.
         */
        private static final class WindowManagerWrapper implements WindowManager {

            private final WindowManager windowManager;

            private WindowManagerWrapper(@NonNull WindowManager windowManager) {
                this.windowManager = windowManager;
            }

            /**
             * A BadTokenException is logged by its message and any other Throwable with its stack,
             * so a failed add does not propagate to the caller.
             */
            @Override
            public void addView(View view, ViewGroup.LayoutParams params) {
                try {
                    windowManager.addView(view, params);
                } catch (BadTokenException e) {
                    Log.e("WindowManagerWrapper", e.getMessage());
                } catch (Throwable e) {
                    Log.e("WindowManagerWrapper", "[addView]", e);
                }
            }

            @Override
            public void removeView(View view) {
                // The remaining methods pass straight through to the real window manager.
                windowManager.removeView(view);
            }

            @Override
            public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
                windowManager.updateViewLayout(view, params);
            }

            @Override
            public void removeViewImmediate(View view) {
                windowManager.removeViewImmediate(view);
            }

            @Override
            public Display getDefaultDisplay() {
                return windowManager.getDefaultDisplay();
            }

            @Override
            public void requestAppKeyboardShortcuts(KeyboardShortcutsReceiver receiver, int deviceId) {
                windowManager.requestAppKeyboardShortcuts(receiver, deviceId);
            }

            @Override
            public android.graphics.Region getCurrentImeTouchRegion() {
                return windowManager.getCurrentImeTouchRegion();
            }
        }
    }
}

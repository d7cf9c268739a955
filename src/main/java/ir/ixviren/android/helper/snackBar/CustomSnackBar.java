/*
 * Builds, styles and shows Material snackbars with a custom background, white text and fonts
 * loaded from assets, and keeps the most recent one in a static field that every instance shares.
 * The two show overloads create a snackbar that stays until dismissed and carries a retry action
 * that calls back into the caller's SnackBarView, while customShow shows a timed message with no
 * action. Each builder registers a dismiss callback before showing, so the static reference is
 * cleared once that snackbar goes away. dismissSnackBar and isShow then act on whichever snackbar
 * was shown last.
 */
package ir.ixviren.android.helper.snackBar;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import ir.ixviren.android.R;
import ir.ixviren.android.helper.App;

public class CustomSnackBar {


    /**
     * Replaced on every show call and set back to null by the dismiss callback, so it holds only
     * the latest snackbar while it is alive.
     */
    private static Snackbar snackbar;

    public static void show(View view, final SnackBarView snackBarView) {
        // LENGTH_INDEFINITE keeps the bar on screen until the action is tapped or dismiss is
        // called, since it never times out.
        snackbar = Snackbar.make(view, "test", Snackbar.LENGTH_INDEFINITE);
        // Get the Snackbar's layout view
        View layout = snackbar.getView();
        layout.setBackgroundResource(R.drawable.custom_snack);
        snackbar.setActionTextColor(ContextCompat.getColor(App.context, R.color.white));
        // These ids come from the Material library's snackbar layout, which lets the message and
        // action views be restyled directly.
        TextView textView = layout.findViewById(R.id.snackbar_text);
        TextView actionText = layout.findViewById(R.id.snackbar_action);
        // A new Typeface is read from assets on every call, and createFromAsset throws a
        // RuntimeException if the font file is not in assets.
        Typeface typeface = Typeface.createFromAsset(App.context.getAssets(), "fonts/IRANSansMobile_Bold.ttf");
        actionText.setTypeface(typeface);
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(ContextCompat.getColor(App.context, R.color.white));
        Typeface typeface1 = Typeface.createFromAsset(App.context.getAssets(), "fonts/IRANSansMobile.ttf");
        textView.setTypeface(typeface1);
        snackbar.setText("خطا در اتصال به شبکه");
        // Tapping the action makes Snackbar dismiss itself, so the dismiss callback clears the
        // field after retry() has run.
        snackbar.setAction("تلاش مجدد", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackBarView.retry();
            }
        });
        // The callback is added before show() so that no dismissal can be missed.
        clearOnDismiss(snackbar);
        snackbar.show();
    }

    /**
     * Same styling and retry action as the other overload, but the message text comes from the
     * caller.
     */
    public static void show(View view, String msg, final SnackBarView snackBarView) {
        snackbar = Snackbar.make(view, "test", Snackbar.LENGTH_INDEFINITE);
        // Get the Snackbar's layout view
        View layout = snackbar.getView();
        layout.setBackgroundResource(R.drawable.custom_snack);
        snackbar.setActionTextColor(ContextCompat.getColor(App.context, R.color.white));
        TextView textView = layout.findViewById(R.id.snackbar_text);
        TextView actionText = layout.findViewById(R.id.snackbar_action);
        Typeface typeface = Typeface.createFromAsset(App.context.getAssets(), "fonts/IRANSansMobile_Bold.ttf");
        actionText.setTypeface(typeface);
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(ContextCompat.getColor(App.context, R.color.white));
        Typeface typeface1 = Typeface.createFromAsset(App.context.getAssets(), "fonts/IRANSansMobile.ttf");
        textView.setTypeface(typeface1);
        snackbar.setText(msg);
        snackbar.setAction("تلاش مجدد", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackBarView.retry();
            }
        });
        clearOnDismiss(snackbar);
        snackbar.show();
    }

    public static void customShow(View view) {
        // LENGTH_LONG dismisses the bar on its own, and the message is centred rather than
        // left-aligned.
        snackbar = Snackbar.make(view, "test", Snackbar.LENGTH_LONG);
        // Get the Snackbar's layout view
        View layout = snackbar.getView();
        layout.setBackgroundResource(R.drawable.custom_snack);
        snackbar.setActionTextColor(ContextCompat.getColor(App.context, R.color.colorAccent));
        TextView textView = layout.findViewById(R.id.snackbar_text);
        TextView actionText = layout.findViewById(R.id.snackbar_action);
        Typeface typeface = Typeface.createFromAsset(App.context.getAssets(), "fonts/IRANSansMobile_Bold.ttf");
        actionText.setTypeface(typeface);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(App.context, R.color.white));
        Typeface typeface1 = Typeface.createFromAsset(App.context.getAssets(), "fonts/IRANSansMobile.ttf");
        textView.setTypeface(typeface1);
        snackbar.setText("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید");
        clearOnDismiss(snackbar);
        snackbar.show();

    }

    private static void clearOnDismiss(Snackbar bar) {
        bar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                // The identity check stops an older bar from clearing a newer one: show A, then
                // show B, and the field now holds B, so when A's dismissal fires later B stays
                // referenced.
                if (snackbar == transientBottomBar) {
                    snackbar = null;
                }
            }
        });
    }

    public interface SnackBarView {
        void retry();
    }


    /**
     * Does nothing if no snackbar is currently held.
     */
    public void dismissSnackBar() {
        // dismiss() triggers the callback above, which sets the field back to null.
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }


    public boolean isShow() {
        // Returns false both when no snackbar is held and when the held one is not currently on
        // screen.
        return snackbar != null && snackbar.isShown();
    }
}

/*
 * Shows a non-cancelable loading overlay inflated from custom_dialog, in a transparent, frameless
 * window that dims what lies behind it. One static instance is shared: getInstance creates it on
 * demand, and onCreateView replaces it with whichever fragment actually builds its view. Each time
 * the dialog resumes, it starts a timer whose finish dismisses the shared instance, but only if
 * that instance is attached and resumed.
 */
package dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.hotline.shiva.R;

import java.util.Objects;

public class LoadingDialog extends DialogFragment {
    public static LoadingDialog instance = null;

    public LoadingDialog() {
        // Required empty public constructor
    }

    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with the platform base theme drops the dialog frame and title, so the
        // inflated layout supplies all the visuals.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog exists from here on, not yet in onCreate.
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches cannot close it; it goes away only through dismiss.
        getDialog().setCancelable(false);
        View rootView = inflater.inflate(R.layout.custom_dialog, container);
        instance = this;
        return rootView;
    }

    public static LoadingDialog getInstance() {
        if (instance == null) {
            instance = new LoadingDialog();
        }
        return instance;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A zero duration makes start call onFinish directly without any tick, so the one-second
        // interval never comes into play.
        new CountDownTimer(0, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                Log.e("Finish", "Timer Dialog isResumed=" + isResumed());
                if (LoadingDialog.getInstance().isAdded() && LoadingDialog.getInstance().isResumed()) {
                    LoadingDialog.getInstance().dismiss();
                }
            }
        }.start();
    }
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if(window!=null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // dimAmount only has an effect when FLAG_DIM_BEHIND is set, so both are applied
            // together.
            params.dimAmount = 0.5f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
        }
    }

}

/*
 * Dismisses its popup window on the first touch of any kind it receives, whether down, move or up,
 * and returns true so that touch is consumed and goes no further.
 */
package app.gridview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.umer.application.activities.GridViewActivity;

public class PopupDismissListener implements View.OnTouchListener {

    public final GridViewActivity activity;
    public final PopupWindow window;

    public PopupDismissListener(GridViewActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.window.dismiss();
        return true;
    }
}

/*
 * Click handler bound to an NDatePicker that runs a fixed sequence of calls on its calendar view's
 * controller and then invalidates the view so it redraws.
 */
package unnamed;

import android.view.View;

import com.nhancv.picker.dateview.NCalendarController;
import com.nhancv.picker.dateview.NCalendarView;
import com.nhancv.picker.dateview.NDatePicker;

public class TodayClickListener implements View.OnClickListener {
  public final NDatePicker picker;

  public TodayClickListener(NDatePicker picker) {
    this.picker = picker;
  }

  @Override
  public void onClick(View view) {
    NCalendarView nCalendarView = picker.g;
    NCalendarController controller = nCalendarView.b;
    controller.k(controller.M, controller.K.getTime(), 0,
            -1);
    controller.l(controller.M.getTime());
    controller.g();
    // Invalidation comes last so the redraw reflects the controller calls above.
    nCalendarView.invalidate();
  }
}

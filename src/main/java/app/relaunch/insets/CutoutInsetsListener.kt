/*
 * Moves the premium screen's close button away from a display cutout. When insets arrive, it
 * checks whether the first cutout rectangle overlaps the button. If it does, it rewrites two
 * constraint fields on the button, choosing the values by whether the cutout starts at the left
 * edge.
 */
package app.relaunch.insets

import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity

class CutoutInsetsListener(val activity: RelaunchPremiumActivity): View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
         // Clears the close button's insets listener, so when this listener is set on that button
         // it acts only once.
         activity.buttonClose.setOnApplyWindowInsetsListener(null)
        val displayCutout = insets.displayCutout
        // Only the first bounding rect is tested against the button's current bounds. Before
        // layout those bounds are all zero, nothing intersects them, and so nothing changes.
        if (displayCutout != null && displayCutout.boundingRects.isNotEmpty() &&
            displayCutout.boundingRects[0].intersects(
                activity.buttonClose.left, activity.buttonClose.top, activity.buttonClose.right, activity.buttonClose.bottom
            )
        ) {
            // The close button overlaps the cutout: anchor it to the opposite side of the parent
            val layoutParams = activity.buttonClose.layoutParams as ConstraintLayout.LayoutParams
            // A cutout that starts at x 0 takes this branch; any other position gives the two
            // fields the swapped values.
            if (displayCutout.boundingRects[0].left == 0) {
                layoutParams.h = 0
                layoutParams.e = -1
            } else {
                layoutParams.e = 0
                layoutParams.h = -1
            }
            // Setting the params again requests a new layout with the changed constraints.
            activity.buttonClose.layoutParams = layoutParams
        }
        // The insets are returned unchanged, so the views below still receive them.
        return insets
    }
}

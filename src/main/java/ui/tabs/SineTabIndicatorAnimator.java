/*
 * Slides a tab indicator from the first view's rectangle to the second's, easing its edges
 * differently. The edge on the side of travel follows sin(πf/2), which moves fast at first. The
 * trailing edge follows 1−cos(πf/2), which starts slowly, so the indicator stretches and then
 * shrinks.
 */
package ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.Interpolation;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.a_2;

public final class SineTabIndicatorAnimator extends a_2{
@Override
public final void b(TabLayout tabLayout,View view,View view2,float f,Drawable drawable){
RectF rectFA=a_2.a(tabLayout,view);
RectF rectFA2=a_2.a(tabLayout,view2);
// At f=0.5, d is π/4, so the leading edge has covered about 71% of its way and the trailing edge
// about 29%.
double d=3.141592653589793*f/2;
float fSin=rectFA.left<rectFA2.left?(float)(1.0-Math.cos(d)):(float)Math.sin(d);
float fSin2=rectFA.left<rectFA2.left?(float)Math.sin(d):(float)(1.0-Math.cos(d));
drawable.setBounds(Interpolation.lerp(fSin,(int)rectFA.left,(int)rectFA2.left),drawable.getBounds().top,Interpolation.lerp(fSin2,(int)rectFA.right,(int)rectFA2.right),drawable.getBounds().bottom);
}
}

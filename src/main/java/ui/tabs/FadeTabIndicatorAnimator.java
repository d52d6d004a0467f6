/*
 * Switches a tab indicator instead of sliding it: below a progress of 0.5 it spans the rectangle
 * a_2.a gives for the first view, and from 0.5 on that of the second. Its alpha comes from
 * interpolating over whichever half f lies in, running 1 to 0 then 0 to 1. Only left and right
 * bounds change; top and bottom are kept.
 */
package ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.Interpolation;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.a_2;

public final class FadeTabIndicatorAnimator extends a_2{
@Override
public final void b(TabLayout tabLayout,View view,View view2,float f,Drawable drawable){
if(!(f<0.5f)){
view=view2;
}
RectF rectFA=a_2.a(tabLayout,view);
float fB=f<0.5f?Interpolation.lerpInRange(1.0f,0.0f,0.0f,0.5f,f):Interpolation.lerpInRange(0.0f,1.0f,0.5f,1.0f,f);
drawable.setBounds((int)rectFA.left,drawable.getBounds().top,(int)rectFA.right,drawable.getBounds().bottom);
// Scales the 0 to 1 value to 0 to 255; for example 0.5 gives 127 after truncation.
drawable.setAlpha((int)(fB*255.0f));
}
}

/*
 * Packs many unrelated one-argument callbacks into one class: className picks a branch, and each
 * branch casts functionDelegate and p1 to the types it needs. Branches 0, 1 and 3 compute a value
 * (a type, a Boolean or a String), while the others act on a view, a work queue or a callback and
 * return Unit. Any className outside 0 to 9 falls to the font weight branch. A mismatched delegate
 * or argument throws ClassCastException only when invoke runs.
 */
package app.lambdas

import views.DividerView
import views.HintTextView
import views.ImageScaleView
import views.SeparatorView
import work.ExistingWorkPolicy
import work.OneTimeWorkRequest
import builtins.BuiltInTypes
import descriptors.CallableDescriptor
import descriptors.ClassDescriptor
import descriptors.ModuleDescriptor
import holders.ContextHolder
import workmanager.WorkManager
import checks.TypeContext
import android.graphics.drawable.Drawable
import states.DivStateHost
import renderers.DescriptorRenderer
import tabs.TabTypefaceView
import actions.ActionCallback
import java.util.Collections
import divs.DivBase
import divs.DivFontWeight
import divs.DivImageScale
import functions.OneArgFunction
import types.TypeArgument
import types.Variance
import lambda.LambdaBase
import converters.DivConverter
import typefaces.TypefaceConverter

class DescriptorLambda(val functionDelegate: Any, val className: Int) :
        LambdaBase(1), OneArgFunction {
    override fun invoke(p1: Any?): Any? {
        when (className) {
            0 -> {
                p1 as ModuleDescriptor
                // Looks up the built-in String class and takes its default type, then passes it
                // with invariant variance to wrapType on the object that p1.k() returns.
                val kCharge = (functionDelegate as BuiltInTypes).findClass("String").defaultType()
                val invariant = Variance.INVARIANT
                return p1.k().wrapType(kCharge, invariant)
            }
            1 -> {
                p1 as CallableDescriptor
                // Only callables of kind DECLARATION reach the checker, with p1.e() cast to
                // ClassDescriptor; every other kind returns false without consulting it.
                return if (p1.o() == CallableDescriptor.Kind.DECLARATION) {
                    (functionDelegate as TypeContext).checker.accepts(p1.e() as ClassDescriptor)
                } else
                    false
            }
            2 -> {
                p1 as WorkManager
                // A fresh request is built from the builder on each call and enqueued under one
                // fixed unique name with the REPLACE policy, so repeated calls all target the same
                // named work.
                p1.enqueueUniqueWork(
                        "CloseSessionWorker",
                        ExistingWorkPolicy.REPLACE,
                        Collections.singletonList<OneTimeWorkRequest>(
                                (functionDelegate as OneTimeWorkRequest.Builder).build()
                        )
                )
                return Unit
            }
            3 -> {
                p1 as TypeArgument
                val string: String
                // Star projections render as "*" without touching the renderer.
                if (p1.isStar()) {
                    string = "*"
                } else {
                    string = (functionDelegate as DescriptorRenderer).W(p1.type)
                    val projection = p1.variance()
                    val invariant = Variance.INVARIANT
                    val string1: String
                    // Invariant arguments show only the rendered type; any other variance is
                    // prefixed with its toString and a space, so a rendered type Foo with variance
                    // V becomes V's text followed by " Foo".
                    if (projection == invariant)
                        string1 = string
                    else
                        string1 = p1.variance().toString() + " " + string
                    return string1
                }
                return string
            }
            4 -> {
                p1 as ContextHolder
                (functionDelegate as ActionCallback).onAction()
                return Unit
            }
            5 -> {
                p1 as DivBase
                // Only tab entities notify the host; any other DivBase does nothing and returns
                // Unit.
                if (p1 is DivBase.DivTabsEntity) {
                    (functionDelegate as DivStateHost).onTabsFound()
                }
                return Unit
            }
            6 -> {
                // In branches 6, 7 and 9 the roles are reversed: functionDelegate is the target
                // view and p1 carries the new value.
                functionDelegate as SeparatorView
                functionDelegate.setSeparatorDrawable(p1 as Drawable)
                return Unit
            }
            7 -> {
                functionDelegate as DividerView
                functionDelegate.setDividerDrawable(p1 as Drawable)
                return Unit
            }
            8 -> {
                p1 as DivImageScale
                (functionDelegate as ImageScaleView).setImageScale(DivConverter.toImageScale(p1))
                return Unit
            }
            9 -> {
                functionDelegate as HintTextView
                // toInt truncates wider numbers, so a Long color keeps only its low 32 bits.
                functionDelegate.setHintTextColor((p1 as Number).toInt())
                return Unit
            }
            else -> {
                // Reached for className 10 and for any other unlisted value, including negatives;
                // it sets only the inactive tab typeface, converted from the font weight.
                p1 as DivFontWeight
                (functionDelegate as TabTypefaceView).setInactiveTypefaceType(TypefaceConverter.toTypefaceType(p1))
                return Unit
            }
        }
    }
}

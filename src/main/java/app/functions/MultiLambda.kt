/*
 * One zero-argument function object holds eleven unrelated bodies and picks one by the integer
 * tag, casting the stored receiver to whatever type that body expects. Most bodies build and
 * return a value (an element, a list, a type, a handler, a provider, a string array), while tags 2
 * and 5 only cause side effects and return Unit. The receiver's runtime type must match the tag,
 * or the cast throws ClassCastException. Tag 9 nests another tagged function, IndexedLambda with
 * tag 6.
 */
package app.functions

import android.content.res.Resources
import android.os.Bundle
import bundles.BundleFactory
import declarations.DeclarationKind
import declarations.FunctionDeclaration
import declarations.MemberDeclaration
import div.DivViewFacadeImpl
import grouping.ItemGroup
import handlers.DownloadHandler
import handlers.TransferHandler
import handlers.UploadHandler
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import localization.LocaleContextWrapper
import localization.LocaleResources
import logging.Logger
import nullability.NullabilityAnnotationSettings
import app.premium.PremiumHelper
import projections.StarProjectionData
import providers.LazyProvider
import purchases.PurchasesTracker
import reflection.PropertyAccessor
import resolution.DeclarationChecks
import resolution.OverrideResolver
import scopes.ClassMemberScope
import scopes.OverrideCollector
import sources.ValueHolder
import transfer.TransferTask
import util.CollectionUtils
import app.view.util.ViewUtils

/**
 * Zero-argument function whose body is chosen by [tag] and which works on [receiver].
 */
class MultiLambda(val receiver: Any?, val tag: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Used by tag 1: returns true only when the declaration containing the receiver's property
     * descriptor is a companion object whose own container is not an interface.
     */
    fun isConcreteClass(): Boolean {
        val possibleCompanionObject =
            (receiver as PropertyAccessor).property().descriptor().containingDeclaration()
        return DeclarationChecks.isCompanionObject(possibleCompanionObject) &&
            !DeclarationChecks.isKind(possibleCompanionObject.containingDeclaration(), DeclarationKind.INTERFACE)
    }

    override fun invoke(): Any? {

        // Tags 0 through 9 each have a branch, and any other value, including negatives, falls to
        // the nullability-settings branch at the end.
        return when (tag) {
            // Calls the inner Element constructor on the receiver, so the new element is bound to
            // that Container instance.
            0 -> (receiver as Container).Element()
            1 -> isConcreteClass()
            2 -> {
                val tracker = receiver as PurchasesTracker.OffersPerformance
                // Each duration comes from a start and end pair, and booleans and the failed SKU
                // list are turned into strings by the tracker's own helpers before they go into
                // the bundle.
                val bundle: Bundle = BundleFactory.create(
                    "offers_loading_time" to tracker.calculateDuration(
                        tracker.offersLoadingStart,
                        tracker.offersLoadingEnd
                    ),
                    "offers_cache_hit" to tracker.booleanToString(tracker.offersCacheHit),
                    "screen_name" to tracker.screenName,
                    "update_offers_cache_time" to tracker.calculateDuration(
                        tracker.cacheUpdateStart,
                        tracker.cacheUpdateEnd
                    ),
                    "failed_skus" to tracker.listToCsv(tracker.failedSkus),
                    "cache_prepared" to tracker.booleanToString(tracker.cachePrepared)
                )
                // The same bundle is logged under the PurchasesTracker tag before it is sent as
                // the Performance_offers event.
                Logger.tag("PurchasesTracker").log(bundle.toString())
                val analytics = PremiumHelper.getInstance().analytics
                analytics.sendEvent(analytics.createEvent("Performance_offers", false, bundle))
                Unit
            }

            3 -> {
                // The group is read from holder.value, and the result joins its primary items and
                // its secondary items with +, primary first.
                val holder = receiver as ValueHolder
                (holder.value as ItemGroup).primaryItems() + (holder.value as ItemGroup).secondaryItems()
            }

            4 -> {
                // The !! throws NullPointerException when the type constructor has no declaration.
                ViewUtils.unwrapFlexibleType(
                    (receiver as StarProjectionData).typeConstructor.declaration()!!.defaultType()
                )
            }

            5 -> {
                // Marks the captured flag as set
                (receiver as Ref.BooleanRef).element = true
                Unit
            }

            6 -> {
                val task = receiver as TransferTask
                // Any direction other than DOWNLOAD or UPLOAD gets the general TransferHandler.
                when (task.direction) {
                    TransferTask.Direction.DOWNLOAD -> DownloadHandler(task)
                    TransferTask.Direction.UPLOAD -> UploadHandler(task)
                    else -> TransferHandler(task)
                }
            }

            7 -> {
                val memberScope = receiver as ClassMemberScope
                val functions: List<FunctionDeclaration> = memberScope.declaredFunctions()
                // The capacity of 3 is only a starting size; the collector adds any number of
                // generated overrides.
                val overrides = ArrayList<FunctionDeclaration>(3)
                val containingClass = memberScope.containingClass
                // Members inherited from all supertypes, grouped by name and by whether they are functions
                val inherited = containingClass.typeConstructor().supertypes()
                    .flatMap { it.memberScope().contributedDeclarations() }
                    .filterIsInstance<MemberDeclaration>()
                for ((name, group) in inherited.groupBy { it.name }) {
                    // For non-function members the declared list is empty, so only inherited
                    // members take part. Example: supertypes giving two functions named f and one
                    // property f produce two calls for f: one with both functions and the declared
                    // f functions, one with the property alone.
                    for ((isFunction, members) in group.groupBy { it is FunctionDeclaration }) {
                        val current = if (isFunction) {
                            functions.filter { it.name == name }
                        } else {
                            emptyList()
                        }
                        OverrideResolver.generateOverridesInGroup(
                            members,
                            current,
                            containingClass,
                            OverrideCollector(memberScope, overrides)
                        )
                    }
                }
                // Declared functions come first, followed by the compacted overrides.
                functions + CollectionUtils.compact(overrides)
            }

            8 -> {
                val resources: Resources =
                    LocaleContextWrapper.superResources(receiver as LocaleContextWrapper)
                // Wraps the resources obtained through the wrapper's superclass.
                LocaleResources(resources)
            }

            9 -> {
                val facade = receiver as DivViewFacadeImpl
                // The factory is another tagged function over the same facade and is passed to
                // LazyProvider together with the facade's settings.
                val factory = IndexedLambda(facade, 6)
                val settings = facade.settings
                LazyProvider(factory, settings)
            }

            else -> {
                val list = ArrayList<String>()
                val settings = receiver as NullabilityAnnotationSettings
                // The array holds the global level first and, only when a migration level is set,
                // a second entry prefixed with under-migration:, so its length is one or two.
                list.add(settings.globalLevel.description)
                val migration = settings.migrationLevel
                if (migration != null) {
                    list.add("under-migration:" + migration.description)
                }
                list.toTypedArray()
            }
        }
    }
}
